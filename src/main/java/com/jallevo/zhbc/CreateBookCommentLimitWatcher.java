package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

class CreateBookCommentLimitWatcher implements TextWatcher {
    final CreateBookCommentActivity activity;

    CreateBookCommentLimitWatcher(CreateBookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Stores the text in activity.draftContent and shows what remains of 199 characters. For
     * example, 20 typed shows 179. Above 199 the value is negative.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.draftContent = s.toString();
        int left = 199 - activity.draftContent.length();
        activity.limitView.setText(activity.getString(R.string.format_input_limit_tip, left));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
