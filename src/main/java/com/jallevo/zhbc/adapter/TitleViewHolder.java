/*
 * Holds one title text view found by id, for rows that only show a title.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class TitleViewHolder extends BaseViewHolder {
    TextView titleView;

    /**
     * If the layout has no item_title, titleView stays null.
     */
    public TitleViewHolder(View view, OnItemClickListener listener) {
        super(view, listener);

        titleView = (TextView) view.findViewById(R.id.item_title);
    }

}
