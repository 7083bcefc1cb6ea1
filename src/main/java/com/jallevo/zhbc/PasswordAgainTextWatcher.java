/*
 * Mirrors the repeated-password field into RegisterActivity on each change; the other two hooks
 * are empty.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps activity.passwordAgain in step with the repeated password field.
 */
class PasswordAgainTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    PasswordAgainTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text replaces the value each time, so deletions are reflected too.
        activity.passwordAgain = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
