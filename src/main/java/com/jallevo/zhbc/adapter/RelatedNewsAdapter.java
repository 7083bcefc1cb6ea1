/*
 * Binds related news entries into rows showing a title, a modified time and a status icon. It
 * answers the base adapter's layout, holder, bind and count hooks from the supplied list. Holders
 * receive the click listener that is set when they are created.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.VideoRelatedNewsModel;

import java.util.List;

public class RelatedNewsAdapter extends BaseListAdapter {
    private List<VideoRelatedNewsModel.ListEntity> newsList;
    private OnItemClickListener itemClickListener;

    public RelatedNewsAdapter(List<VideoRelatedNewsModel.ListEntity> newsList) {
        this.newsList = newsList;
        this.itemClickListener = null;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_list_relatednewsforall;
    }

    protected RelatedNewsHolder createHolder(View view){
        return new RelatedNewsHolder(view, itemClickListener);
    }

    protected void bindHolder(RelatedNewsHolder holder, int position) {
        VideoRelatedNewsModel.ListEntity videoRelatedNewsListEntity = newsList.get(position);
        // Title and time are set exactly as the entry returns them, without the safeString step
        // that some other adapters use.
        holder.titleView.setText(videoRelatedNewsListEntity.getNewsTitle());
        holder.timeView.setText(videoRelatedNewsListEntity.getNewsModified1());
        // A status of 0 hides the icon with GONE, so it takes no space, and any other value shows
        // it. Both branches set visibility, so a recycled row never keeps the previous entry's
        // state.
        if(videoRelatedNewsListEntity.getNewsStatus()==0){
            holder.statusView.setVisibility(View.GONE);
        }
        else{
            holder.statusView.setVisibility(View.VISIBLE);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindHolder((RelatedNewsHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

}
