/*
 * Dialog choice handler that dismisses the dialog, asks the activity's imagePicker to open the
 * camera, and then logs that choice.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

import com.jallevo.lscframe.log.LSCLog;

class CreateBookCommentCameraListener implements DialogInterface.OnClickListener {
    final CreateBookCommentActivity activity;

    CreateBookCommentCameraListener(CreateBookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.imagePicker.openCamera();
        LSCLog.logDebug("imageSelector.fromCamera");
    }
}
