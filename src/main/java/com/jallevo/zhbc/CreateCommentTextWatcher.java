/*
 * Keeps CreateCommentActivity's draftContent in step with the edit box and shows how many of 199
 * characters remain.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

class CreateCommentTextWatcher implements TextWatcher {
    final CreateCommentActivity activity;

    CreateCommentTextWatcher(CreateCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.draftContent = s.toString();
        // For example, 30 characters typed shows 169. Above 199 characters the count goes
        // negative, because nothing here caps it.
        int left = 199 - activity.draftContent.length();
        activity.limitView.setText(activity.getString(R.string.format_input_limit_tip, left));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
