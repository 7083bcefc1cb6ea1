/*
 * Closes BoContentsActivity's popup window once the watched view loses focus. Gaining focus leaves
 * the popup as it is.
 */
package com.jallevo.zhbc;

import android.view.View;

class BoContentsFocusListener implements View.OnFocusChangeListener {
    final BoContentsActivity activity;

    BoContentsFocusListener(BoContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.popupWindow.dismiss();
        }
    }
}
