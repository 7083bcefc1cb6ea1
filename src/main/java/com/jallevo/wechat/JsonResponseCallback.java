/*
 * Turns an OkHttp reply into a JSONObject for the fetcher's current listener. It passes null both
 * for network failures and for bodies that are not valid JSON.
 */
package com.jallevo.wechat;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/* package */class JsonResponseCallback implements Callback {

    /* package */JsonResponseCallback(JsonFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        fetcher.callback.onResult(null);
    }

    /**
     * OkHttp calls this on its own worker thread, so listeners run off the main thread. An
     * IOException while reading the body propagates to OkHttp.
     */
    @Override
    public void onResponse(Response response) throws IOException {
        JSONObject json = null;
        try {
            json = new JSONObject(response.body().string());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fetcher.callback.onResult(json);
    }

    final JsonFetcher fetcher;
}
