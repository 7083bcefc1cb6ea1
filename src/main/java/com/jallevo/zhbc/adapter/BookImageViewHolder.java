/*
 * Looks up a book row's author, title, price, time and cover views once, so each bind reuses them
 * instead of searching the layout again. The click listener is passed on to BaseViewHolder. The
 * fields are package-visible for BookImageListAdapter.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * 图片和文字列表ViewHolder
 */
public class BookImageViewHolder extends BaseViewHolder {
    TextView authorView, titleView, priceView, timeView;
    LSCImageView coverView;

    public BookImageViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        this.authorView = (TextView) itemView.findViewById(R.id.item_author);
        this.titleView = (TextView) itemView.findViewById(R.id.item_title);
        this.priceView = (TextView) itemView.findViewById(R.id.item_price);
        this.coverView = (LSCImageView) itemView.findViewById(R.id.item_image);
        this.timeView = (TextView)itemView.findViewById(R.id.item_time);
    }
}
