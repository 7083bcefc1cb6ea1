/*
 * Copies every edit of the author text field into the activity's author field.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps FilterActivity.author equal to the author field, which confirm sends as the "name" extra.
 */
class AuthorTextWatcher implements TextWatcher {

    final FilterActivity activity;

    AuthorTextWatcher(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole text is stored on each change, not the changed range. Clearing the field
        // stores an empty string.
        activity.author = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
