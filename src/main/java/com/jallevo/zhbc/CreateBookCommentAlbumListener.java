/*
 * Dialog choice handler that dismisses the dialog, asks the activity's imagePicker to open the
 * album, and then logs that choice.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

import com.jallevo.lscframe.log.LSCLog;

class CreateBookCommentAlbumListener implements DialogInterface.OnClickListener {
    final CreateBookCommentActivity activity;

    CreateBookCommentAlbumListener(CreateBookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.imagePicker.openAlbum();
        LSCLog.logDebug("imageSelector.fromAlbum");
    }
}
