/*
 * Keeps the single title view of a category row, found by id once at construction, for
 * CategoryAdapter to fill during binding.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class CategoryHolder extends BaseViewHolder {
    TextView titleView;
    public CategoryHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        titleView = (TextView)itemView.findViewById(R.id.item_title);
    }
 }
