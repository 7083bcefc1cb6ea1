/*
 * Show listener for the QQ dialog. When the dialog appears it asks the input method service to
 * open the soft keyboard for the given edit text.
 */
package com.jallevo.zhbc;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class UserInfoQqShowInputListener implements DialogInterface.OnShowListener {

    final ModifyUserInfoActivity activity;
    final EditText editText;

    UserInfoQqShowInputListener(ModifyUserInfoActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * Runs after the dialog is shown, so the edit text can take the soft keyboard. SHOW_IMPLICIT
     * lets the system decline.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        // The service is looked up on each show through the activity's context.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // editText should be the dialog's input field, because the keyboard request targets that
        // view.
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
