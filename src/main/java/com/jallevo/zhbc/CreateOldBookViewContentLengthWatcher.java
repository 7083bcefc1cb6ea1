/*
 * Tracks the content text as it is typed. It stores the text in draftContent and shows in
 * inputTipView how many characters are left before the limit of 199.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

class CreateOldBookViewContentLengthWatcher implements TextWatcher {

    /**
     * Supplies draftContent, inputTipView and the format string.
     */
    final CreateOldBookActivity activity;

    CreateOldBookViewContentLengthWatcher(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // draftContent is stored first because the remaining count is computed from it.
        activity.draftContent = s.toString();
        // Remaining count against 199 characters: 12 typed leaves 187. It is not clamped, so 205
        // typed shows -6.
        int left = 199 - activity.draftContent.length();
        // String length counts UTF-16 chars, so a character outside the Basic Multilingual Plane,
        // such as most emoji, uses up two.
        activity.inputTipView.setText(activity.getString(R.string.format_input_limit_tip, left));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
