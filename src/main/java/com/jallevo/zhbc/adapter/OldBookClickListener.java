/*
 * Handles a tap on an old-book row's phone view by sending a message to a Handler.
 */
package com.jallevo.zhbc.adapter;

import android.os.Handler;
import android.view.View;

// Posts the clicked item's position to the handler
class OldBookClickListener implements View.OnClickListener{
    final OldBookViewHolder holder;
    final Handler handler;
    OldBookClickListener(OldBookViewHolder holder, Handler handler){
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows the row after moves; arg1 carries it,
        // while what and arg2 are 0.
        handler.sendMessage(handler.obtainMessage(0, holder.getLayoutPosition(), 0));
    }
}
