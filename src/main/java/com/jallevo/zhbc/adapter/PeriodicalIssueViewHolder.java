/*
 * Holds an issue cell's title text and cover image, found once by id so PeriodicalIssueAdapter can
 * fill them through package-private fields on every bind.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class PeriodicalIssueViewHolder extends BaseViewHolder {
    LSCImageView coverView;
    TextView titleView;

    /**
     * A missing id leaves its field null; a view of another class makes the cast throw
     * ClassCastException.
     */
    public PeriodicalIssueViewHolder(View view, OnItemClickListener listener) {
        super(view, listener);

        titleView = (TextView) view.findViewById(R.id.item_title);
        coverView = (LSCImageView) view.findViewById(R.id.item_image);
    }

}
