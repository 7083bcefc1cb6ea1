package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

/**
 * WebChromeClient that holds its WebActivity and overrides nothing, so the default behaviour
 * applies.
 */
class WebChromeHandler extends WebChromeClient {
    final WebActivity activity;

    WebChromeHandler(WebActivity activity) {
        this.activity = activity;
    }
}
