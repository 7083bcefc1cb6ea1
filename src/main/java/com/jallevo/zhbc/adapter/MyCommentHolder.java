/*
 * Collects the views of all three my-comment layouts in one holder, looking each up by ID once.
 * IDs absent from the inflated layout leave their field null, so MyCommentAdapter touches only the
 * fields its type's layout has. The listener goes to BaseViewHolder.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class MyCommentHolder extends BaseViewHolder {
    TextView author;
    TextView time;
    TextView description;
    /**
     * Reply text, shown only for replied comments in the per and book layout.
     */
    TextView replay;
    TextView flag;
    TextView title;
    TextView isbn;
    TextView price;
    LSCImageView image;

    public MyCommentHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        this.author = (TextView) itemView.findViewById(R.id.item_author);
        this.time = (TextView) itemView.findViewById(R.id.item_time);
        this.description = (TextView) itemView.findViewById(R.id.item_description);
        this.replay = (TextView) itemView.findViewById(R.id.item_replay);
        this.flag = (TextView) itemView.findViewById(R.id.item_flag);
        this.title = (TextView) itemView.findViewById(R.id.item_title);
        this.isbn = (TextView) itemView.findViewById(R.id.item_isbn);
        this.price = (TextView) itemView.findViewById(R.id.item_price);
        this.image = (LSCImageView) itemView.findViewById(R.id.item_image);
    }
}
