package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.BookListModel;

import java.util.List;

/**
 * Book list that shows grid cells when viewType is 1 and list rows otherwise. The type is fixed at
 * construction.
 */
public class BookListOrGridAdapter extends BaseListAdapter {
    /**
     * Held by reference, so changes to the caller's list appear on the next bind. It must not be
     * null, because getItemCount calls size on it.
     */
    private List<BookListModel.ListEntity> bookList;
    private OnItemClickListener itemClickListener;
    /**
     * 1 selects grid cells and 0 list rows with author and view count; any other value gets plain
     * list rows.
     */
    private int viewType;

    public BookListOrGridAdapter(List<BookListModel.ListEntity> bookList, int viewType) {
        this.bookList = bookList;

        this.viewType = viewType;
        // The listener is handed to each holder when the holder is created. setItemClickListener
        // therefore affects only holders created after the call, and holders made before it keep
        // null.
        itemClickListener = null;
    }

    @Override
    protected int getItemLayoutId(int position) {
        int layoutRes;

        switch (viewType) {
            case 1:
                layoutRes = R.layout.item_grid_book;
                break;

            default:
                layoutRes = R.layout.item_list_book;
                break;
        }

        return layoutRes;
    }

    /**
     * Each holder keeps whichever listener was set at the time it was created.
     */
    protected BookListHolder2 createHolder(View view){
        return new BookListHolder2(view, itemClickListener);
    }

    protected void bindHolder(BookListHolder2 holder, int position) {
        BookListModel.ListEntity book = bookList.get(position);

        Context context = holder.titleView.getContext();
        holder.titleView.setText(CommonUtils.safeString(book.getBookShowName()));
        // The price text goes through format_rmb, and a null price is passed through safeString
        // first.
        holder.priceView.setText(context.getString(R.string.format_rmb, CommonUtils.safeString(book.getPrice())));

        // sumClickCount arrives as text: null or empty counts as 0, and non-numeric text throws
        // NumberFormatException.
        String clickCountStr = book.getSumClickCount();
        LSCLog.logDebug("clickCount=" + clickCountStr);
        int clickCount = 0;
        if (clickCountStr != null && !clickCountStr.isEmpty()) {
            LSCLog.logDebug("clickCount != null clickCount=" + clickCountStr);
            clickCount = Integer.parseInt(clickCountStr);
        }

        // Author and view count are bound only for viewType 0. A type other than 0 or 1 gets list
        // rows without them.
        if (viewType == 0) {
            holder.authorView.setText(CommonUtils.safeString(book.getAuthor()));
            // The shown count is the parsed count plus the basic clicks, e.g. "120" and 30 give
            // 150.
            holder.viewCountView.setText(Html.fromHtml(context.getString(R.string.format_view_count,
                    clickCount + book.getBasicClickCount())));
        }

        // Level bits: an import name adds 1 and an export name adds 2, so both give 3 and neither
        // gives 0. The flag drawable is drawn for this level.
        int level = 0;
        if (book.getCopyrightImportName() != null && !book.getCopyrightImportName().isEmpty()) {
            level += 1;
        }
        if (book.getCopyrightOutputName() != null && !book.getCopyrightOutputName().isEmpty()) {
            level += 2;
        }
        holder.flagView.setImageLevel(level);

        Resources resources = holder.coverView.getContext().getResources();
        // The image is requested at the item image dimensions, read from resources on each bind.
        int height = resources.getDimensionPixelOffset(R.dimen.item_image_height);
        int width = resources.getDimensionPixelOffset(R.dimen.item_image_width);
        // When image loading is off, only the placeholder is shown and no URI is parsed or loaded.
        if (CommonUtils.shouldLoadImage()) {
            String cover = book.getBookCover();
            // A null cover becomes an empty string so Uri.parse gets a non-null argument.
            cover = (cover == null ? "" : cover);
            holder.coverView.setPlaceholder(R.drawable.img_holder).setTargetSize(width, height).setImageURI(Uri.parse(cover));
        } else {
            holder.coverView.setImageResource(R.drawable.img_holder);
        }
        LSCLog.logDebug(book.getBookCover());
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        // The cast requires every holder given here to be a BookListHolder2, which is what
        // createHolder produces.
        bindHolder((BookListHolder2) holder, position);
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of bookList.
        return bookList.size();
    }

}
