package com.jallevo.zhbc;

import android.content.DialogInterface;

/**
 * Dialog button handler for VideoChanListActivity: whichever button was pressed, it dismisses the
 * dialog and then finishes the activity.
 */
class VideoChanExitListener implements DialogInterface.OnClickListener {
    final VideoChanListActivity activity;

    VideoChanExitListener(VideoChanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
