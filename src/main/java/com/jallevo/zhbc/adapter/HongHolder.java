/*
 * Keeps the title and time views of one hong-list row, found once by ID, for HongListAdapter to
 * set; the listener goes to BaseViewHolder.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class HongHolder extends BaseViewHolder {
    TextView title;
    TextView time;

    public HongHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        this.title = (TextView) itemView.findViewById(R.id.item_title);
        this.time = (TextView) itemView.findViewById(R.id.item_time);

    }
}
