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
        // A tapped link opens in this WebView, so the help pages can link to one another.
        view.loadUrl(url);
        return true;
    }
}
