/*
 * Lists video channels by name and highlights the first row. Position 0 gets colorTextPrimary text
 * on a colorPrimary background; every other position gets colorTextContentPrimary text on
 * colorBackgroundPrimaryDark. Both branches set both colors, so a recycled row never keeps the
 * other branch's look. Holders are TitleLayoutHolder instances made in createHolder with the click
 * listener current at that time.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.VideoChanListModel.ListEntity;

import java.util.List;

/**
 * 视频频道列表适配器
 */
public class VideoChannelListAdapter extends BaseListAdapter {

    private List<ListEntity> channels;

    /**
     * Read only when a holder is created, so rows made before it is set keep the earlier value.
     */
    private OnItemClickListener itemClickListener = null;

    public VideoChannelListAdapter(List<ListEntity> channles) {
        this.channels = channles;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_videochanlist;
    }

    protected TitleLayoutHolder newChannelHolder(View view) {
        TitleLayoutHolder holder = new TitleLayoutHolder(view, itemClickListener);
        return holder;
    }

    protected void bindChannelHolder(TitleLayoutHolder holder, int position) {
        ListEntity data = channels.get(position);

        holder.titleView.setText(data.getChannelname());

        // The two contexts come from views in the same row and are used only to resolve color
        // resources.
        Context TitleContext = holder.titleView.getContext();
        Context layoutContext = holder.layoutOut.getContext();

        // Positions start at 0, so only the first row, position 0, takes the highlighted branch;
        // position 1 and later take the else branch.
        if (position < 1) {
            holder.titleView.setTextColor(TitleContext.getResources().getColor(R.color.colorTextPrimary));
            holder.layoutOut.setBackgroundColor(layoutContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.titleView.setTextColor(TitleContext.getResources().getColor(R.color.colorTextContentPrimary));
            holder.layoutOut.setBackgroundColor(layoutContext.getResources().getColor(R.color.colorBackgroundPrimaryDark));
        }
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
        bindChannelHolder((TitleLayoutHolder) viewHolder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return newChannelHolder(view);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
