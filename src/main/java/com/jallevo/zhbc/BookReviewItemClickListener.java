/*
 * Opens a BookInfoActivity for a tapped book in a review's dependenceBooks list and passes that
 * book's id as the "id" extra. The position must be a valid index into that list.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class BookReviewItemClickListener implements OnItemClickListener {
  final BookReviewDetailActivity activity;

  BookReviewItemClickListener(BookReviewDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(int position) {
    Intent intent = new Intent(activity, BookInfoActivity.class);
    intent.putExtra("id", activity.dependenceBooks.get(position).getBookId());
    activity.startActivity(intent);
  }
}
