/*
 * Dialog button handler that dismisses the dialog and then finishes the HongActivity, so exiting
 * closes that screen.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class HongExitDialogListener implements DialogInterface.OnClickListener {

    final HongActivity activity;

    HongExitDialogListener(final HongActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        activity.finish();
    }
}
