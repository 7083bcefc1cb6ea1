/*
 * Dialog button handler for the user info screen that only closes the dialog, for any button.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class UserInfoDismissListener implements DialogInterface.OnClickListener {

    final ModifyUserInfoActivity activity;

    UserInfoDismissListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
