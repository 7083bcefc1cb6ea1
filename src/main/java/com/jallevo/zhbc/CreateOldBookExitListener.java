/*
 * Dialog button handler that dismisses the dialog, opens the old-book list through the activity,
 * and then finishes the activity.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CreateOldBookExitListener implements DialogInterface.OnClickListener {

    final CreateOldBookActivity activity;

    CreateOldBookExitListener(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        // The list is opened before finish is called, so it is started while this activity is
        // still running.
        activity.openOldBookList();
        activity.finish();
    }
}
