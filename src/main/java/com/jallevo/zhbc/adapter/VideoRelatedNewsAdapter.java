/*
 * Binds related news entries into item_list_hong rows that show only a title and a modified time.
 * The base adapter calls the layout, holder, bind and count hooks for positions of the given list.
 * Holders get the click listener that is set at the time they are created.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.VideoRelatedNewsModel;

import java.util.List;

public class VideoRelatedNewsAdapter extends BaseListAdapter {
    private List<VideoRelatedNewsModel.ListEntity> newsList;
    private OnItemClickListener itemClickListener;

    public VideoRelatedNewsAdapter(List<VideoRelatedNewsModel.ListEntity> newsList) {
        this.newsList = newsList;
        this.itemClickListener = null;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_list_hong;
    }

    protected VideoRelatedNewsHolder createHolder(View view){
        return new VideoRelatedNewsHolder(view, itemClickListener);
    }

    protected void bindHolder(VideoRelatedNewsHolder holder, int position) {
        VideoRelatedNewsModel.ListEntity videoRelatedNewsListEntity = newsList.get(position);
        holder.titleView.setText(videoRelatedNewsListEntity.getNewsTitle());
        // The time comes from getNewsModified, whereas RelatedNewsAdapter shows getNewsModified1
        // from the same entry type. No status icon is bound here.
        holder.timeView.setText(videoRelatedNewsListEntity.getNewsModified());
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindHolder((VideoRelatedNewsHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

}
