/*
 * Dialog button handler for OpendayActivity. Any button dismisses the dialog and then finishes the
 * activity.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class OpendayExitListener implements DialogInterface.OnClickListener {

    final OpendayActivity activity;

    OpendayExitListener(OpendayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
