/*
 * Holds its BookReviewDetailActivity and leaves every WebChromeClient callback at the platform
 * default.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

class BookReviewDetailChromeClient extends WebChromeClient {
  final BookReviewDetailActivity activity;

  BookReviewDetailChromeClient(BookReviewDetailActivity activity) {
    this.activity = activity;
  }
}
