/*
 * Runs the resend countdown on the change password screen's captcha button, driven by messages
 * with what 0.
 */
package com.jallevo.zhbc;

import android.os.Handler;
import android.os.Message;

class PasswordCaptchaHandler implements Handler.Callback {

    final ModifyPasswordActivity activity;

    PasswordCaptchaHandler(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // arg1 is the seconds left and arg2 the value where counting stops. Each tick
                // shows arg1 and reposts arg1 - 1 after 1000 ms. With arg1 3 and arg2 0 it shows
                // 3, 2, 1, then restores the label and enables the button.
                if (msg.arg1 > msg.arg2) {
                    activity.sendCaptchaButton.setText(activity.getString(R.string
                            .format_resend_captcha, msg.arg1));
                    activity.handler.sendMessageDelayed(activity.handler.obtainMessage(0, msg.arg1
                            - 1, msg.arg2), 1000);
                } else {
                    activity.sendCaptchaButton.setText(R.string.label_send_captcha);
                    activity.sendCaptchaButton.setEnabled(true);
                }
                return true;
            default:
                return false;
        }
    }
}
