/*
 * Web view client for OpendayActivity. It answers true for every URL, so tapped links never
 * navigate the WebView.
 */
package com.jallevo.zhbc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class OpendayWebViewClient extends WebViewClient {

    final OpendayActivity activity;

    OpendayWebViewClient(OpendayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

}
