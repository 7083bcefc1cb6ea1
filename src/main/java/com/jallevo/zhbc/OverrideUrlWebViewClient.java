/*
 * WebView client that reports every URL navigation as handled by returning true, so the WebView
 * does not load the target of a link itself.
 */
package com.jallevo.zhbc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OverrideUrlWebViewClient extends WebViewClient {

    final BoActivity activity;

    OverrideUrlWebViewClient(BoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

}
