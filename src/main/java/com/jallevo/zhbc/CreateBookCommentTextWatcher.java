package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

class CreateBookCommentTextWatcher implements TextWatcher {
    final CreateBookComment2Activity activity;

    CreateBookCommentTextWatcher(CreateBookComment2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Keeps the text in activity.draftContent and shows how many characters remain out of 199. For
     * example, 50 typed gives 149. Past 199 the count goes negative.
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
