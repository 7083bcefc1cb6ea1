/*
 * Binds BookListModel entries into item_grid_book cells, one cell per list position. bindHolder
 * fills the description, a formatted price and the issue time. It then shows or hides the
 * adapter-wide flag drawable. The cover comes from its URL or from a fixed placeholder, depending
 * on CommonUtils.shouldLoadImage.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.BookListModel;

import java.util.List;

/**
 * File descripition:图书——网格布局
 */

public class BookGridAdapter extends BaseListAdapter<BookListModel.ListEntity, BookGridHolder> {

    /**
     * The constructor stores the list by reference, and getItemCount and bindHolder read it
     * directly, so a position indexes straight into it.
     */
    private List<BookListModel.ListEntity> entities;

    @DrawableRes
    private int coverResId;

    public BookGridAdapter(List<BookListModel.ListEntity> entities, @DrawableRes int coverResId) {
        this.entities = entities;
        this.coverResId = coverResId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_grid_book;
    }

    @Override
    protected BookGridHolder createHolder(View view) {
        return new BookGridHolder(view, clickListener);
    }

    @Override
    protected void bindHolder(BookGridHolder holder, int pos) {
        BookListModel.ListEntity curr = entities.get(pos);
        Context context = holder.title.getContext();
        holder.title.setText(CommonUtils.safeString(curr.getDescription()));//书文字描述
        holder.price.setText(context.getString(R.string.format_rmb, CommonUtils.safeString(curr.getPrice())));//价格
        holder.time.setText(CommonUtils.formatTime(curr.getIssueTime()));//时间
        // coverResId is fixed for the adapter, so every cell takes the same branch; passing 0
        // hides the flag in all cells.
        if (coverResId > 0) {//标记图标
            holder.flag.setImageResource(coverResId);
        } else {
            holder.flag.setVisibility(View.GONE);//如果coverResId不大于0，则隐藏标记图标
        }

        if (CommonUtils.shouldLoadImage()) {//加载网络图
            Resources resources = holder.image.getContext().getResources();
            // getDimensionPixelOffset converts the dimen to whole pixels, e.g. 90dp on a
            // 2.0-density screen gives 180.
            int imageHeight = resources.getDimensionPixelOffset(R.dimen.item_image_height);
            int imageWidth = resources.getDimensionPixelOffset(R.dimen.item_image_width);
            holder.image.setPlaceholder(R.drawable.img_holder).setTargetSize(imageWidth, imageHeight)
                    .setImageURI(Uri.parse(CommonUtils.safeString(curr.getBookCover())));
        } else {
            holder.image.setImageResource(R.drawable.img_holder);
        }

        // This runs on every bind, including when shouldLoadImage is false and no URL is handed to
        // the image view.
        LSCLog.logDebug(curr.getBookCover());

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Stays null until setClickListener is called; holders created while it is null receive null.
     */
    private OnItemClickListener clickListener = null;

    /**
     * Holders keep the listener given in createHolder, so set it before cells are created.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
