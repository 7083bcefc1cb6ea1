/*
 * Pairs one request header name and value with an optional listener that receives the response
 * headers.
 */
package com.jallevo.lscframe.request;

import android.support.annotation.NonNull;

/**
 * @Description 请求报头
 */

public class RequestHeader {

    private String name;
    private String value;

    private HeaderListener listener;

    public RequestHeader(@NonNull String name, @NonNull String value) {

        // Without a listener, the executor sends the header but skips the response header
        // callbacks.
        this(name, value, null);
    }

    public RequestHeader(@NonNull String name, @NonNull String value, HeaderListener listener) {

        this.name = name;
        this.value = value;
        this.listener = listener;
    }

    public HeaderListener getListener() {

        return listener;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
