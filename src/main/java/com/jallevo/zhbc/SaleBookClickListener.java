/*
 * Opens the book information screen for a tapped row in the sale list, passing the entry's url
 * field from the fragment's saleBooks list as the "id" extra.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class SaleBookClickListener implements OnItemClickListener {

    final MainFragment fragment;

    SaleBookClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(fragment.getContext(), BookInfoActivity.class);
        intent.putExtra("id", fragment.saleBooks.get(position).getUrl());
        fragment.startActivity(intent);
    }
}
