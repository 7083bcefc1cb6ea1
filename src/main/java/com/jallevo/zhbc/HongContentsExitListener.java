/*
 * Dialog button handler that dismisses the dialog and then finishes the HongContentsActivity,
 * leaving that screen.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class HongContentsExitListener implements DialogInterface.OnClickListener {

    final HongContentsActivity activity;

    HongContentsExitListener(final HongContentsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        activity.finish();
    }
}
