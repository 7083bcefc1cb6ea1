/*
 * Chrome client for the BoContentsActivity web view; it overrides nothing, so every
 * WebChromeClient default applies.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class BoContentsWebChromeClient extends WebChromeClient {

    final BoContentsActivity activity;

    BoContentsWebChromeClient(BoContentsActivity activity) {
        this.activity = activity;
    }

}
