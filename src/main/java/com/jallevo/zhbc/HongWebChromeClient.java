/*
 * Overrides nothing, so every callback keeps the default WebChromeClient behavior.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class HongWebChromeClient extends WebChromeClient {

    final HongActivity activity;

    HongWebChromeClient(final HongActivity activity) {

        this.activity = activity;
    }
}
