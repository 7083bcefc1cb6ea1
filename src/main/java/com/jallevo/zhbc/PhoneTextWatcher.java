/*
 * Mirrors the phone field into RegisterActivity as raw text, spaces included, on every change.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps activity.phone in step with the phone field; the checks and the request read it.
 */
class PhoneTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    PhoneTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // No trimming or digit check happens here; any checks on the number work on this raw text.
        activity.phone = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
