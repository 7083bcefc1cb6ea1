/*
 * Looks up the title and time text views of one song row once and passes the click listener to
 * BaseViewHolder.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * 歌单列表项目结构类
 */
public class SongViewHolder extends BaseViewHolder {

    TextView titleView, timeView;

    public SongViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        titleView = (TextView) itemView.findViewById(R.id.item_title);
        timeView = (TextView) itemView.findViewById(R.id.item_time);
    }
}
