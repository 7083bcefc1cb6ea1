/*
 * Chrome client for the OpendayActivity web view; it keeps every WebChromeClient default.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class OpendayWebChromeClient extends WebChromeClient {

    final OpendayActivity activity;

    OpendayWebChromeClient(OpendayActivity activity) {
        this.activity = activity;
    }

}
