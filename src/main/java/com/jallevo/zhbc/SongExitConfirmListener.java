/*
 * Exit confirmation button handler that dismisses the dialog and then finishes SongActivity.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class SongExitConfirmListener implements DialogInterface.OnClickListener {

    final SongActivity activity;

    SongExitConfirmListener(SongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
