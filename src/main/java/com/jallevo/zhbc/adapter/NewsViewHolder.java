/*
 * Holds the time, title and flag text views of a news row, looked up once by id so NewsListAdapter
 * can fill them on each bind.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class NewsViewHolder extends BaseViewHolder{
    TextView timeView, titleView, flagView;

    /**
     * The same ids are read whichever of the three layouts was inflated; an id that layout lacks
     * leaves its field null.
     */
    public NewsViewHolder(View view, OnItemClickListener listener) {
        super(view, listener);

        titleView = (TextView) view.findViewById(R.id.item_title);
        timeView = (TextView) view.findViewById(R.id.item_time);
        flagView = (TextView) view.findViewById(R.id.item_flag);
    }
}
