/*
 * Dialog button handler for BoContentsActivity: whichever button was pressed, it dismisses the
 * dialog and then finishes the activity.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class BoContentsQuitDialogListener implements DialogInterface.OnClickListener {
    final BoContentsActivity activity;

    BoContentsQuitDialogListener(BoContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
