/*
 * Focus handler for PeriodicalInfoActivity. It dismisses the popup menu when the watched view
 * loses focus; gaining focus is ignored.
 */
package com.jallevo.zhbc;

import android.view.View;

class PeriodicalInfoFocusListener implements View.OnFocusChangeListener {

    final PeriodicalInfoActivity activity;

    PeriodicalInfoFocusListener(PeriodicalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.popupMenu.dismiss();
        }
    }

}
