/*
 * Shows a grid of book covers and binds only the cover image of each entry. It answers the base
 * adapter's layout, holder, bind and count hooks from the list passed in. Each holder receives the
 * click listener at creation, so set the listener before the grid builds any cells.
 */
package com.jallevo.zhbc.adapter;

import android.net.Uri;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.BuyBookModel;

import java.util.List;

public class BuyBookAdapter extends BaseListAdapter {
    private List<BuyBookModel.ListEntity> bookList;
    private OnItemClickListener itemClickListener;

    public BuyBookAdapter(List<BuyBookModel.ListEntity> bookList) {
        this.bookList = bookList;
        this.itemClickListener = null;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_grid_buy_book;
    }

    protected BuyBookHolder createHolder(View view){
        return new BuyBookHolder(view, itemClickListener);
    }

    protected void bindHolder(BuyBookHolder holder, int position) {
        BuyBookModel.ListEntity book = bookList.get(position);
        String cover = book.getLogo();
        // A null logo becomes an empty string before it reaches Uri.parse.
        cover = (cover == null ? "" : cover);

        // When loading is on, the placeholder and URI are set with no target size, unlike the
        // review adapter. When loading is off, only the placeholder drawable is set.
        if (CommonUtils.shouldLoadImage()) {
            holder.coverView.setPlaceholder(R.drawable.img_holder).setImageURI(Uri.parse(cover));
        } else {
            holder.coverView.setImageResource(R.drawable.img_holder);
        }
        LSCLog.logDebug(cover);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindHolder((BuyBookHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

}
