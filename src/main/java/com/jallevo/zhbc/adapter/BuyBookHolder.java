/*
 * Keeps the single cover image view of a buy-book grid cell, looked up by id once when the holder
 * is built, so binding can reach it directly.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class BuyBookHolder extends BaseViewHolder {
    LSCImageView coverView;

    public BuyBookHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        coverView = (LSCImageView)itemView.findViewById(R.id.item_image);
    }
}
