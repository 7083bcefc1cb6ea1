/*
 * Default WebChromeClient behavior that only keeps a reference to its BoActivity.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class BoWebChromeClient extends WebChromeClient {
    final BoActivity activity;

    BoWebChromeClient(BoActivity activity) {
        this.activity = activity;
    }
}
