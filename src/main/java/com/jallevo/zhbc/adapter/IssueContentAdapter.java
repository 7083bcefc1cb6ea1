/*
 * Lists an issue's contents as rows of title, author and image, styled by each entry's view type.
 * A TitleAuthorImageHolder is created per row, and bindHolder casts it and calls bindIssueHolder.
 * That method resets the title style, applies link styling, sets the title and author text, then
 * sizes the title and shows or hides the image. Every style is set on each bind, so recycled rows
 * carry nothing over.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.IssueContentListModel;

import java.util.List;

public class IssueContentAdapter extends BaseListAdapter {
    /**
     * Not copied; getItemCount and each binding read this list directly.
     */
    private List<IssueContentListModel.ListEntity> entities;
    private OnItemClickListener listener = null;

    public IssueContentAdapter(List<IssueContentListModel.ListEntity> entities) {
        this.entities = entities;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_issue_content;
    }

    @Override
    protected TitleAuthorImageHolder createHolder(View itemView) {
        return new TitleAuthorImageHolder(itemView, listener);
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindIssueHolder((TitleAuthorImageHolder) holder, position);
    }

    protected void bindIssueHolder(TitleAuthorImageHolder holder, int position) {
        IssueContentListModel.ListEntity titleEntity = entities.get(position);
        Context context = holder.title.getContext();

        String title = CommonUtils.safeString(CommonUtils.safeString(titleEntity.getTitle()));
        // A view-type 1 entry is drawn as a link, coloured and underlined, only when it has a
        // target. The target is the URL for catalog type "on" and the content otherwise. Neither
        // may be null here. Any other title, also on a recycled row, is plain.
        holder.title.setTextColor(context.getResources().getColor(R.color.colorTextContentPrimary));
        // Clears only the underline bit: ANDing with its complement keeps anti-aliasing and every
        // other paint flag as they were.
        holder.title.getPaint().setFlags(
                holder.title.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        if (titleEntity.getViewType() == 1) {
            if (titleEntity.getCatalogType().equals("on")) {
                if (!titleEntity.getUrl().isEmpty()) {
                    holder.title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    // The underline is added to the paint's other flags.
                    holder.title.getPaint().setFlags(
                            holder.title.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            }
            else {
                if (!titleEntity.getContent().isEmpty()) {
                    holder.title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    holder.title.getPaint().setFlags(
                            holder.title.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        }

        holder.title.setText(title);

        holder.author.setText(CommonUtils.safeString(titleEntity.getAuthor()));

        //  处理图片
        if (titleEntity.getViewType() == 0) {
            holder.image.setVisibility(View.VISIBLE);
            holder.title.setTextSize(14);
        }
        else {
            holder.image.setVisibility(View.INVISIBLE);
            holder.title.setTextSize(12);
        }
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }
}
