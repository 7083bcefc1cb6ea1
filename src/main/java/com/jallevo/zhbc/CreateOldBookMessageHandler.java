/*
 * Handler callback that turns result codes sent to the activity's uiHandler into UI: what 0 shows
 * the create-success dialog and what 1 shows the modify error.
 */
package com.jallevo.zhbc;

import android.os.Handler;
import android.os.Message;

class CreateOldBookMessageHandler implements Handler.Callback {

    final CreateOldBookActivity activity;

    CreateOldBookMessageHandler(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {

        boolean handled = false;
        switch (msg.what) {
            case 0:
                handled = true;
                activity.showCreateSuccessDialog();
                break;
            case 1:
                handled = true;
                activity.showModifyError();
                break;
        }
        // Any other code returns false, so Handler falls back to its own handleMessage.
        return handled;
    }
}
