package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

/**
 * Nothing is overridden, so every WebChromeClient default applies.
 */
class ContentsWebChromeClient extends WebChromeClient {

    final SongContentsActivity activity;

    ContentsWebChromeClient(SongContentsActivity activity) {
        this.activity = activity;
    }
}
