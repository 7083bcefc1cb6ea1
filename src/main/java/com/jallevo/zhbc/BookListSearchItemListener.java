/*
 * Suggestion-list tap handler for BookListFragment. The tapped position and view are not read; the
 * fragment's query is adjusted and reloaded.
 */
package com.jallevo.zhbc;

import android.view.View;
import android.widget.AdapterView;

class BookListSearchItemListener implements AdapterView.OnItemClickListener {
  final BookListFragment fragment;

  BookListSearchItemListener(BookListFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Runs the main search with the chosen suggestion, which the watcher has already stored in query
   * conds.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The search type is cleared before refresh, so refresh sees the query without it.
    fragment.query.clearSearchType();
    fragment.refresh();
  }
}
