/*
 * Dialog button handler for OpendayContentsActivity. Any button dismisses the dialog and then
 * finishes the activity, in that order.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class OpendayContentsQuitListener implements DialogInterface.OnClickListener {

    final OpendayContentsActivity activity;

    OpendayContentsQuitListener(OpendayContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
