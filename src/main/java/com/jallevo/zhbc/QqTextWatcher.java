/*
 * Mirrors every change of the edited text into the activity's editedQq field; the before and after
 * callbacks do nothing.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the QQ editor's text in activity.editedQq, which UserInfoQqConfirmListener applies.
 */
class QqTextWatcher implements TextWatcher {
    final ModifyUserInfoActivity activity;

    QqTextWatcher(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole text after the change, so editedQq always holds the full current value,
        // not just the span that changed.
        activity.editedQq = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
