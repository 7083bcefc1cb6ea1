/*
 * WebView client whose shouldOverrideUrlLoading returns true for every URL, so the WebView does
 * not load navigations itself and nothing else handles them.
 */
package com.jallevo.zhbc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

@SuppressWarnings("deprecation")
class HongWebViewClient extends WebViewClient {

    final HongActivity activity;

    HongWebViewClient(final HongActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        return true;
    }
}
