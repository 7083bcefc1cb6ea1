/*
 * Consumes every long click on the view it is set on by returning true, so no further long-press
 * handling runs for it.
 */
package com.jallevo.zhbc;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {

    final RegisterActivity activity;

    ConsumeLongClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
