/*
 * Shows plain strings as single-line rows in item_list_sale. Each bind puts the string at that
 * position into the title view. Holders come from createHolder, and the click listener is given to
 * each holder when it is created.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.List;

/**
 * 用于销售列表的适配器
 */
public class StringListAdapter2 extends BaseListAdapter {

    private List<String> items;
    /**
     * Copied into each new holder, so set it before rows exist for all of them to respond.
     */
    private OnItemClickListener itemClickListener = null;

    public StringListAdapter2(List<String> items) {
        this.items = items;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_sale;
    }

    protected StringViewHolder newStringHolder(View view) {
        StringViewHolder holder = new StringViewHolder(view, itemClickListener);
        return holder;
    }

    protected void bindStringHolder(StringViewHolder holder, int position) {
        // The string is shown as given; each bind replaces the text a recycled row held.
        String data = items.get(position);
        holder.titleView.setText(data);
    }

    /**
     * 设置item点击监听器
     * @param listener item点击监听器
     */
    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void bindHolder(BaseViewHolder viewHolder, int position) {
        bindStringHolder((StringViewHolder) viewHolder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return newStringHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
