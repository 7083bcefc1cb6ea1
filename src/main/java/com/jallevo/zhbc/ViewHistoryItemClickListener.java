/*
 * Opens the detail screen for a tapped history entry. It reads the id from
 * ViewHistoryFragment.items, the list the adapter shows, then starts BookInfoActivity for type
 * "book" or IssueInfoActivity otherwise, passing the id as the extra id.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class ViewHistoryItemClickListener implements OnItemClickListener{
    final ViewHistoryFragment fragment;

    ViewHistoryItemClickListener(ViewHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        String id = fragment.items.get(position).getId();

        if(fragment.type.equals("book")){
            fragment.startActivity(new Intent(fragment.getContext(), BookInfoActivity.class)
                    .putExtra("id", id));
        }else{

            fragment.startActivity(new Intent(fragment.getContext(), IssueInfoActivity.class)
                    .putExtra("id", id));

        }

    }
}
