/*
 * Dismisses ResourceActivity's popup menu when the watched view loses focus. Gaining focus leaves
 * the menu as it is.
 */
package com.jallevo.zhbc;

import android.view.View;

class ResourceFocusChangeListener implements View.OnFocusChangeListener {

    final ResourceActivity activity;

    ResourceFocusChangeListener(ResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.popupMenu.dismiss();
        }
    }
}
