/*
 * Holds the views of one book list row, looking each child up by id once when the holder is built.
 * Binding code can then set the author, title, price, cover, flag and view count without searching
 * the view tree again.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class BookListHolder2 extends BaseViewHolder {
    TextView authorView;
    TextView titleView;
    TextView priceView;
    LSCImageView coverView;
    ImageView flagView;
    TextView viewCountView;

    public BookListHolder2(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        authorView = (TextView)itemView.findViewById(R.id.item_author);
        titleView = (TextView)itemView.findViewById(R.id.item_title);
        priceView = (TextView)itemView.findViewById(R.id.item_price);
        coverView = (LSCImageView)itemView.findViewById(R.id.item_image);
        flagView = (ImageView)itemView.findViewById(R.id.item_flag);
        viewCountView = (TextView)itemView.findViewById(R.id.item_view_count);

        // The flag drawable is set once at construction, so a recycled holder keeps level_flag
        // unless other code replaces it.
        flagView.setImageResource(R.drawable.level_flag);
    }
}
