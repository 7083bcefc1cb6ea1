package com.jallevo.zhbc;

import android.content.DialogInterface;

/**
 * Dialog button handler for VideoListActivity: whichever button was pressed, it dismisses the
 * dialog and then finishes the activity.
 */
class VideoListExitListener implements DialogInterface.OnClickListener {
    final VideoListActivity activity;

    VideoListExitListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
