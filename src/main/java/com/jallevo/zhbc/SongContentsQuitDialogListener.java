/*
 * Dialog button listener that ends SongContentsActivity: whichever button it is bound to, the
 * dialog closes and the stored activity finishes.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class SongContentsQuitDialogListener implements DialogInterface.OnClickListener {

    final SongContentsActivity activity;

    SongContentsQuitDialogListener(SongContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog first, then finishes the activity. The pressed button is ignored.
        dialog.dismiss();
        activity.finish();
    }
}
