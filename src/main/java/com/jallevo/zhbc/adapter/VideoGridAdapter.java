/*
 * Binds resource entries to grid cells in item_grid_video, with each cell showing the entry's
 * showname as its title. Holders come from createHolder, so the cast in bindHolder holds. The
 * click listener is passed into each holder when it is created.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.ResourceListModel.ListEntity;

import java.util.List;

/**
 * 分栏视频列表适配器
 */
public class VideoGridAdapter extends BaseListAdapter {

    private List<ListEntity> items;

    /**
     * Handed to each holder at creation, so it must be set before cells are built for every cell
     * to use it.
     */
    private OnItemClickListener itemClickListener = null;

    public VideoGridAdapter(List<ListEntity> items) {
        this.items = items;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_grid_video;
    }

    protected VideoGridViewHolder newVideoHolder(View view) {
        VideoGridViewHolder holder = new VideoGridViewHolder(view, itemClickListener);
        return holder;
    }

    protected void bindVideoHolder(VideoGridViewHolder holder, int position) {
        ListEntity data = items.get(position);

        // Only the title is set on bind, and it is replaced every time, so recycled cells show the
        // current entry's name.
        holder.titleView.setText(data.getShowname());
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
        bindVideoHolder((VideoGridViewHolder) viewHolder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return newVideoHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
