/*
 * Shows entries as a numbered ranking, styling the first row apart from the rest. A HonorHolder is
 * created per row view, and bindHolder casts it, picks colours and icon by position, then writes
 * the title and rank number. The list is kept by reference, so its order at bind time decides the
 * ranks.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.HonorListModel;

import java.util.List;

public class HonorListAdapter extends BaseListAdapter {
    private List<HonorListModel.ListEntity> entities = null;
    private OnItemClickListener listener = null;

    public HonorListAdapter(List<HonorListModel.ListEntity> entities) {
        this.entities = entities;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_honor;
    }

    @Override
    protected HonorHolder createHolder(View itemView) {
        return new HonorHolder(itemView, listener);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindHonorHolder((HonorHolder) holder, position);
    }

    protected void bindHonorHolder(HonorHolder holder, int position) {
        HonorListModel.ListEntity entity = entities.get(position);
        Context context = holder.title.getContext();
        // Only position 0 takes the primary-colour background and the ru_02 icon; every later row
        // takes the dark background and ru_03. Both branches set all four styles, so a recycled
        // row never keeps the other look.
        if (position < 1) {
            holder.title.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
            holder.num.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.icon.setImageResource(R.drawable.ru_02);
            holder.outerLayout.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            holder.title.setTextColor(context.getResources().getColor(R.color.colorTextContentPrimary));
            holder.num.setTextColor(context.getResources().getColor(R.color.colorTextPrimary));
            holder.icon.setImageResource(R.drawable.ru_03);
            holder.outerLayout.setBackgroundColor(context.getResources().getColor(R.color.colorBackgroundPrimaryDark));
        }
        holder.title.setText(entity.getNewsTitle());
        // Ranks are one-based: position 0 shows "1", position 4 shows "5".
        holder.num.setText(String.valueOf(position+1));
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }
}
