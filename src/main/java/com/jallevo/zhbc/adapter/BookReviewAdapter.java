/*
 * Shows digest entries from BookReviewListModel in item_list_book_review rows. The title and intro
 * are set as text, and the creation time goes through CommonUtils.formatTime. The author image URL
 * is loaded at the item_image dimen size only when CommonUtils.shouldLoadImage allows it;
 * otherwise the row gets the placeholder drawable.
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
import com.jallevo.zhbc.model.BookReviewListModel;

import java.util.List;

/**
 * File descripition:文摘列表
 */

public class BookReviewAdapter extends BaseListAdapter<BookReviewListModel.ListEntity, BookReviewHolder> {

    private List<BookReviewListModel.ListEntity> entities;

    public BookReviewAdapter(List<BookReviewListModel.ListEntity> entities) {
        this.entities = entities;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_list_book_review;
    }

    @Override
    protected BookReviewHolder createHolder(View view) {
        return new BookReviewHolder(view, clickListener);
    }

    @Override
    protected void bindHolder(BookReviewHolder holder, int pos) {
        BookReviewListModel.ListEntity curr = entities.get(pos);
        holder.title.setText(CommonUtils.safeString(curr.getTitle()));
        holder.description.setText(CommonUtils.safeString(curr.getIntro()));
        holder.time.setText(CommonUtils.formatTime(curr.getCreatetime()));

        if (CommonUtils.shouldLoadImage()) {
            // The title view's context is used only to reach the resources for the image size
            // dimens.
            Resources resources = holder.title.getContext().getResources();
            int imageHeight = resources.getDimensionPixelOffset(R.dimen.item_image_height);
            int imageWidth = resources.getDimensionPixelOffset(R.dimen.item_image_width);
            // The picture shown for each digest comes from getAuthorimg, not from a cover field.
            holder.image.setPlaceholder(R.drawable.img_holder).setTargetSize(imageWidth, imageHeight)
                    .setImageURI(Uri.parse(CommonUtils.safeString(curr.getAuthorimg())));
        } else {
            holder.image.setImageResource(R.drawable.img_holder);
        }

        // Logs the author image URL on every bind, whichever branch ran above.
        LSCLog.logDebug(curr.getAuthorimg());

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Null until setClickListener is called; rows created before that keep a null listener.
     */
    private OnItemClickListener clickListener = null;

    /**
     * Holders keep the listener given in createHolder, so set it before rows are created.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
