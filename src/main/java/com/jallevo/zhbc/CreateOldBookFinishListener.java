/*
 * Dialog button handler that dismisses the dialog and then finishes the CreateOldBookActivity,
 * leaving that screen without any other step.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CreateOldBookFinishListener implements DialogInterface.OnClickListener {

    final CreateOldBookActivity activity;

    CreateOldBookFinishListener(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        activity.finish();
    }
}
