/*
 * Binds book entries to rows of a single layout, showing author, description as the title, price,
 * issue time and, when images are enabled, a cover. The overridden createHolder and bindHolder
 * hooks delegate to typed methods that build and fill a BookDescriptionViewHolder. Each holder
 * receives the click listener when it is created, so setClickListener must run before rows are
 * made for them to get it.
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
import com.jallevo.zhbc.model.BookListModel;

import java.util.List;

public class BookDescriptionAdapter extends BaseListAdapter {
    /**
     * Kept by reference, not copied, so later changes to the caller's list show up in the count
     * and binding; a null list makes getItemCount throw NullPointerException.
     */
    private List<BookListModel.ListEntity> entities;
    private OnItemClickListener clickListener = null;

    public BookDescriptionAdapter(List<BookListModel.ListEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int getItemCount(){
        return entities.size();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // The same layout is used whatever viewType is passed.
        return R.layout.item_list_book_2;
    }

    protected BookDescriptionViewHolder createBookDescriptionHolder(View contentView){
        // Holders keep the listener they got here; a later setClickListener does not reach them.
        return new BookDescriptionViewHolder(contentView, clickListener);
    }

    protected void bindBookDescriptionItem(BookDescriptionViewHolder holder, int position){
        // position must lie in 0..size-1, or List.get throws IndexOutOfBoundsException.
        BookListModel.ListEntity entity = entities.get(position);
        Context context = holder.authorView.getContext();
        holder.authorView.setText(entity.getAuthor());
        holder.titleView.setText(entity.getDescription());
        // The price is the argument to the format_rmb string resource.
        holder.priceView.setText(context.getString(R.string.format_rmb, entity.getPrice()));
        holder.timeView.setText(CommonUtils.formatTime(entity.getIssueTime()));

        // The else branch also sets the cover, to the placeholder, so a reused row never keeps an
        // image from an earlier bind.
        if(CommonUtils.shouldLoadImage()) {
            Resources resources = holder.coverView.getContext().getResources();
            int height = resources.getDimensionPixelOffset(R.dimen.item_image_height);
            int width = resources.getDimensionPixelOffset(R.dimen.item_image_width);
            // Height and width are whole pixels from dimension resources and are passed width
            // first; the placeholder and target size are set before the URI is given.
            holder.coverView.setPlaceholder(R.drawable.img_holder).setTargetSize(width, height).setImageURI(Uri.parse(entity.getBookCover()));
            LSCLog.logDebug(entity.getBookCover());
        } else {
            holder.coverView.setImageResource(R.drawable.img_holder);
        }

    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        // The cast holds because createHolder in this class only returns BookDescriptionViewHolder
        // instances.
        bindBookDescriptionItem((BookDescriptionViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder createHolder(View view) {
        return createBookDescriptionHolder(view);
    }
}
