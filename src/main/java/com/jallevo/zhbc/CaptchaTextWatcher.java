/*
 * Mirrors every edit of the registration captcha field into RegisterActivity.captcha, so the
 * activity can read the current text without querying the view.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps activity.captcha in step with the captcha field.
 */
class CaptchaTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    CaptchaTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text is stored on each change, so captcha becomes an empty string once
        // the field is cleared.
        activity.captcha = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
