/*
 * Looks up the single title text view of a grid cell once and passes the click listener to
 * BaseViewHolder.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * 分栏视频列表ViewHolder
 */
public class VideoGridViewHolder extends BaseViewHolder {

    TextView titleView;

    public VideoGridViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);

        titleView = (TextView) itemView.findViewById(R.id.item_title);
    }
}
