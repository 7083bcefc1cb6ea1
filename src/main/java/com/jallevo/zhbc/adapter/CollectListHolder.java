package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * File descripition:藏书列表
 */

public class CollectListHolder extends BaseViewHolder {

    public LSCImageView image;
    public TextView title, author, time, type, price, code;
    public CheckBox check;

    /**
     * One holder serves all three collect layouts; ids a layout lacks leave their field null, so
     * bindHolder must not touch those fields for that type.
     */
    public CollectListHolder(View itemView, OnItemClickListener listener) {
        super(itemView, listener);
        image = (LSCImageView) itemView.findViewById(R.id.item_image);
        title = (TextView) itemView.findViewById(R.id.item_title);
        author = (TextView) itemView.findViewById(R.id.item_author);
        time = (TextView) itemView.findViewById(R.id.item_time);
        type = (TextView) itemView.findViewById(R.id.item_type);
        price = (TextView) itemView.findViewById(R.id.item_price);
        code = (TextView) itemView.findViewById(R.id.item_code);
        check = (CheckBox) itemView.findViewById(R.id.item_check);
    }

}
