package com.jallevo.zhbc;

import android.content.DialogInterface;

class UserInfoTextResetListener implements DialogInterface.OnClickListener {

    final ModifyUserInfoActivity activity;

    UserInfoTextResetListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Restores the QQ text to tempText2. The changed flag is set only when the text actually
     * differs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!activity.qqText.getText().toString().equals(activity.tempText2)) {
            activity.qqText.setText(activity.tempText2);
            activity.qqChanged = true;
        }
    }
}
