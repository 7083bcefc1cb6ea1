/*
 * Binds used-book posts to rows, where view type 1 is a top item that shows only the message and
 * every other type adds title, poster, trade label, time and phone. A Handler given at
 * construction goes into each holder, where taps on the phone view send the row position to it.
 * Each holder receives the click listener when it is created, so setClickListener must run before
 * rows are made.
 */
package com.jallevo.zhbc.adapter;

import android.os.Handler;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.OldBookListModel;

import java.util.List;

public class OldBookListAdapter extends BaseListAdapter {
    private List<OldBookListModel.ListEntity> entities;
    private OnItemClickListener clickListener = null;

    /**
     * Not used by the adapter itself; it is only handed to each holder it creates.
     */
    private Handler handler;

    public OldBookListAdapter(List<OldBookListModel.ListEntity> entities, Handler handler) {
        this.entities = entities;
        this.handler = handler;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Type 1 gets the top layout; all other types get the regular row layout.
        return viewType == 1 ?
                R.layout.item_old_book_top
                : R.layout.item_list_old_book;
    }

    protected OldBookViewHolder createOldBookHolder(View contentView){
        return new OldBookViewHolder(contentView, clickListener, handler);
    }

    protected void bindOldBookItem(OldBookViewHolder holder, int position){
        OldBookListModel.ListEntity entity = entities.get(position);
        // view type 1 is the top item, which only shows the message
        if(getItemViewType(position) != 1) {
            holder.titleView.setText(entity.getBookname());
            holder.authorView.setText(entity.getNickname());

            AppCache.getOldBookTypeList();
            // Status and type must be non-null, since equals is called on them. Status "1" means
            // open: type "0" gives the for-sale label, any other type the seeking-a-seller label.
            // Any other status gives the sold label for type "0" and the bought label otherwise.
            if(entity.getStatus().equals("1")) {
                if(entity.getType().equals("0")) holder.typeView.setText("旧书出售");
                else holder.typeView.setText("寻找卖家");
            } else {
                if(entity.getType().equals("0")) holder.typeView.setText("图书已售出");
                else holder.typeView.setText("图书已购入");
            }

            // The creation time goes through CommonUtils.formatTime before display.
            holder.publicTimeView.setText(CommonUtils.formatTime(entity.getCreatetime()));
            holder.phoneView.setText(entity.getPhone());
        }
        // Set for every view type, so the top item still shows its message.
        holder.descriptionView.setText(entity.getMessage());
    }

    @Override
    public int getItemViewType(int position) {
        // position must be in range, or List.get throws IndexOutOfBoundsException.
        return entities.get(position).getViewType();
    }

    @Override
    public int getItemCount(){
        return entities.size();
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindOldBookItem((OldBookViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createOldBookHolder(view);
    }
}
