/*
 * Reacts to every edit of the search box by storing the text as the query conds. It sends a
 * suggestion request unless the text is empty or the change is the one skipped while isSearch is
 * set. isSearch is a fragment flag that is cleared here.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.api.BookApi;

/**
 * Keeps query conds in step with the search box. Non-empty text fetches suggestions as request 1,
 * which BookListFragment.onResult handles.
 */
class BookListSearchWatcher implements TextWatcher {
  final BookListFragment fragment;

  BookListSearchWatcher(BookListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    String keyword = s.toString();
    LSCLog.logDebug("keyword=" + keyword);
    // conds is set before the checks, so emptying the box also sets conds to an empty string.
    fragment.query.setConds(keyword);
    // Empty text updates conds but requests nothing.
    if (!keyword.isEmpty()) {
      // The first change in search mode comes from filling in the initial search text.
      if (fragment.isSearch) {
        // The flag is cleared on that first non-empty change, so later typing sends requests.
        fragment.isSearch = false;
      } else {
        // Each non-empty change sends a new request with the current conds. The response reaches
        // the fragment as request 1.
        RequestDispatcher.sendRequest(1, BookApi.searchBooks(fragment.query.getConds()), fragment);
      }
    }
  }

  @Override public void afterTextChanged(Editable s) {

  }
}
