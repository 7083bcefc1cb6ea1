package com.jallevo.zhbc;

import android.view.View;

/**
 * Closes WebActivity's popup menu once the watched view loses focus. Gaining focus leaves the menu
 * as it is.
 */
class WebFocusListener implements View.OnFocusChangeListener {
    final WebActivity activity;

    WebFocusListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.popupMenu.dismiss();
        }
    }
}
