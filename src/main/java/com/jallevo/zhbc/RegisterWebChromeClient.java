/*
 * WebChromeClient for the register screen that keeps the activity but overrides nothing, so the
 * default behaviour applies.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class RegisterWebChromeClient extends WebChromeClient {

    final RegisterActivity activity;

    RegisterWebChromeClient(RegisterActivity activity) {
        this.activity = activity;
    }
}
