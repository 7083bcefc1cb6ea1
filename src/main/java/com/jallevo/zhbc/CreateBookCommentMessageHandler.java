/*
 * Handler callback that shows the activity's success dialog for message 0 and reports it as
 * handled. Any other message returns false, which leaves it to the Handler's own handleMessage.
 */
package com.jallevo.zhbc;

import android.os.Handler;
import android.os.Message;

class CreateBookCommentMessageHandler implements Handler.Callback {
    final CreateBookCommentActivity activity;

    CreateBookCommentMessageHandler(CreateBookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showSuccessDialog();
                return true;
        }
        return false;
    }
}
