/*
 * Looks up the author and title text views once when a row view is wrapped, and keeps them in
 * public fields that IssueContentSearchAdapter's bindHolder fills for each position.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class AuthorTitleHolder extends BaseViewHolder {

    public TextView author, title;

    public AuthorTitleHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        author = (TextView) itemView.findViewById(R.id.item_author);
        title = (TextView) itemView.findViewById(R.id.item_title);
    }

}
