/*
 * Opens a new BookInfoActivity for a tapped recommended book and passes that book's id as the "id"
 * extra. The position must be a valid index into the activity's recommendBooks list.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class BookInfoItemClickListener implements OnItemClickListener {
  final BookInfoActivity activity;

  BookInfoItemClickListener(BookInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(int position) {
    Intent intent = new Intent(activity, BookInfoActivity.class);
    intent.putExtra("id", activity.recommendBooks.get(position).getBookId());
    activity.startActivity(intent);
  }
}
