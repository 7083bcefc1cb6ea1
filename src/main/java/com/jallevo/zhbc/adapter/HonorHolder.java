/*
 * Keeps one ranking row's title, number, icon and outer layout, found once by ID, so
 * HonorListAdapter can restyle them per position; the listener goes to BaseViewHolder.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class HonorHolder extends BaseViewHolder {
    TextView title;
    TextView num;
    ImageView icon;
    RelativeLayout outerLayout;

    public HonorHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        this.title = (TextView) itemView.findViewById(R.id.item_title);
        this.num = (TextView) itemView.findViewById(R.id.item_num);
        this.icon = (ImageView) itemView.findViewById(R.id.item_png);
        // The row background colour is applied to this layout, not to the item view itself.
        outerLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout_out);
    }
}
