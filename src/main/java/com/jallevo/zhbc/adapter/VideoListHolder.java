/*
 * Caches the title, time, content and image views of a video row, each found by id once at
 * construction. The image is the item_image1 view, not the item_image view used by the other
 * holders.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class VideoListHolder extends BaseViewHolder {
    TextView titleView;
    TextView timeView;
    TextView contentView;
    LSCImageView imageView;

    public VideoListHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        titleView = (TextView)itemView.findViewById(R.id.item_title);
        timeView = (TextView)itemView.findViewById(R.id.item_time);
        contentView = (TextView)itemView.findViewById(R.id.item_content);
        imageView = (LSCImageView)itemView.findViewById(R.id.item_image1);
    }
}
