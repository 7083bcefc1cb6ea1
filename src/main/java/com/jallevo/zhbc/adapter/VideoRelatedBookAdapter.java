/*
 * Binds books related to a video into grid cells showing a title, a price, an issue time and a
 * cover, and hides the flag in every cell. The base adapter drives the layout, holder, bind and
 * count calls from the supplied list. The click listener reaches a holder only if it is set before
 * that holder is created.
 */
package com.jallevo.zhbc.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.VideoRelatedBookModel;

import java.util.List;

public class VideoRelatedBookAdapter extends BaseListAdapter {
    private List<VideoRelatedBookModel.ListEntity> bookList;
    private OnItemClickListener itemClickListener;
    public VideoRelatedBookAdapter(List<VideoRelatedBookModel.ListEntity> bookList) {
        this.bookList = bookList;
        this.itemClickListener = null;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_grid_book;
    }

    protected VideoRelatedBookHolder createHolder(View view){
        return new VideoRelatedBookHolder(view, itemClickListener);
    }

    protected void bindHolder(VideoRelatedBookHolder holder, int position) {
        VideoRelatedBookModel.ListEntity videoRelatedBookListEntity = bookList.get(position);
        holder.titleView.setText(videoRelatedBookListEntity.getBookShowName());
        Context context = holder.priceView.getContext();
        // The price is formatted through the format_rmb string resource, with the price as its
        // single argument, so the currency layout lives in resources rather than in code.
        holder.priceView.setText(context.getString(R.string.format_rmb,videoRelatedBookListEntity.getPrice()));
        holder.timeView.setText(videoRelatedBookListEntity.getIssueTime());
        // When loading is on, only a non-empty cover string is parsed and requested, and an empty
        // one sets nothing on the image view. When loading is off, the placeholder drawable is
        // set.
        if (CommonUtils.shouldLoadImage()) {
            if (!"".equals(videoRelatedBookListEntity.getBookCover())) {
                holder.coverView.setPlaceholder(R.drawable.img_holder).setImageURI(Uri.parse(videoRelatedBookListEntity.getBookCover()));
                LSCLog.logDebug(videoRelatedBookListEntity.getBookCover());
            }
        } else {
            holder.coverView.setImageResource(R.drawable.img_holder);
        }
        // The flag is hidden on every bind because the shared item_grid_book layout contains it
        // and this adapter never shows it.
        holder.flagView.setVisibility(View.GONE);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void bindHolder(BaseViewHolder holder, int position) {
        bindHolder((VideoRelatedBookHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

}
