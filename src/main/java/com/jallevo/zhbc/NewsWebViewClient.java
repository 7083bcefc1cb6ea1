/*
 * WebView client for the news detail page.
 */
package com.jallevo.zhbc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsWebViewClient extends WebViewClient {

    final NewsDetailActivity activity;

    NewsWebViewClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the host handled the URL, so it never loads it itself
        // and the page stays put.
        return true;
    }
}
