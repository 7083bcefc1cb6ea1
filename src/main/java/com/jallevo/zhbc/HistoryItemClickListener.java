/*
 * Submits the tapped search-history row as a search. The position indexes historyKeywords, the
 * same list given to the history adapter, so row order and list order match.
 */
package com.jallevo.zhbc;

import com.jallevo.zhbc.app.OnItemClickListener;

class HistoryItemClickListener implements OnItemClickListener {

    final SearchFragment fragment;

    HistoryItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.submitSearch(fragment.historyKeywords.get(position));
    }
}
