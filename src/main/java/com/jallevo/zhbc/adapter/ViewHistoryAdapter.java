/*
 * Shows viewing history as grid cells whose layout and fields depend on a type string fixed at
 * construction. The value "book" gives book cells with a price, and any other value gives
 * periodical issue cells without one. The base adapter calls the layout, holder, bind and count
 * hooks over the given list, and holders take the click listener held when they are created.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.ViewHistoryModel;

import java.util.List;

public class ViewHistoryAdapter extends BaseListAdapter {
    private List<ViewHistoryModel> historyList;
    private OnItemClickListener itemClickListener;
    /**
     * Compared case-sensitively with "book" both when choosing the layout and when binding. It
     * must not be null, because equals is called on it directly.
     */
    private String type;

    public ViewHistoryAdapter(List<ViewHistoryModel> historyList, String type) {
        this.historyList = historyList;
        this.itemClickListener = null;
        this.type = type;
    }

    @Override
    protected int getItemLayoutId(int position) {
        int layoutRes;
        // Every position gets the same layout, because the choice depends only on type and never
        // on the position.
        if (type.equals("book")) {
            layoutRes = R.layout.item_grid_book;
        } else {
            layoutRes = R.layout.item_grid_priodical_issue;
        }

        return layoutRes;
    }

    protected ViewHistoryHolder createHolder(View view) {
        return new ViewHistoryHolder(view, itemClickListener);
    }

    protected void bindHolder(ViewHistoryHolder holder, int position) {
        ViewHistoryModel book = historyList.get(position);

        holder.titleView.setText(book.getTitle());

        Context context = holder.imageView.getContext();
        Resources resources = context.getResources();
        int height = resources.getDimensionPixelOffset(R.dimen.item_image_height);
        int width = resources.getDimensionPixelOffset(R.dimen.item_image_width);

        // The image is requested on every bind with no image-loading check, and its size comes
        // from the dimension resources read just above.
        holder.imageView.setPlaceholder(R.drawable.img_holder).setTargetSize(width, height).setImageURI(Uri.parse(book.getImage()));
        // Price text is set only when type is "book". For other types, priceView is never touched.
        if (type.equals("book")) {
            context = holder.priceView.getContext();
            holder.priceView.setText(context.getString(R.string.format_rmb, book.getPrice()));
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindHolder((ViewHistoryHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }


}
