/*
 * Binds NewBookListModel entries into item_grid_book cells through NewBookGridHolder. bindHolder
 * sets the name, formatted price and issue time, then shows or hides the adapter-wide flag
 * drawable. The cover comes from its URL or from the placeholder, depending on
 * CommonUtils.shouldLoadImage.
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
import com.jallevo.zhbc.model.NewBookListModel;

import java.util.List;

/**
 * File descripition:入藏新书——网格布局
 */

public class NewBookGridAdapter extends BaseListAdapter<NewBookListModel.ListEntity, NewBookGridHolder> {

    private List<NewBookListModel.ListEntity> entities;

    @DrawableRes
    private int coverResId;

    public NewBookGridAdapter(List<NewBookListModel.ListEntity> entities, @DrawableRes int coverResId) {
        this.entities = entities;
        this.coverResId = coverResId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_grid_book;
    }

    @Override
    protected NewBookGridHolder createHolder(View view) {
        return new NewBookGridHolder(view, clickListener);
    }

    @Override
    protected void bindHolder(NewBookGridHolder holder, int pos) {
        NewBookListModel.ListEntity curr = entities.get(pos);
        Context context = holder.title.getContext();

        holder.title.setText(CommonUtils.safeString(curr.getBookShowName()));//书文字描述
        // The price goes into format_rmb as returned, without CommonUtils.safeString.
        holder.price.setText(context.getString(R.string.format_rmb, curr.getPrice()));//价格
        holder.time.setText(CommonUtils.formatTime(curr.getIssueTime()));//时间
        // coverResId is fixed for the adapter, so all cells take one branch; 0 hides every flag.
        if (coverResId > 0) {//标记图标
            holder.flag.setImageResource(coverResId);
        } else {
            holder.flag.setVisibility(View.GONE);//如果coverResId不大于0，则隐藏标记图标
        }

        if (CommonUtils.shouldLoadImage()) {//加载网络图
            String url = curr.getBookCover();
            // A null cover URL becomes an empty string here, so Uri.parse and the log call below
            // both receive a non-null value.
            if (url == null)
                url = "";

            Resources resources = holder.image.getContext().getResources();
            int imageHeight = resources.getDimensionPixelOffset(R.dimen.item_image_height);
            // The dimens are converted to whole pixels, e.g. 90dp at density 2.0 gives 180.
            int imageWidth = resources.getDimensionPixelOffset(R.dimen.item_image_width);
            holder.image.setPlaceholder(R.drawable.img_holder).setTargetSize(imageWidth, imageHeight)
                    .setImageURI(Uri.parse(url));
            // Logged only when the URL is handed to the image view.
            LSCLog.logDebug(url);
        } else {
            holder.image.setImageResource(R.drawable.img_holder);
        }

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Null until setClickListener is called.
     */
    private OnItemClickListener clickListener = null;

    /**
     * Holders keep the listener given in createHolder, so set it before the grid builds its cells.
     */
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
