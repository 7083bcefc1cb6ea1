/*
 * Holds a show-name book row's cover image and four text views, found once by id, so
 * BookShowNameAdapter can fill them directly through package-private fields.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class BookShowNameViewHolder extends BaseViewHolder {
    LSCImageView coverView;
    TextView titleView, authorView, priceView, timeView;

    /**
     * An id the layout lacks leaves its field null; a view of another class makes the cast throw
     * ClassCastException.
     */
    public BookShowNameViewHolder(View view, OnItemClickListener listener) {
        super(view, listener);

        authorView = (TextView) view.findViewById(R.id.item_author);
        titleView = (TextView) view.findViewById(R.id.item_title);
        priceView = (TextView) view.findViewById(R.id.item_price);
        coverView = (LSCImageView) view.findViewById(R.id.item_image);
        timeView = (TextView) view.findViewById(R.id.item_time);
    }

}
