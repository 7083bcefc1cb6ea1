/*
 * Fills item_list_book_2 rows from NewBookListModel entries. The display name, author, formatted
 * issue time and raw price string go straight into the holder's text views. The cover is loaded
 * from its URL at the item_image dimen size when CommonUtils.shouldLoadImage allows it; otherwise
 * the placeholder drawable is set.
 */
package com.jallevo.zhbc.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.NewBookListModel;

import java.util.List;

/**
 * File descripition:图书列表
 */

public class BookListAdapter extends BaseListAdapter<NewBookListModel.ListEntity, BookListHolder> {

    private List<NewBookListModel.ListEntity> list;

    public BookListAdapter(List<NewBookListModel.ListEntity> list) {
        this.list = list;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_book_2;
    }

    @Override
    protected BookListHolder createHolder(View view) {
        return new BookListHolder(view, clickListener);
    }

    @Override
    protected void bindHolder(BookListHolder holder, int pos) {
        NewBookListModel.ListEntity curr = list.get(pos);
        holder.title.setText(curr.getBookShowName());//图书文字说明
        holder.author.setText(curr.getAuthor());//作者
        holder.time.setText(CommonUtils.formatTime(curr.getIssueTime()));//发行时间
        // Unlike the grid adapters, the price is shown as given, without the format_rmb string.
        holder.price.setText(curr.getPrice());//价格

        if (CommonUtils.shouldLoadImage()) {//图片
            Resources resources = holder.image.getContext().getResources();
            int imageHeight = resources.getDimensionPixelOffset(R.dimen.item_image_height);
            int imageWidth = resources.getDimensionPixelOffset(R.dimen.item_image_width);
            holder.image.setPlaceholder(R.drawable.img_holder).setTargetSize(imageWidth, imageHeight)
                    .setImageURI(Uri.parse(curr.getBookCover()));
            // Logged only on the branch that hands the URL to the image view.
            LSCLog.logDebug(curr.getBookCover());
        } else {
            holder.image.setImageResource(R.drawable.img_holder);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Null until setClickListener runs; each holder captures whatever value this field has at
     * createHolder time.
     */
    private OnItemClickListener clickListener = null;

    /**
     * Holders keep the listener given in createHolder, so set it before rows are built.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
