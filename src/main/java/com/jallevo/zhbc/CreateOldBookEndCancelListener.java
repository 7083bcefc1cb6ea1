/*
 * Cancel handler of a CreateOldBookActivity dialog; unlike CreateOldBookEndConfirmListener, it
 * sends no request and only closes things.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CreateOldBookEndCancelListener implements DialogInterface.OnClickListener {

    /**
     * Used only for its dismissProgress call.
     */
    final CreateOldBookActivity activity;

    CreateOldBookEndCancelListener(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Closes both the dialog and any progress indicator left from the request.
        dialog.dismiss();
        activity.dismissProgress();
    }
}
