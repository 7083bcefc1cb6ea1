/*
 * Saves the setting switch's checked state as AppCache's show-image flag on every change, so
 * checked means images are shown.
 */
package com.jallevo.zhbc;

import android.widget.CompoundButton;

import com.jallevo.zhbc.app.AppCache;

class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    SettingCheckedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppCache.setShowImage(isChecked);
    }
}
