/*
 * Binds periodicals to rows of one layout, showing the name plus chief editor, yearly price, type
 * and post code, each through its own format string resource, and an optional cover. The
 * overridden createHolder and bindHolder hooks go through typed methods that build and fill a
 * PeriodicalViewHolder. Each holder receives the click listener when it is created, so
 * setClickListener must be called first.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.PeriodicalListModel;

import java.util.List;

public class PeriodicalListAdapter extends BaseListAdapter {
    /**
     * Held by reference, so the count and rows follow the caller's list; a null list makes
     * getItemCount throw NullPointerException.
     */
    private List<PeriodicalListModel.ListEntity> entities;
    private OnItemClickListener clickListener = null;

    public PeriodicalListAdapter(List<PeriodicalListModel.ListEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int getItemCount(){
        return entities.size();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // One layout for every viewType.
        return R.layout.item_list_periodical;
    }

    protected PeriodicalViewHolder createPeriodicalHolder(View contentView){
        return new PeriodicalViewHolder(contentView, clickListener);
    }

    protected void bindPeriodicalItem(PeriodicalViewHolder holder, int position){
        // position must be in 0..size-1, or List.get throws IndexOutOfBoundsException.
        PeriodicalListModel.ListEntity entity = entities.get(position);
        Context context = holder.authorView.getContext();
        // Each of these four fields is the single argument of a format string resource, so the
        // label around it comes from resources, not from the entity.
        holder.authorView.setText(context.getString(R.string.format_chief_editor, entity.getEditor()));
        holder.titleView.setText(entity.getName());
        holder.priceView.setText(context.getString(R.string.format_price_per_year, entity.getPrice()));
        holder.typeView.setText(context.getString(R.string.format_periodical_type, entity.getType()));
        holder.codeView.setText(context.getString(R.string.format_post_code, entity.getPostCode()));

        // The else branch resets the cover to the placeholder, so a recycled row never shows a
        // previous periodical's cover.
        if(CommonUtils.shouldLoadImage()) {
            Resources resources = holder.coverView.getContext().getResources();
            int height = resources.getDimensionPixelOffset(R.dimen.item_image_height);
            int width = resources.getDimensionPixelOffset(R.dimen.item_image_width);
            // Width and height are whole pixels from dimension resources; placeholder and target
            // size are set before the URI is passed.
            holder.coverView.setPlaceholder(R.drawable.img_holder).setTargetSize(width, height).setImageURI(Uri.parse(entity.getCover()));
            LSCLog.logDebug(entity.getCover());
        } else {
            holder.coverView.setImageResource(R.drawable.img_holder);
        }

    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        // The cast holds because createHolder here only returns PeriodicalViewHolder instances.
        bindPeriodicalItem((PeriodicalViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createPeriodicalHolder(view);
    }
}
