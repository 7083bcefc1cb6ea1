/*
 * Chrome client tied to the news detail screen; it overrides nothing, so WebChromeClient's default
 * behavior applies.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class NewsWebChromeClient extends WebChromeClient {

    final NewsDetailActivity activity;

    NewsWebChromeClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

}
