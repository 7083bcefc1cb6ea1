/*
 * Shows a ranked book list in which row order is the rank. Rows at positions 0, 1 and 2 get a
 * primary-color title and a visible badge numbered position + 1. Every later row gets the normal
 * color and a hidden badge. Holders and binding go through createHolder and bindHolder, with the
 * click listener given to each holder when it is created.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.BookListModel.ListEntity;

import java.util.List;

/**
 * 排行图书列表适配器
 */
public class RankedBookListAdapter extends BaseListAdapter {


    private List<ListEntity> books;
    /**
     * Read when each holder is created, so it must be set before rows are built for every row to
     * get it.
     */
    private OnItemClickListener itemClickListener = null;

    public RankedBookListAdapter(List<ListEntity> items) {
        this.books = items;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_sale_new;
    }

    protected RankedBookViewHolder newRankedHolder(View view) {
        RankedBookViewHolder holder = new RankedBookViewHolder(view, itemClickListener);
        return holder;
    }

    protected void bindRankedHolder(RankedBookViewHolder holder, int position) {
        ListEntity book = books.get(position);
        Context context = holder.titleView.getContext();

        // Example: position 0 shows badge 1, position 2 shows badge 3, and position 3 takes the
        // else branch with no badge.
        if (position < 3) {
            // 突出显示前三名
            holder.titleView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.serialLayout.setVisibility(View.VISIBLE);
            holder.numberView.setText(Integer.toString(position + 1));
        } else {
            // The color and badge are reset here too, so recycled holders do not keep the highlight.
            holder.titleView.setTextColor(context.getResources().getColor(R.color.colorTextContentPrimary));
            holder.serialLayout.setVisibility(View.GONE);
        }

        // The book's description field, not its display name, is shown as the row title.
        holder.titleView.setText(book.getDescription());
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
        bindRankedHolder((RankedBookViewHolder) viewHolder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return newRankedHolder(view);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }
}
