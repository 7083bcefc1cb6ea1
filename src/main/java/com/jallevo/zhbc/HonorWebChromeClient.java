/*
 * Overrides nothing, so every callback keeps the default WebChromeClient behavior for
 * HonorActivity.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class HonorWebChromeClient extends WebChromeClient {

    final HonorActivity activity;

    HonorWebChromeClient(final HonorActivity activity) {

        this.activity = activity;
    }
}
