/*
 * Dialog button handler that closes the dialog first, then opens the camera through
 * activity.imagePicker, whatever button was pressed.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class UserInfoAvatarDialogListener implements DialogInterface.OnClickListener {

    final ModifyUserInfoActivity activity;

    UserInfoAvatarDialogListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.imagePicker.openCamera();
    }
}
