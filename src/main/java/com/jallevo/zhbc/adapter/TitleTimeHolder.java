/*
 * Caches the title and time text views of a row, each found by id once at construction, so binding
 * can set them without searching the view tree.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class TitleTimeHolder extends BaseViewHolder {
    TextView titleView;
    TextView timeView;

    public TitleTimeHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        titleView = (TextView)itemView.findViewById(R.id.item_title);
        timeView = (TextView)itemView.findViewById(R.id.item_time);
    }
}
