package com.jallevo.wechat;

import com.a.a.at;
import com.a.a.aw;
import com.a.a.ay;

public final class JsonFetcher {

    public void fetch(String url, JsonResultListener callback) {
        this.callback = callback;
        aw request = new ay().a(url).a();
        client.a(request).a(new JsonResponseCallback(this));
    }

    public static JsonFetcher getInstance() {
        return instance;
    }

    private at client = new at();
    private static JsonFetcher instance = new JsonFetcher();

    private JsonFetcher() {
    }

    /* package */JsonResultListener callback = null;
}
