/*
 * Caches the title and price text views of one suggestion row; the adapter stores it in the row's
 * tag.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;

/**
 * 书籍搜索ViewHolder
 */
public class BookSearchViewHolder {

    TextView titleView, priceView;

    public BookSearchViewHolder(View convertView) {
        titleView = (TextView) convertView.findViewById(R.id.item_title);
        priceView = (TextView) convertView.findViewById(R.id.item_price);
    }
}
