/*
 * Dialog button handler that finishes the whole news detail screen, not just the dialog, for any
 * button.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class NewsDetailFinishListener implements DialogInterface.OnClickListener {

    final NewsDetailActivity activity;

    NewsDetailFinishListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
