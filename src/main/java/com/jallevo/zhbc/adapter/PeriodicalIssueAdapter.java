/*
 * Binds the issues of a periodical to cells of one layout, each showing a formatted issue number
 * and, when images are enabled, a cover. The overridden createHolder and bindHolder hooks go
 * through typed methods that build and fill a PeriodicalIssueViewHolder. Each holder receives the
 * click listener when it is created, so setClickListener must run before cells are created.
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
import com.jallevo.zhbc.model.PeriodicalInfoListModel;

import java.util.List;

public class PeriodicalIssueAdapter extends BaseListAdapter {
    /**
     * Kept by reference; a null list makes getItemCount throw NullPointerException.
     */
    private List<PeriodicalInfoListModel.ListEntity.PeriContListEntity> entities;
    private OnItemClickListener clickListener = null;

    public PeriodicalIssueAdapter(List<PeriodicalInfoListModel.ListEntity.PeriContListEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int getItemCount(){
        return entities.size();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_grid_priodical_issue;
    }

    protected PeriodicalIssueViewHolder createIssueHolder(View contentView){
        return new PeriodicalIssueViewHolder(contentView, clickListener);
    }

    protected void bindIssueItem(PeriodicalIssueViewHolder holder, int position){
        // position must be in 0..size-1, or List.get throws IndexOutOfBoundsException.
        PeriodicalInfoListModel.ListEntity.PeriContListEntity entity = entities.get(position);
        Context context = holder.titleView.getContext();
        // The issue number is the argument to the format_issue_number string resource.
        holder.titleView.setText(context.getString(R.string.format_issue_number, entity.getNum()));
        if(CommonUtils.shouldLoadImage()) {
            String cover = entity.getCover();
            // Uri.parse rejects null, so a missing cover becomes an empty string before parsing
            // and logging.
            if(cover == null) cover = "";
            Resources resources = holder.coverView.getContext().getResources();
            int height = resources.getDimensionPixelOffset(R.dimen.item_image_height);
            // Whole-pixel sizes from dimension resources, passed width first to setTargetSize.
            int width = resources.getDimensionPixelOffset(R.dimen.item_image_width);
            holder.coverView.setPlaceholder(R.drawable.img_holder).setTargetSize(width, height).setImageURI(Uri.parse(cover));
            LSCLog.logDebug(cover);
        } else {
            // With images off, the cover is reset to the placeholder so a reused cell does not
            // keep an older image.
            holder.coverView.setImageResource(R.drawable.img_holder);
        }

    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindIssueItem((PeriodicalIssueViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createIssueHolder(view);
    }
}
