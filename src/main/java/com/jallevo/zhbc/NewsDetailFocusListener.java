/*
 * Ties the popup of a NewsDetailActivity to focus: the listener keeps that activity and closes its
 * moreMenu when the watched view loses focus.
 */
package com.jallevo.zhbc;

import android.view.View;

class NewsDetailFocusListener implements View.OnFocusChangeListener {

    final NewsDetailActivity activity;

    NewsDetailFocusListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes moreMenu whenever the view loses focus; gaining focus does nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.moreMenu.dismiss();
        }
    }
}
