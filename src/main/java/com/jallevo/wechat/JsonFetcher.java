/*
 * Shared OkHttp client that GETs a URL asynchronously and hands the parsed JSON to a listener
 * through JsonResponseCallback.
 */
package com.jallevo.wechat;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public final class JsonFetcher {

    public void fetch(String url, JsonResultListener callback) {
        // The listener is kept in a single field, which JsonResponseCallback reads only when the
        // reply arrives.
        this.callback = callback;
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new JsonResponseCallback(this));
    }

    public static JsonFetcher getInstance() {
        return instance;
    }

    private OkHttpClient client = new OkHttpClient();
    private static JsonFetcher instance = new JsonFetcher();

    private JsonFetcher() {
    }

    /* package */JsonResultListener callback = null;
}
