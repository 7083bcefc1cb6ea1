/*
 * Dialog button handler that dismisses the dialog and finishes CreateCommentActivity. Nothing is
 * submitted by this handler.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CreateCommentCancelListener implements DialogInterface.OnClickListener {
    final CreateCommentActivity activity;

    CreateCommentCancelListener(CreateCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
