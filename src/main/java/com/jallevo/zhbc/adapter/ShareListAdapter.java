/*
 * Lists share targets; each row shows a text label and a drawable icon taken directly from its
 * ShareListModel. Rows use item_list_share. createHolder and bindHolder forward to the typed
 * newShareHolder and bindShareHolder, so the cast in bindHolder holds as long as holders come from
 * createHolder.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.ShareListModel;

import java.util.List;

/**
 * 分享列表的适配器
 */
public class ShareListAdapter extends BaseListAdapter{


    private List<ShareListModel> shares;
    /**
     * Passed into each holder at creation, so later changes reach only holders created afterwards.
     */
    private OnItemClickListener itemClickListener = null;

    public ShareListAdapter(List<ShareListModel> items) {
        this.shares = items;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_share;
    }

    protected ShareViewHolder newShareHolder(View view) {
        ShareViewHolder holder = new ShareViewHolder(view, itemClickListener);
        return holder;
    }

    protected void bindShareHolder(ShareViewHolder holder, int position) {
        ShareListModel shareListModel = shares.get(position);
        holder.titleView.setText(shareListModel.getText());
        // getImageId must be a drawable resource id, because setImageResource resolves it as one.
        holder.iconView.setImageResource(shareListModel.getImageId());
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
        bindShareHolder((ShareViewHolder) viewHolder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return newShareHolder(view);
    }

    @Override
    public int getItemCount() {
        return shares.size();
    }



}
