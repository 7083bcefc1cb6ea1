/*
 * Binds video entries into rows showing a title, a time, content text and a thumbnail. The base
 * adapter calls the layout, holder, bind and count hooks for each position of the supplied list.
 * Holders receive whichever click listener is set when they are created.
 */
package com.jallevo.zhbc.adapter;

import android.net.Uri;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.VideoListModel;

import java.util.List;

public class VideoListAdapter extends BaseListAdapter {
    private List<VideoListModel.ListEntity> videoList;
    private OnItemClickListener itemClickListener;

    public VideoListAdapter(List<VideoListModel.ListEntity> videoList) {
        this.videoList = videoList;
        this.itemClickListener = null;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_list_videolist;
    }

    protected VideoListHolder createHolder(View view){
        return new VideoListHolder(view, itemClickListener);
    }

    protected void bindHolder(VideoListHolder holder, int position) {
        VideoListModel.ListEntity videoListEntity = videoList.get(position);
        holder.titleView.setText(videoListEntity.getTitle());
        holder.timeView.setText(videoListEntity.getCreatetime());
        // Both branches set the content text, so a reused row never shows the previous entry's
        // content, and empty content produces an empty view.
        if(!videoListEntity.getContent().equals("")){
            holder.contentView.setText(videoListEntity.getContent());
        } else {
            holder.contentView.setText("");
        }

        // When loading is on, only a non-empty link is parsed and requested, and an empty link
        // sets nothing on the image view. When loading is off, the placeholder drawable is set.
        if (CommonUtils.shouldLoadImage()) {
            if (!"".equals(videoListEntity.getLinkurl())) {
                holder.imageView.setPlaceholder(R.drawable.img_holder).setImageURI(Uri.parse(videoListEntity.getLinkurl()));
                LSCLog.logDebug(videoListEntity.getLinkurl());
            }
        } else {
            holder.imageView.setImageResource(R.drawable.img_holder);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindHolder((VideoListHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

}
