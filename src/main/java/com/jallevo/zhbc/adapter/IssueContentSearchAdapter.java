/*
 * Fills search-suggestion rows with the author and title of IssueContentSearchListModel entries,
 * reusing AuthorTitleHolder. The title's colour and underline depend on the entry's catalog type
 * and on whether its URL or content is empty.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.IssueContentSearchListModel;

import java.util.List;

/**
 * File descripition:用于搜索联想列表
 */

public class IssueContentSearchAdapter extends BaseListAdapter<IssueContentSearchListModel.ListEntity, AuthorTitleHolder> {

    private List<IssueContentSearchListModel.ListEntity> entities;

    public IssueContentSearchAdapter(List<IssueContentSearchListModel.ListEntity> entities) {
        this.entities = entities;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_search_suggest_issue_content;
    }

    @Override
    protected AuthorTitleHolder createHolder(View view) {
        return new AuthorTitleHolder(view, clickListener);
    }

    @Override
    protected void bindHolder(AuthorTitleHolder holder, int pos) {
        IssueContentSearchListModel.ListEntity curr = entities.get(pos);
        holder.author.setText(curr.getAuthor());
        holder.title.setText(curr.getTitle());
        Context context = holder.title.getContext();
        //有url（"on"类型）或有内容时，标题以主题色加下划线显示，否则（复用的行也一样）为普通标题
        holder.title.setTextColor(context.getResources().getColor(R.color.colorTextContentPrimary));
        // Masking with & ~UNDERLINE_TEXT_FLAG drops only the underline bit and keeps the paint's
        // other flags, e.g. flags 9 (anti-alias 1 plus underline 8) become 1.
        holder.title.getPaint().setFlags(
                holder.title.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        // equals is case-sensitive, so only the exact string "on" takes the URL branch.
        if (curr.getCatalogType().equals("on")) {
            if (!curr.getUrl().isEmpty()) {
                holder.title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                // OR-ing the flag turns underline on while keeping the paint's existing flags.
                holder.title.getPaint().setFlags(
                        holder.title.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        } else {
            // For every type other than "on", the URL is not consulted; only the content decides
            // the styling.
            if (!curr.getContent().isEmpty()) {
                holder.title.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.title.getPaint().setFlags(
                        holder.title.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }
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
     * Holders keep the listener given in createHolder, so a later call only reaches rows created
     * after it.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
