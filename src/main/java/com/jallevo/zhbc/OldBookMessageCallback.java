/*
 * Handler callback for OldBookActivity. A what-0 message opens a tip dialog offering a call or a
 * text for the entry whose position travels in msg.arg1. Both button listeners capture that
 * position and reach the activity through this callback's activity field.
 */
package com.jallevo.zhbc;

import android.os.Handler;
import android.os.Message;

import com.jallevo.lscframe.view.SimpleDialog;

class OldBookMessageCallback implements Handler.Callback {

    final OldBookActivity activity;

    OldBookMessageCallback(OldBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {
            case 0:
                handled = true;
                final int position = msg.arg1;
                SimpleDialog.create(activity)
                        .setTitle(R.string.label_tip)
                        .setNegativeButton(R.string.label_make_call, new OldBookMakeCallListener(this, position))
                        .setPositiveButton(R.string.label_send_message, new OldBookSendMessageListener(this, position))
                        .show();
                break;
        }

        // Returning false for any other what value lets the Handler fall back to its own
        // handleMessage.
        return handled;
    }

}
