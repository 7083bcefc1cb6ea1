/*
 * Holds a periodical row's cover image and five text views, found once by id so
 * PeriodicalListAdapter can fill them through package-private fields on each bind.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class PeriodicalViewHolder extends BaseViewHolder {
    LSCImageView coverView;
    TextView titleView, authorView, priceView, typeView, codeView;

    /**
     * An id the layout lacks leaves its field null, and a view of another class makes its cast
     * throw ClassCastException.
     */
    public PeriodicalViewHolder(View view, OnItemClickListener listener) {
        super(view, listener);

        authorView = (TextView) view.findViewById(R.id.item_author);
        titleView = (TextView) view.findViewById(R.id.item_title);
        priceView = (TextView) view.findViewById(R.id.item_price);
        coverView = (LSCImageView) view.findViewById(R.id.item_image);
        typeView = (TextView) view.findViewById(R.id.item_type);
        codeView = (TextView) view.findViewById(R.id.item_code);
    }

}
