/*
 * When a drop-down suggestion is picked, takes the book at that position in bookList, the list
 * behind the suggestion adapter, and submits its show name as the search.
 */
package com.jallevo.zhbc;

import android.view.View;
import android.widget.AdapterView;

class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {

    final SearchFragment fragment;

    SearchSuggestionClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.submitSearch(fragment.bookList.get(position).getBookShowName());
    }
}
