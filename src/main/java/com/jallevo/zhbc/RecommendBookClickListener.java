/*
 * Opens the book information screen for a tapped cell in the recommended grid; unlike the new-book
 * grid, the "id" extra comes from the entry's url field.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class RecommendBookClickListener implements OnItemClickListener {

    final MainFragment fragment;

    RecommendBookClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.getContext(), BookInfoActivity.class);
        intent.putExtra("id", fragment.recommendBooks.get(position).getUrl());
        fragment.startActivity(intent);
    }
}
