package com.jallevo.zhbc;

import android.view.View;

/**
 * Focus handler for RecommendHotListActivity. It dismisses the popup menu when the watched view
 * loses focus, and ignores focus gains.
 */
class RecommendHotFocusListener implements View.OnFocusChangeListener {

    final RecommendHotListActivity activity;

    RecommendHotFocusListener(RecommendHotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.popupMenu.dismiss();
        }
    }

}
