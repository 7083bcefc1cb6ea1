/*
 * A WebViewClient for a BookInfoDetailActivity that claims every URL load as handled, so links
 * inside the page open nothing.
 */
package com.jallevo.zhbc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BookInfoDetailWebViewClient extends WebViewClient {
  final BookInfoDetailActivity activity;

  BookInfoDetailWebViewClient(BookInfoDetailActivity activity) {
    this.activity = activity;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return true;
  }
}
