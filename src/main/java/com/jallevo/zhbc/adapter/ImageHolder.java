/*
 * Holds the single image view of one image-list row, found once by ID, for ImageListAdapter to
 * fill; the listener goes to BaseViewHolder.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class ImageHolder extends BaseViewHolder {
    LSCImageView image;

    public ImageHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        this.image = (LSCImageView) itemView.findViewById(R.id.item_image);
    }
}
