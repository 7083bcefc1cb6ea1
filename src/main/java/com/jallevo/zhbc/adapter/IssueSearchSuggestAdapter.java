/*
 * Supplies issue content suggestions to a Filterable list view, one row per entry showing its
 * title and author. When convertView is given, getView reuses it and its tagged
 * IssueSearchViewHolder; otherwise it inflates a new row. Filtering never shrinks the list, so
 * every entry in issues is always listed.
 */
package com.jallevo.zhbc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.model.IssueContentSearchListModel;

import java.util.List;

/**
 * 期刊内容搜索适配器
 */
public class IssueSearchSuggestAdapter extends BaseAdapter implements Filterable {

    /**
     * Package-visible so IssueSearchFilter can read it; kept by reference, so the caller refills
     * it and then triggers a refresh.
     */
    List<IssueContentSearchListModel.ListEntity> issues;
    private IssueSearchFilter filter = new IssueSearchFilter(this);

    public IssueSearchSuggestAdapter(List<IssueContentSearchListModel.ListEntity> issues) {
        this.issues = issues;
    }

    @Override
    public int getCount() {
        return issues.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public Object getItem(int position) {
        // Returns the title string, not the entity, so callers get the row's text.
        return issues.get(position).getTitle();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    /**
     * 返回对应于position结果的视图
     * @param position 当前视图的位置索引
     * @param convertView null 需要加载新的视图， not null 不需要加载新的视图
     * @param parent 当前视图的父视图
     * @return view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IssueSearchViewHolder holder;
        // First use inflates the row and tags it with its holder; on reuse the holder comes from
        // the tag, so lookups happen once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_search_suggest_issue_content, parent, false);

            holder = new IssueSearchViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (IssueSearchViewHolder) convertView.getTag();
        }

        // Both texts are reset on every call, clearing whatever a reused row showed before.
        IssueContentSearchListModel.ListEntity data = issues.get(position);

        holder.titleView.setText(data.getTitle());
        holder.authorView.setText(data.getAuthor());

        return convertView;
    }
}
