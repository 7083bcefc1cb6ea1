/*
 * Keeps SearchFragment.keyword in step with the input field and asks for book suggestions as the
 * text changes. Only onTextChanged does work: it logs the text, stores it, and for non-empty text
 * sends a search request. Changes made by setText count too, not just typing.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.api.BookApi;

class SearchTextWatcher implements TextWatcher {

    final SearchFragment fragment;

    SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString();
        LSCLog.logDebug("keyword=" + keyword);
        fragment.keyword = keyword;
        // Empty text only updates keyword. Each non-empty change sends request id 1, which
        // SearchFragment.onResult handles.
        if (!keyword.isEmpty()) {
            RequestDispatcher.sendRequest(
                    1,
                    BookApi.searchBooks(fragment.keyword),
                    fragment
            );
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}

}
