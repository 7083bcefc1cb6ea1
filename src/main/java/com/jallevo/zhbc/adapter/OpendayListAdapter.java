/*
 * Binds open-day entries to one fixed layout, each row showing a news title and its modification
 * time. The overridden createHolder and bindHolder hooks go through typed methods that build and
 * fill an OpendayViewHolder. Each holder receives the click listener when it is created, so
 * setClickListener must be called before rows are created.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.OpendayModel;

import java.util.List;

public class OpendayListAdapter extends BaseListAdapter {
    /**
     * Held by reference; a null list makes getItemCount throw NullPointerException.
     */
    private List<OpendayModel.ListContentsEntity> entities;
    private OnItemClickListener clickListener = null;

    public OpendayListAdapter(List<OpendayModel.ListContentsEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int getItemCount(){
        return entities.size();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_openday;
    }

    protected OpendayViewHolder createOpendayHolder(View contentView){
        return new OpendayViewHolder(contentView, clickListener);
    }

    protected void bindOpendayItem(OpendayViewHolder holder, int position){
        // position must be in 0..size-1, or List.get throws IndexOutOfBoundsException.
        OpendayModel.ListContentsEntity entity = entities.get(position);
        Context context = holder.titleView.getContext();
        holder.titleView.setText(entity.getNewsTitle());
        // The modified time is shown as the entity returns it, with no formatting.
        holder.timeView.setText(entity.getNewsModified());
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindOpendayItem((OpendayViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createOpendayHolder(view);
    }
}
