/*
 * Focus handler that closes the activity's popupMenu when the watched view loses focus; gaining
 * focus changes nothing.
 */
package com.jallevo.zhbc;

import android.view.View;

class HongContentsFocusListener implements View.OnFocusChangeListener {

    final HongContentsActivity activity;

    HongContentsFocusListener(final HongContentsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (!hasFocus) {
            activity.popupMenu.dismiss();
        }
    }
}
