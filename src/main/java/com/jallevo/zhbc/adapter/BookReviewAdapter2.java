/*
 * Turns a list of book review entries into rows. The base adapter asks for a layout, a holder and
 * a binding for each position, and this class answers from the list it was given. The list is kept
 * by reference, so the row count follows its current size. The click listener is read only when a
 * holder is created, so setItemClickListener must run before rows are built for them to receive
 * it.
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
import com.jallevo.zhbc.model.BookReviewListModel;

import java.util.List;

/**
 * Binds book reviews into item_list_book_review_2 rows. Text fields pass through
 * CommonUtils.safeString before display.
 */
public class BookReviewAdapter2 extends BaseListAdapter {
    /**
     * Kept by reference, not copied. getItemCount and bindHolder both index into it, so every
     * position handed in must lie within its current size.
     */
    private List<BookReviewListModel.ListEntity> reviewList;
    private OnItemClickListener itemClickListener;

    public BookReviewAdapter2(List<BookReviewListModel.ListEntity> reviewList) {
        this.reviewList = reviewList;
        this.itemClickListener = null;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_list_book_review_2;
    }

    protected BookReviewHolder2 createHolder(View view){
        return new BookReviewHolder2(view, itemClickListener);
    }

    protected void bindHolder(BookReviewHolder2 holder, int position) {
        BookReviewListModel.ListEntity review = reviewList.get(position);
        holder.titleView.setText(CommonUtils.safeString(review.getTitle()));
        holder.descriptionView.setText(CommonUtils.safeString(review.getIntro()));
        holder.authorView.setText(CommonUtils.safeString(review.getAuthor()));
        holder.timeView.setText(CommonUtils.safeString(review.getCreatetime()));
        Context context = holder.titleView.getContext();
        Resources resources = context.getResources();
        // Both sizes are read from dimension resources on every bind and come back as whole
        // pixels, because getDimensionPixelOffset truncates the fraction.
        int height = resources.getDimensionPixelOffset(R.dimen.item_image_height);
        int width = resources.getDimensionPixelOffset(R.dimen.item_image_width);
        String authorimg = review.getAuthorimg();
        // A missing author image becomes an empty string, so Uri.parse never receives null.
        authorimg = (authorimg == null ? "" : authorimg);

        // When image loading is off, the placeholder drawable is set directly and no URI is
        // requested, which replaces whatever a recycled row last showed.
        if (CommonUtils.shouldLoadImage()) {
            holder.imageView.setPlaceholder(R.drawable.img_holder).setTargetSize(width, height).setImageURI(Uri.parse(authorimg));
        } else {
            holder.imageView.setImageResource(R.drawable.img_holder);
        }
        LSCLog.logDebug(authorimg);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * The base adapter calls this entry point. The cast expects every holder to come from
     * createHolder, and any other holder type throws ClassCastException.
     */
    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindHolder((BookReviewHolder2) holder, position);
    }

    @Override
    public int getItemCount() {
        return reviewList.size();
    }

}
