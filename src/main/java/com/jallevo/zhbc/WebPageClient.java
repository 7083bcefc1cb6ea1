package com.jallevo.zhbc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient for WebActivity.
 */
class WebPageClient extends WebViewClient {
    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for every URL keeps the WebView from loading tapped links itself.
        return true;
    }
}
