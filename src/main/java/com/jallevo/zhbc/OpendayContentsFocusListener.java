/*
 * Focus handler for OpendayContentsActivity. It dismisses the popup menu once the watched view
 * loses focus; gaining focus does nothing.
 */
package com.jallevo.zhbc;

import android.view.View;

class OpendayContentsFocusListener implements View.OnFocusChangeListener {

    final OpendayContentsActivity activity;

    OpendayContentsFocusListener(OpendayContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.popupMenu.dismiss();
        }
    }

}
