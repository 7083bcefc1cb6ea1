/*
 * Looks up the author, time, description and five picture views of one comment-picture row once,
 * when the holder is made, so binding can set them directly; the item view and click listener go
 * on to BaseViewHolder.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class CommentPictureHolder extends BaseViewHolder {
    TextView author;
    TextView time;
    TextView description;
    /**
     * The five slots are filled in order from the entity's cut pictures one to five by
     * CommentPictureAdapter.
     */
    LSCImageView image1;
    LSCImageView image2;
    LSCImageView image3;
    LSCImageView image4;
    LSCImageView image5;

    public CommentPictureHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        this.author = (TextView) itemView.findViewById(R.id.item_author);
        this.time = (TextView) itemView.findViewById(R.id.item_time);
        this.description = (TextView) itemView.findViewById(R.id.item_description);
        this.image1 = (LSCImageView) itemView.findViewById(R.id.item_image_1);
        this.image2 = (LSCImageView) itemView.findViewById(R.id.item_image_2);
        this.image3 = (LSCImageView) itemView.findViewById(R.id.item_image_3);
        this.image4 = (LSCImageView) itemView.findViewById(R.id.item_image_4);
        this.image5 = (LSCImageView) itemView.findViewById(R.id.item_image_5);
    }
}
