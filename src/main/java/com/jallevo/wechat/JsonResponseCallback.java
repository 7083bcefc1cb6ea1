package com.jallevo.wechat;

import com.a.a.aw;
import com.a.a.bc;
import com.a.a.q;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/* package */class JsonResponseCallback implements q {

    /* package */JsonResponseCallback(JsonFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void a(aw request, IOException e) {
        fetcher.callback.onResult(null);
    }

    @Override
    public void a(bc response) throws IOException {
        JSONObject json = null;
        try {
            json = new JSONObject(response.h().f());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fetcher.callback.onResult(json);
    }

    final JsonFetcher fetcher;
}
