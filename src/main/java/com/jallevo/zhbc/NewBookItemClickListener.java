/*
 * Opens BookInfoActivity for the tapped book, passing its book id under "id". The position is read
 * from activity.bookList, so it must be a valid index there.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class NewBookItemClickListener implements OnItemClickListener {

    final NewBookListActivity activity;

    NewBookItemClickListener(NewBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, BookInfoActivity.class);
        String bookId = activity.bookList.get(position).getBookId();
        intent.putExtra("id", bookId);
        activity.startActivity(intent);
    }
}
