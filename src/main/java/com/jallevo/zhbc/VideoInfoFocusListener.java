package com.jallevo.zhbc;

import android.view.View;

/**
 * Closes VideoInfoActivity's popup menu once the watched view loses focus. Gaining focus leaves
 * the menu as it is.
 */
class VideoInfoFocusListener implements View.OnFocusChangeListener {
    final VideoInfoActivity activity;

    VideoInfoFocusListener(VideoInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.popupMenu.dismiss();
        }
    }
}
