/*
 * Holds the title, price, time, cover and flag views of one new-book grid cell, found once by id
 * so NewBookGridAdapter can set them on each bind.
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
 * File descripition:入藏新书——网格布局
 */

public class NewBookGridHolder extends BaseViewHolder {
    public TextView title, price, time;
    public LSCImageView image;
    public ImageView flag;

    public NewBookGridHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        title = (TextView) itemView.findViewById(R.id.item_title);
        price = (TextView) itemView.findViewById(R.id.item_price);
        time = (TextView) itemView.findViewById(R.id.item_time);
        image = (LSCImageView) itemView.findViewById(R.id.item_image);
        // item_flag must be an ImageView and item_image an LSCImageView, or these casts throw
        // ClassCastException.
        flag = (ImageView) itemView.findViewById(R.id.item_flag);
    }
}
