/*
 * Filter for BookSearchSuggestAdapter that does no narrowing: any constraint returns the adapter's
 * whole books list and its size. Publishing only tells the adapter its data changed.
 */
package com.jallevo.zhbc.adapter;

import android.widget.Filter;

/**
 * 过滤方法类
 */
class BookSearchFilter extends Filter {
    final BookSearchSuggestAdapter adapter;

    BookSearchFilter(BookSearchSuggestAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        results.count = adapter.books.size();
        results.values = adapter.books;
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.notifyDataSetChanged();
    }
}
