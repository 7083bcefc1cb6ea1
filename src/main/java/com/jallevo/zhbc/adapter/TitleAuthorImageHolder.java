/*
 * Wraps a row that has a title, an author and an image, looking each up once by id so an adapter
 * can fill them directly on every bind; the image is a plain ImageView, not the LSCImageView used
 * by the book holders.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * File descripition:用于带标题作者的图片列表
 */

public class TitleAuthorImageHolder extends BaseViewHolder {

    public TextView title, author;
    public ImageView image;

    public TitleAuthorImageHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        title = (TextView) itemView.findViewById(R.id.item_title);
        author = (TextView) itemView.findViewById(R.id.item_author);
        image = (ImageView) itemView.findViewById(R.id.item_image);
    }

}
