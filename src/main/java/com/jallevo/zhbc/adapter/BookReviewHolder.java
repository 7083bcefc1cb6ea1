/*
 * Wraps one digest row, finding its title, description, time and image views once so
 * BookReviewAdapter's bindHolder can set them for each position.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * File descripition:文摘
 */

public class BookReviewHolder extends BaseViewHolder {
    public TextView title, description, time;
    public LSCImageView image;

    public BookReviewHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        title = (TextView) itemView.findViewById(R.id.item_title);
        description = (TextView) itemView.findViewById(R.id.item_description);
        time = (TextView) itemView.findViewById(R.id.item_time);
        // This cast requires the layout's item_image to be an LSCImageView.
        image = (LSCImageView) itemView.findViewById(R.id.item_image);
    }
}
