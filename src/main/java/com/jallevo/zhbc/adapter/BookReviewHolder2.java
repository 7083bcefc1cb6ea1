/*
 * Caches the title, description, author, time and image views of a book review row, each found by
 * id once at construction.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class BookReviewHolder2 extends BaseViewHolder {
    /**
     * These fields are package-private so that BookReviewAdapter2, in the same package, can set
     * them directly while binding.
     */
    TextView titleView;
    TextView descriptionView;
    TextView authorView;
    TextView timeView;
    LSCImageView imageView;

    public BookReviewHolder2(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        titleView = (TextView)itemView.findViewById(R.id.item_title);
        descriptionView = (TextView)itemView.findViewById(R.id.item_description);
        authorView = (TextView)itemView.findViewById(R.id.item_author);
        timeView = (TextView)itemView.findViewById(R.id.item_time);
        imageView = (LSCImageView)itemView.findViewById(R.id.item_image);

    }
}
