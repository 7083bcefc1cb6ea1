/*
 * WebChromeClient subclass that is constructed with a SongContentsActivity and keeps it in a
 * package-visible field.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

/**
 * Nothing is overridden, so every WebChromeClient default applies.
 */
class SongContentsWebChromeClient extends WebChromeClient {

    final SongContentsActivity activity;

    SongContentsWebChromeClient(SongContentsActivity activity) {
        this.activity = activity;
    }
}
