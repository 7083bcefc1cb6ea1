/*
 * Chrome client for the OpendayContentsActivity web view; with no overrides, WebChromeClient
 * defaults apply throughout.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class OpendayContentsWebChromeClient extends WebChromeClient {

    final OpendayContentsActivity activity;

    OpendayContentsWebChromeClient(OpendayContentsActivity activity) {
        this.activity = activity;
    }

}
