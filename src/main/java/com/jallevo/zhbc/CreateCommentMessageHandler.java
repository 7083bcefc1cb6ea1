/*
 * Handler callback that shows CreateCommentActivity's success dialog for message 0 and returns
 * true. Other messages return false and fall through to the Handler.
 */
package com.jallevo.zhbc;

import android.os.Handler;
import android.os.Message;

class CreateCommentMessageHandler implements Handler.Callback {
    final CreateCommentActivity activity;

    CreateCommentMessageHandler(CreateCommentActivity activity) {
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
