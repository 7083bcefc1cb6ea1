package com.jallevo.zhbc;

import android.content.DialogInterface;

/**
 * Dialog button handler for VideoRelatedNewsListActivity: whichever button was pressed, it
 * dismisses the dialog and then finishes the activity.
 */
class VideoRelatedNewsExitListener implements DialogInterface.OnClickListener {
    final VideoRelatedNewsListActivity activity;

    VideoRelatedNewsExitListener(VideoRelatedNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
