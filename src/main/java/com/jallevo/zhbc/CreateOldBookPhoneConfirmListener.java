/*
 * Confirm button of the phone dialog: it closes the dialog and then copies draftPhone into
 * phoneView.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CreateOldBookPhoneConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Holds both the draft phone number and the phoneView that receives it.
     */
    final CreateOldBookActivity activity;

    CreateOldBookPhoneConfirmListener(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dialog is closed before the view is compared and updated.
        dialog.dismiss();
        // setText notifies attached TextWatchers, so it is skipped when phoneView already shows
        // draftPhone.
        if (!activity.phoneView.getText().toString().equals(activity.draftPhone)) {
            activity.phoneView.setText(activity.draftPhone);
        }
    }
}
