/*
 * Shows content entries as rows of title and modification time. A HongHolder is created per row
 * view, and bindHolder casts it and copies the two text fields from the entry at that position.
 * The text is passed as the entry returns it, without the safeString wrapping that other adapters
 * use. The listener must be set before rows are created to reach their holders.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.HongModel;

import java.util.List;

public class HongListAdapter extends BaseListAdapter {
    private List<HongModel.ListContentsEntity> entities = null;
    private OnItemClickListener listener = null;

    public HongListAdapter(List<HongModel.ListContentsEntity> entities) {
        this.entities = entities;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_hong;
    }

    @Override
    protected HongHolder createHolder(View itemView) {
        return new HongHolder(itemView, listener);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindHongHolder((HongHolder) holder, position);
    }

    protected void bindHongHolder(HongHolder holder, int position) {
        HongModel.ListContentsEntity entity = entities.get(position);
        holder.title.getContext();

        holder.title.setText(entity.getNewsTitle());
        holder.time.setText(entity.getNewsModified());
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }
}
