/*
 * Dialog button handler that dismisses the dialog and finishes CreateBookComment2Activity. Nothing
 * is submitted by this handler.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CreateBookCommentFinishListener implements DialogInterface.OnClickListener {
    final CreateBookComment2Activity activity;

    CreateBookCommentFinishListener(CreateBookComment2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
