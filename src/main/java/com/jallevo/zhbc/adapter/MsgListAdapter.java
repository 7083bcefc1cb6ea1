/*
 * Binds message entries into item_list_msg rows. The title goes into the description view and the
 * edit date into the time view, and the status picks bold or normal text.
 */
package com.jallevo.zhbc.adapter;

import android.graphics.Typeface;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.MsgListModel;

import java.util.List;

/**
 * File descripition:消息列表
 */

public class MsgListAdapter extends BaseListAdapter<MsgListModel.ListEntity, MsgListHolder> {

    private List<MsgListModel.ListEntity> entities;

    public MsgListAdapter(List<MsgListModel.ListEntity> entities) {
        this.entities = entities;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_msg;
    }

    @Override
    protected MsgListHolder createHolder(View view) {
        return new MsgListHolder(view, clickListener);
    }

    @Override
    protected void bindHolder(MsgListHolder holder, int pos) {
        MsgListModel.ListEntity curr = entities.get(pos);
        holder.description.setText(CommonUtils.safeString(curr.getTitle()));

        // Both branches set the typeface, so a reused row that showed a status 0 message in bold
        // returns to normal for any other status, e.g. 1.
        if (curr.getStatus() == 0) {//status为0时显示粗体
            holder.description.setTypeface(Typeface.DEFAULT_BOLD);
        } else {//其他默认
            holder.description.setTypeface(Typeface.DEFAULT);
        }

        // The edit date is shown unchanged, not passed through CommonUtils.formatTime as in the
        // other lists.
        holder.time.setText(curr.getEditDate());
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Null until setClickListener is called.
     */
    private OnItemClickListener clickListener = null;

    /**
     * Holders keep the listener given in createHolder, so set it before rows exist.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
