/*
 * Dialog button handler for NewsDetailActivity. Whichever button fires it, it closes the dialog
 * and finishes the activity, in that order.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class NewsDetailQuitListener implements DialogInterface.OnClickListener {

    final NewsDetailActivity activity;

    NewsDetailQuitListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
