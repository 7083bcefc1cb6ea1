/*
 * Finds the six text views of a used-book row by id and, when the layout has a phone view, routes
 * taps on it to the given Handler through an OldBookClickListener, which reports this holder's
 * position.
 */
package com.jallevo.zhbc.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.BaseViewHolder;
import com.jallevo.zhbc.app.OnItemClickListener;

public class OldBookViewHolder extends BaseViewHolder {

    TextView titleView, typeView, authorView, publicTimeView, descriptionView, phoneView;

    public OldBookViewHolder(View view, OnItemClickListener listener, Handler handler) {
        super(view, listener);

        titleView = (TextView) view.findViewById(R.id.item_title);
        typeView = (TextView) view.findViewById(R.id.item_type);
        authorView = (TextView) view.findViewById(R.id.item_author);
        publicTimeView = (TextView) view.findViewById(R.id.item_public_time);
        descriptionView = (TextView) view.findViewById(R.id.item_description);
        phoneView = (TextView) view.findViewById(R.id.item_phone);
        // Checked because a layout without item_phone leaves phoneView null, and
        // setOnClickListener on it would throw NullPointerException.
        if(phoneView != null){
            phoneView.setOnClickListener(new OldBookClickListener(this, handler));
        }
    }

}
