/*
 * Web view client for BoContentsActivity. Because shouldOverrideUrlLoading returns true for every
 * URL, the WebView never navigates to a link the user taps.
 */
package com.jallevo.zhbc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BoContentsWebViewClient extends WebViewClient {

    final BoContentsActivity activity;

    BoContentsWebViewClient(BoContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

}
