/*
 * The before and after callbacks are empty, so each edit does one string copy into the activity
 * and one update of its inputTipView.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refreshes the remaining-character tip on every edit and stores the text in draftContent.
 */
class CreateOldBookContentLengthWatcher implements TextWatcher {

    final CreateOldBookActivity activity;

    CreateOldBookContentLengthWatcher(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        activity.draftContent = s.toString();
        // The count is 199 minus the current length with no clamping: 150 characters give 49, and
        // 205 would give -6.
        int left = 199 - activity.draftContent.length();
        activity.inputTipView.setText(activity.getString(R.string.format_input_limit_tip, left));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
