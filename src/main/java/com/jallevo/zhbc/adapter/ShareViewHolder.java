/*
 * Caches the title text and icon image of one share row and passes the click listener to
 * BaseViewHolder; the fields are package-visible for ShareListAdapter.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * 分享列表项目结构类
 */
public class ShareViewHolder extends BaseViewHolder{

    TextView titleView;
    ImageView iconView;

    public ShareViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        titleView = (TextView) itemView.findViewById(R.id.item_title);
        iconView = (ImageView) itemView.findViewById(R.id.item_image);
    }
}
