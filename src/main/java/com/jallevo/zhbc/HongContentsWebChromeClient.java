/*
 * Overrides nothing, so every callback keeps the default WebChromeClient behavior; it only holds
 * its activity.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class HongContentsWebChromeClient extends WebChromeClient {

    final HongContentsActivity activity;

    HongContentsWebChromeClient(final HongContentsActivity activity) {

        this.activity = activity;
    }
}
