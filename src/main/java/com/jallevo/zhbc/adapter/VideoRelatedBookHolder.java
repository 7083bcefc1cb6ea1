/*
 * Caches the title, price, time, cover and flag views of a related-book cell, each looked up by id
 * once at construction. Unlike the book list holder, it sets no flag drawable and leaves
 * visibility to VideoRelatedBookAdapter, which hides the flag.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class VideoRelatedBookHolder extends BaseViewHolder {
    TextView titleView;
    TextView priceView;
    TextView timeView;
    LSCImageView coverView;
    ImageView flagView;

    public VideoRelatedBookHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);

        titleView = (TextView)itemView.findViewById(R.id.item_title);
        priceView = (TextView)itemView.findViewById(R.id.item_price);
        timeView = (TextView)itemView.findViewById(R.id.item_time);
        coverView = (LSCImageView)itemView.findViewById(R.id.item_image);
        flagView = (ImageView)itemView.findViewById(R.id.item_flag);
    }
}
