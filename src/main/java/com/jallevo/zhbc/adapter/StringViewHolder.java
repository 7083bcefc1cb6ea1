/*
 * Caches the single title text view of a string row and passes the click listener to
 * BaseViewHolder.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * 文字列表ViewHolder
 */
public class StringViewHolder extends BaseViewHolder {
    TextView titleView;

    public StringViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);

        titleView = (TextView) itemView.findViewById(R.id.item_title);
    }
}
