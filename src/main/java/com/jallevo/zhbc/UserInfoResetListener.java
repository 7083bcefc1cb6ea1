package com.jallevo.zhbc;

import android.content.DialogInterface;

class UserInfoResetListener implements DialogInterface.OnClickListener {

    final ModifyUserInfoActivity activity;

    UserInfoResetListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Restores the nickname to tempText1. The changed flag is set only when the text actually
     * differs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!activity.nickNameText.getText().toString().equals(activity.tempText1)) {
            activity.nickNameText.setText(activity.tempText1);
            activity.nickNameChanged = true;
        }
    }
}
