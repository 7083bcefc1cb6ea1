/*
 * Runs the resend countdown on RegisterActivity's send-captcha button using countdownHandler
 * messages with what 0. In each message, arg1 is the seconds left and arg2 is the value to stop
 * at. Each tick shows arg1 in the button text and posts the next message, with arg1 one lower,
 * after 1000 ms. Once arg1 is no longer above arg2, the normal label comes back and the button is
 * enabled again.
 */
package com.jallevo.zhbc;

import android.os.Handler;
import android.os.Message;

class CaptchaCountdownCallback implements Handler.Callback {

    final RegisterActivity activity;

    CaptchaCountdownCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Example: with arg1 3 and arg2 0, the button shows 3, 2 and 1 a second apart, and
                // the fourth message restores it.
                if (msg.arg1 > msg.arg2) {
                    activity.sendCaptchaButton.setText(
                            activity.getString(
                                    R.string.format_resend_captcha,
                                    msg.arg1
                            )
                    );
                    activity.countdownHandler.sendMessageDelayed(
                            activity.countdownHandler.obtainMessage(
                                    0,
                                    msg.arg1 - 1,
                                    msg.arg2
                            ),
                            1000
                    );
                } else {
                    activity.sendCaptchaButton.setText(R.string.label_send_captcha);
                    activity.sendCaptchaButton.setEnabled(true);
                }
                return true;
            default:
                // Returning false lets the Handler's own handleMessage take any other message
                // code.
                return false;
        }
    }
}
