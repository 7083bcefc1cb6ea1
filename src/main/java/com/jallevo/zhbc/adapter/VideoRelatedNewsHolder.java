/*
 * Caches the title and time text views of a related-news row, found by id once when the holder is
 * built, for VideoRelatedNewsAdapter to fill.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class VideoRelatedNewsHolder extends BaseViewHolder {
    TextView titleView;
    TextView timeView;

    public VideoRelatedNewsHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        titleView = (TextView)itemView.findViewById(R.id.item_title);
        timeView = (TextView)itemView.findViewById(R.id.item_time);
    }
}
