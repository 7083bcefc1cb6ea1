/*
 * Dialog button handler for OpendayContentsActivity. It ignores the button value, closes the
 * dialog first and then finishes the activity.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class OpendayContentsExitListener implements DialogInterface.OnClickListener {

    final OpendayContentsActivity activity;

    OpendayContentsExitListener(OpendayContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
