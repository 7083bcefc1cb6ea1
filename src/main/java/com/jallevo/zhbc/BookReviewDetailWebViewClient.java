/*
 * A WebViewClient for a BookReviewDetailActivity that claims every URL load as handled, so links
 * inside the page open nothing.
 */
package com.jallevo.zhbc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BookReviewDetailWebViewClient extends WebViewClient {
  final BookReviewDetailActivity activity;

  BookReviewDetailWebViewClient(BookReviewDetailActivity activity) {
    this.activity = activity;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return true;
  }
}
