/*
 * Wraps one book list row, looking up its cover image, title, author, time and price views once so
 * BookListAdapter can fill them on every bind.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * File descripition:图书列表
 */

public class BookListHolder extends BaseViewHolder {

    public LSCImageView image;
    public TextView title, author, time,  price;

    public BookListHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        title = (TextView) itemView.findViewById(R.id.item_title);
        price = (TextView) itemView.findViewById(R.id.item_price);
        author = (TextView) itemView.findViewById(R.id.item_author);
        time = (TextView) itemView.findViewById(R.id.item_time);
        // If the layout's item_image is not an LSCImageView, this cast throws ClassCastException
        // when the holder is built.
        image = (LSCImageView) itemView.findViewById(R.id.item_image);
    }

}
