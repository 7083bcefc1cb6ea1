/*
 * Caches the title, time and status views of a related-news row, each found by id once. The status
 * view is the item_image view, which RelatedNewsAdapter shows or hides for each entry.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class RelatedNewsHolder extends BaseViewHolder {
    TextView titleView;
    TextView timeView;
    ImageView statusView;

    public RelatedNewsHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        titleView = (TextView)itemView.findViewById(R.id.item_title);
        timeView = (TextView)itemView.findViewById(R.id.item_time);
        statusView = (ImageView)itemView.findViewById(R.id.item_image);
    }
}
