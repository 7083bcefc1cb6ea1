/*
 * Opens the book review detail screen for a tapped row of the home page's review list, passing
 * that review's report id as the "id" extra.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class BookReviewClickListener implements OnItemClickListener {

    final MainFragment fragment;

    BookReviewClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.getContext(), BookReviewDetailActivity.class);
        intent.putExtra("id", fragment.bookReviews.get(position).getReportid());
        fragment.startActivity(intent);
    }
}
