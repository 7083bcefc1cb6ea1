/*
 * Click handler that closes the AlertDialog it was built with. The view that was clicked is
 * ignored, and repeated clicks dismiss the same dialog again.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the dialog passed in whenever the bound view is clicked.
 */
class RegisterDismissClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    final AlertDialog dialog;

    RegisterDismissClickListener(RegisterActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
