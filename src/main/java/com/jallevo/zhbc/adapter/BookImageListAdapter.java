/*
 * Shows books as rows with cover, author, display name, price and issue date, using
 * item_list_book_2. Binding sets the four text views first. It then either loads the cover URL at
 * the item image size over a placeholder, or shows only the placeholder when image loading is off.
 * Holders come from createHolder, which is why bindHolder can cast to BookImageViewHolder.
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
import com.jallevo.zhbc.model.BookListModel.ListEntity;

import java.util.List;

/**
 * 图片带文字列表适配器
 * 加载图书图片
 */
public class BookImageListAdapter extends BaseListAdapter {

    private List<ListEntity> books;
    /**
     * Handed to each holder as it is created, so it must be set before rows are built for every
     * row to receive it.
     */
    private OnItemClickListener itemClickListener = null;

    public BookImageListAdapter(List<ListEntity> books) {
        this.books = books;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_book_2;
    }

    protected BookImageViewHolder newBookHolder(View view) {
        BookImageViewHolder holder = new BookImageViewHolder(view, itemClickListener);
        return holder;
    }

    protected void bindBookHolder(BookImageViewHolder holder, int position) {
        ListEntity data = books.get(position);
        Context context = holder.authorView.getContext();

        // 加载显示文字内容
        holder.authorView.setText(data.getAuthor());
        holder.titleView.setText(data.getBookShowName());
        // The price is the single format argument to format_rmb; the final text depends on that
        // string resource.
        holder.priceView.setText(context.getString(R.string.format_rmb, data.getPrice()));
        // The raw issue time is turned into display text by CommonUtils.formatDate before being
        // shown.
        holder.timeView.setText(CommonUtils.formatDate(data.getIssueTime()));

        if (CommonUtils.shouldLoadImage()) {
            // 加载书籍封面
            Resources resources = holder.coverView.getContext().getResources();
            // Width and height come from dimension resources, so the cover is requested at the
            // size of the row's image slot, not the screen.
            int height = resources.getDimensionPixelOffset(R.dimen.item_image_height);
            int width = resources.getDimensionPixelOffset(R.dimen.item_image_width);
            holder.coverView.setPlaceholder(R.drawable.img_holder)
                    .setTargetSize(width, height)
                    .setImageURI(Uri.parse(data.getBookCover()));

            LSCLog.logDebug(data.getBookCover());
        } else {
            // Setting the placeholder here also replaces any cover a recycled row was still
            // showing.
            holder.coverView.setImageResource(R.drawable.img_holder);
        }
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
        bindBookHolder((BookImageViewHolder) viewHolder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return newBookHolder(view);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }
}
