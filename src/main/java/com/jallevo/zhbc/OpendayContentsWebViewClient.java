/*
 * Web view client for OpendayContentsActivity. Returning true from shouldOverrideUrlLoading keeps
 * the WebView from loading any link it is asked to follow.
 */
package com.jallevo.zhbc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OpendayContentsWebViewClient extends WebViewClient {

    final OpendayContentsActivity activity;

    OpendayContentsWebViewClient(OpendayContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

}
