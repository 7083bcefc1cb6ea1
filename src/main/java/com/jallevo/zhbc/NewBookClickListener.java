/*
 * Opens the book information screen for a tapped cell in the new-book grid, looking the entry up
 * in the fragment's newBooks list and passing its book id as "id".
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class NewBookClickListener implements OnItemClickListener {

    final MainFragment fragment;

    NewBookClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.getContext(), BookInfoActivity.class);
        intent.putExtra("id", fragment.newBooks.get(position).getBookId());
        fragment.startActivity(intent);
    }
}
