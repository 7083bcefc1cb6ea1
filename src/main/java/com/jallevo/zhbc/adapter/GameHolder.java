/*
 * Caches the title, subtitle, author, image, source and content views of one game row, found by ID
 * once at creation, for GameListAdapter to fill; the listener is handed to BaseViewHolder.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class GameHolder extends BaseViewHolder {
    TextView title;
    TextView subtitle;
    TextView author;
    LSCImageView image;
    TextView source;
    TextView content;

    public GameHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        this.title = (TextView) itemView.findViewById(R.id.item_title);
        this.subtitle = (TextView) itemView.findViewById(R.id.item_subtitle);
        this.author = (TextView) itemView.findViewById(R.id.item_author);
        // Looked up by the same item_image ID that ImageHolder and MyCommentHolder use.
        this.image = (LSCImageView) itemView.findViewById(R.id.item_image);
        this.source = (TextView) itemView.findViewById(R.id.item_source);
        this.content = (TextView) itemView.findViewById(R.id.item_content);
    }
}
