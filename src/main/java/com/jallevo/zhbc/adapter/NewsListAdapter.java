/*
 * Binds news entries to rows whose layout depends on each entry's own view type, showing creation
 * time, title and a flag. getItemViewType reads the type from the entity and getItemLayoutId maps
 * it to one of three layouts. Holders are built and filled through the overridden base hooks and
 * receive the click listener when created.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.NewsListModel;

import java.util.List;

public class NewsListAdapter extends BaseListAdapter {
    private List<NewsListModel.ListEntity> entities;
    private OnItemClickListener clickListener = null;

    public NewsListAdapter(List<NewsListModel.ListEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int getItemCount(){
        return entities.size();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Type 1 selects item_list_news_press_1, type 2 selects item_list_news_press_2, and any
        // other value, for example 0 or 5, falls back to item_list_news_press.
        return viewType == 1 ?
                R.layout.item_list_news_press_1
                : viewType == 2 ?
                R.layout.item_list_news_press_2
                : R.layout.item_list_news_press;
    }

    protected NewsViewHolder createNewsHolder(View contentView){
        // The listener is captured here, so setClickListener must run before rows are created.
        return new NewsViewHolder(contentView, clickListener);
    }

    protected void bindNewsItem(NewsViewHolder holder, int position){
        NewsListModel.ListEntity entity = entities.get(position);
        holder.timeView.setText(entity.getNewsCreated());
        holder.titleView.setText(entity.getNewsTitle());
        // Only reserve2 equal to 1 shows the flag; INVISIBLE hides it but keeps its space, and
        // setting both cases resets reused rows.
        if(entity.getReserve2() == 1) holder.flagView.setVisibility(View.VISIBLE);
        else holder.flagView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemViewType(int position) {
        // position must be in range, or List.get throws IndexOutOfBoundsException.
        return entities.get(position).getItemViewType();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindNewsItem((NewsViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createNewsHolder(view);
    }
}
