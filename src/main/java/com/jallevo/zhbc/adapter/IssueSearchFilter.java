/*
 * Filter for IssueSearchSuggestAdapter that does no narrowing: any constraint returns the
 * adapter's whole issues list and its size. Publishing only tells the adapter its data changed.
 */
package com.jallevo.zhbc.adapter;

import android.widget.Filter;

/**
 * 过滤方法类
 */
class IssueSearchFilter extends Filter {
    final IssueSearchSuggestAdapter adapter;

    IssueSearchFilter(IssueSearchSuggestAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        results.count = adapter.issues.size();
        results.values = adapter.issues;
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.notifyDataSetChanged();
    }
}
