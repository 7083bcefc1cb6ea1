/*
 * Dialog button handler for NewsDetailActivity. It dismisses the dialog and then finishes the
 * activity, whichever button value it receives.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class NewsDetailCancelListener implements DialogInterface.OnClickListener {

    final NewsDetailActivity activity;

    NewsDetailCancelListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
