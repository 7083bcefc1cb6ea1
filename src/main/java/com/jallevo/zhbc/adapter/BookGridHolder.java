/*
 * Finds the title, price, time, cover image and flag views of a grid cell once, so BookGridAdapter
 * can set them on each bind without repeating the lookups.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * File descripition:图书——网格布局
 */

public class BookGridHolder extends BaseViewHolder {
    public TextView title, price, time;
    public LSCImageView image;
    public ImageView flag;

    public BookGridHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        title = (TextView) itemView.findViewById(R.id.item_title);
        price = (TextView) itemView.findViewById(R.id.item_price);
        time = (TextView) itemView.findViewById(R.id.item_time);
        // These casts require item_image to be an LSCImageView and item_flag an ImageView in the
        // layout; otherwise construction throws ClassCastException.
        image = (LSCImageView) itemView.findViewById(R.id.item_image);
        flag = (ImageView) itemView.findViewById(R.id.item_flag);
    }
}
