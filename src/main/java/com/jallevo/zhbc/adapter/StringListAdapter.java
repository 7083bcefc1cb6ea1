/*
 * Shows a plain list of strings, each in an item_list_sale row whose title view receives the
 * string unchanged.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.List;

public class StringListAdapter extends BaseListAdapter<String, TitleViewHolder> {

    /**
     * Held by reference, so getItemCount and bindHolder see the caller's list with its current
     * size and order.
     */
    private List<String> items;

    public StringListAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_sale;
    }

    @Override
    protected TitleViewHolder createHolder(View view) {
        return new TitleViewHolder(view, clickListener);
    }

    @Override
    protected void bindHolder(TitleViewHolder holder, int pos) {
        String curr = items.get(pos);
        holder.titleView.setText(curr);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private OnItemClickListener clickListener = null;

    /**
     * Set this before rows are built, because each holder keeps the listener it received in
     * createHolder.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
