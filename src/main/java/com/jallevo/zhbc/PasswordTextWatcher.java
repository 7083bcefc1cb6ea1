/*
 * Mirrors the password field into RegisterActivity on each change; beforeTextChanged and
 * afterTextChanged are empty.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps activity.password in step with the password field.
 */
class PasswordTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    PasswordTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change stores the whole text, so a cleared field leaves an empty value rather than
        // the old one.
        activity.password = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
