/*
 * Dialog button handler for NewsDetailActivity. It ignores which button fired, dismisses the
 * dialog first and then finishes the activity.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class NewsDetailExitListener implements DialogInterface.OnClickListener {

    final NewsDetailActivity activity;

    NewsDetailExitListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
