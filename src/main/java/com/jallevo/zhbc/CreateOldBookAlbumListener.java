/*
 * Dialog choice handler that dismisses the dialog, has the activity's photoPicker open the album,
 * and then logs a debug message.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

import com.jallevo.lscframe.log.LSCLog;

class CreateOldBookAlbumListener implements DialogInterface.OnClickListener {

    final CreateOldBookActivity activity;

    CreateOldBookAlbumListener(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    /**
     * The button index is ignored, so any button wired to this listener opens the album.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        activity.photoPicker.openAlbum();
        LSCLog.logDebug("imageSelector.fromAlbum");
    }
}
