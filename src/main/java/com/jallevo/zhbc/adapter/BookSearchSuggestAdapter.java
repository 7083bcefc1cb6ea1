/*
 * Supplies book suggestions to a Filterable list view, one row per book with its display name and
 * formatted price. When convertView is given, getView reuses it and its tagged
 * BookSearchViewHolder; otherwise it inflates a new row. Filtering never shrinks the list, so what
 * is shown is always the full books list as the caller last filled it.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.model.BookListModel.ListEntity;

import java.util.List;

/**
 * 书籍搜索建议适配器
 */
public class BookSearchSuggestAdapter extends BaseAdapter implements Filterable {

    /**
     * Package-visible so BookSearchFilter can read it; kept by reference, so the caller updates
     * its contents and then asks for a refresh.
     */
    List<ListEntity> books;
    /**
     * Created with the adapter; every getFilter call returns this same instance.
     */
    private BookSearchFilter filter = new BookSearchFilter(this);

    public BookSearchSuggestAdapter(List<ListEntity> books) {
        this.books = books;
    }

    @Override
    public int getCount() {
        return books.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public Object getItem(int position) {
        // Returns the display name string, not the entity, so callers get the text for that row.
        return books.get(position).getBookShowName();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change whenever the list order changes.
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
        BookSearchViewHolder holder;

        // First use of a row inflates the layout and stores its holder in the tag; on reuse the
        // holder is read back from the tag, skipping findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_search_suggest, parent, false);

            holder = new BookSearchViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BookSearchViewHolder) convertView.getTag();
        }

        // Text is reset on every call, so a reused row never keeps another book's name or price.
        ListEntity data = books.get(position);
        Context context = holder.titleView.getContext();

        holder.titleView.setText(data.getBookShowName());
        holder.priceView.setText(context.getString(R.string.format_rmb, data.getPrice()));
        return convertView;
    }
}
