/*
 * Holds a ranked row's title, the badge container item_serial and the number text inside it. The
 * adapter shows the container and sets the number only for the top three rows.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * 排行图书列表项目结构类
 */
public class RankedBookViewHolder extends BaseViewHolder {


    TextView titleView, numberView;
    RelativeLayout serialLayout;

    public RankedBookViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);

        titleView = (TextView) itemView.findViewById(R.id.item_title);
        serialLayout = (RelativeLayout) itemView.findViewById(R.id.item_serial);
        numberView = (TextView) itemView.findViewById(R.id.item_number);
    }
}
