/*
 * Positive button of the what-0 dialog. It dismisses the dialog, then has OldBookActivity send a
 * text for the position captured when the dialog was built.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class OldBookSendMessageListener implements DialogInterface.OnClickListener {

    final OldBookMessageCallback outer;
    final int position;

    OldBookSendMessageListener(OldBookMessageCallback outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        outer.activity.sendSms(position);
    }

}
