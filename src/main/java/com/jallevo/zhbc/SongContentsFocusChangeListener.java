/*
 * Focus listener that closes the share popup held by SongContentsActivity when the watched view
 * loses focus. shareDialogPopup must be non-null by then.
 */
package com.jallevo.zhbc;

import android.view.View;

class SongContentsFocusChangeListener implements View.OnFocusChangeListener {

    final SongContentsActivity activity;

    SongContentsFocusChangeListener(SongContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Closes the share popup as soon as the watched view loses focus. Gaining focus does
        // nothing.
        if (!hasFocus) {
            activity.shareDialogPopup.dismiss();
        }
    }
}
