/*
 * WebChromeClient for the song screen that keeps the activity but overrides nothing.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class SongWebChromeClient extends WebChromeClient {

    final SongActivity activity;

    SongWebChromeClient(SongActivity activity) {
        this.activity = activity;
    }
}
