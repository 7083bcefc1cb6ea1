/*
 * Copies the nickname editor's full text into the activity on each change; the before and after
 * hooks do nothing.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the nickname editor's text in activity.editedNickName, which
 * UserInfoNickNameConfirmListener applies.
 */
class NickNameTextWatcher implements TextWatcher {
    final ModifyUserInfoActivity activity;

    NickNameTextWatcher(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs only on edits, so text that was present before the watcher was added reaches
        // editedNickName only after the next change.
        activity.editedNickName = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
