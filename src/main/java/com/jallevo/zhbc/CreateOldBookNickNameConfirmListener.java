/*
 * Confirm button of the nickname dialog: it closes the dialog and then copies draftNickName into
 * nickNameView.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CreateOldBookNickNameConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Holds both the draft nickname and the nickNameView that receives it.
     */
    final CreateOldBookActivity activity;

    CreateOldBookNickNameConfirmListener(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dialog is closed before the view is compared and updated.
        dialog.dismiss();
        // setText notifies attached TextWatchers, so it is skipped when nickNameView already shows
        // draftNickName.
        if (!activity.nickNameView.getText().toString().equals(activity.draftNickName)) {
            activity.nickNameView.setText(activity.draftNickName);
        }
    }
}
