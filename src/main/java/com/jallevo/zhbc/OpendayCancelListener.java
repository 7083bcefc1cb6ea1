/*
 * Dialog button handler for OpendayActivity. It dismisses the dialog and then finishes the
 * activity, whichever button value arrives.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class OpendayCancelListener implements DialogInterface.OnClickListener {

    final OpendayActivity activity;

    OpendayCancelListener(OpendayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
