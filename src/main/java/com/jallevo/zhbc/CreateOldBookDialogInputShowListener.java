/*
 * Dialog show listener that asks the input method manager to bring up the soft keyboard for the
 * given EditText once the dialog appears.
 */
package com.jallevo.zhbc;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class CreateOldBookDialogInputShowListener implements DialogInterface.OnShowListener {

    final CreateOldBookActivity activity;

    final EditText editText;

    CreateOldBookDialogInputShowListener(final CreateOldBookActivity activity,
                                         final EditText editText) {

        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onShow(DialogInterface dialog) {

        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Waiting for onShow means the field is in a visible window when the request is made;
        // SHOW_IMPLICIT marks the request as implicit, and the input method may decline it.
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
