/*
 * WebViewClient for SongContentsActivity that refuses link navigation. Only pages loaded directly
 * through the WebView's load calls are shown.
 */
package com.jallevo.zhbc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SongContentsWebViewClient extends WebViewClient {

    final SongContentsActivity activity;

    SongContentsWebViewClient(SongContentsActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true cancels every link navigation inside the WebView. The current page stays
     * shown.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
