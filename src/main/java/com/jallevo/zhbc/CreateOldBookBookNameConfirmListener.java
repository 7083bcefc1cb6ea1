/*
 * Confirm button of the book name dialog: it closes the dialog and then copies draftBookName into
 * bookNameView.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CreateOldBookBookNameConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Holds both the draft name and the bookNameView that receives it.
     */
    final CreateOldBookActivity activity;

    CreateOldBookBookNameConfirmListener(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dialog is closed before the view is compared and updated.
        dialog.dismiss();
        // setText notifies attached TextWatchers, so it is skipped when bookNameView already shows
        // draftBookName.
        if (!activity.bookNameView.getText().toString().equals(activity.draftBookName)) {
            activity.bookNameView.setText(activity.draftBookName);
        }
    }
}
