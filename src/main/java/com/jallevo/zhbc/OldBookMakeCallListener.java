package com.jallevo.zhbc;

import android.content.DialogInterface;

/**
 * Negative button of the what-0 dialog. It dismisses the dialog, then calls the activity's
 * makeCall with the captured position.
 */
class OldBookMakeCallListener implements DialogInterface.OnClickListener {

    final OldBookMessageCallback outer;
    final int position;

    OldBookMakeCallListener(OldBookMessageCallback outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        outer.activity.makeCall(position);
    }

}
