/*
 * Dialog button handler for OpendayContentsActivity. Whichever button fires it, it dismisses the
 * dialog and then finishes the activity.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class OpendayContentsCancelListener implements DialogInterface.OnClickListener {

    final OpendayContentsActivity activity;

    OpendayContentsCancelListener(OpendayContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
