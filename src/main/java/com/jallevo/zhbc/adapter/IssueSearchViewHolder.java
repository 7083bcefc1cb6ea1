/*
 * Caches the title and author text views of one issue suggestion row; the adapter keeps it in the
 * row's tag.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;

/**
 * 期刊内容搜索ViewHolder
 */
public class IssueSearchViewHolder {

    TextView titleView, authorView;

    public IssueSearchViewHolder(View convertView) {
        titleView = (TextView) convertView.findViewById(R.id.item_title);
        authorView = (TextView) convertView.findViewById(R.id.item_author);

    }
}
