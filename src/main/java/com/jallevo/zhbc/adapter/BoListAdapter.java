/*
 * Binds content entries to title-and-time rows inflated from item_list_bo. BaseListAdapter's
 * createHolder and bindHolder forward to newNewsHolder and bindNewsHolder. The cast in bindHolder
 * relies on every holder coming from createHolder. The click listener is passed into each holder
 * when that holder is created.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.BoModel.ListContentsEntity;

import java.util.List;

/**
 * 简报列表适配器
 */
public class BoListAdapter extends BaseListAdapter {

    private List<ListContentsEntity> items;
    /**
     * Read only when a holder is created, so holders made before setItemClickListener keep the
     * value they were given, possibly null.
     */
    private OnItemClickListener itemClickListener = null;

    public BoListAdapter(List<ListContentsEntity> items) {
        this.items = items;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_bo;
    }

    protected TitleTimeHolder newNewsHolder(View view) {
        TitleTimeHolder holder = new TitleTimeHolder(view, itemClickListener);
        return holder;
    }

    protected void bindNewsHolder(TitleTimeHolder holder, int position) {
        ListContentsEntity data = items.get(position);
        Context context = holder.titleView.getContext();

        // Both texts are overwritten on every bind, so a recycled row never shows the previous
        // entry's title or time.
        holder.titleView.setText(data.getNewsTitle());
        holder.timeView.setText(data.getNewsModified());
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
        bindNewsHolder((TitleTimeHolder) viewHolder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return newNewsHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
