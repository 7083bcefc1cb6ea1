/*
 * Wraps one message row, finding its description and time text views once so MsgListAdapter can
 * set them on every bind.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * File descripition:消息列表
 */

public class MsgListHolder extends BaseViewHolder {
    public TextView description, time;

    public MsgListHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        description = (TextView) itemView.findViewById(R.id.item_description);
        time = (TextView) itemView.findViewById(R.id.item_time);
    }
}
