/*
 * Caches a row's title text and its outer RelativeLayout, each looked up by id once when the
 * holder is built, so binding code can change the text and the container directly.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class TitleLayoutHolder extends BaseViewHolder {
    TextView titleView;
    RelativeLayout layoutOut;

    public TitleLayoutHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        titleView = (TextView)itemView.findViewById(R.id.item_title);
        layoutOut = (RelativeLayout)itemView.findViewById(R.id.item_layout_out);
    }
}
