/*
 * Caches the image, title and price views of a history cell, each found by id once at
 * construction, and hides the flag view when the layout contains one.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class ViewHistoryHolder extends BaseViewHolder {
    LSCImageView imageView;
    TextView titleView;
    TextView priceView;

    public ViewHistoryHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        imageView = (LSCImageView)itemView.findViewById(R.id.item_image);
        titleView = (TextView)itemView.findViewById(R.id.item_title);
        priceView = (TextView)itemView.findViewById(R.id.item_price);
        View flagView = itemView.findViewById(R.id.item_flag);
        // The null check lets this holder serve layouts that have no item_flag view. When the view
        // is present, it is hidden once here rather than on every bind.
        if (flagView != null)  {
            flagView.setVisibility(View.GONE);
        }
    }
}
