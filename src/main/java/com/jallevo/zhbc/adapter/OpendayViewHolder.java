/*
 * Holds the title and time views of an open-day row, found by id once when the holder is created.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class OpendayViewHolder extends BaseViewHolder{

    TextView titleView, timeView;

    /**
     * The listener goes to the base holder; an id the layout lacks leaves its field null.
     */
    public OpendayViewHolder(View view, OnItemClickListener listener) {
        super(view, listener);

        titleView = (TextView) view.findViewById(R.id.item_title);
        timeView = (TextView) view.findViewById(R.id.item_time);
    }

}
