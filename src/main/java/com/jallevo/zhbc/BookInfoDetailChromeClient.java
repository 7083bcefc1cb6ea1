/*
 * Holds its BookInfoDetailActivity and leaves every WebChromeClient callback at the platform
 * default.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class BookInfoDetailChromeClient extends WebChromeClient {
  final BookInfoDetailActivity activity;

  BookInfoDetailChromeClient(BookInfoDetailActivity activity) {
    this.activity = activity;
  }
}
