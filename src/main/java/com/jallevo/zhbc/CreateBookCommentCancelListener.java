/*
 * Dialog button handler that dismisses the dialog and finishes CreateBookCommentActivity. Nothing
 * is submitted by this handler.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CreateBookCommentCancelListener implements DialogInterface.OnClickListener {
    final CreateBookCommentActivity activity;

    CreateBookCommentCancelListener(CreateBookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
