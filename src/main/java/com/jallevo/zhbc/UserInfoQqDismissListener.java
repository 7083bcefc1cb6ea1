/*
 * Dialog button listener for the QQ editor that only dismisses the dialog. The pending editedQq is
 * left as it is and is not applied.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class UserInfoQqDismissListener implements DialogInterface.OnClickListener {

    final ModifyUserInfoActivity activity;

    UserInfoQqDismissListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only closes the dialog; the activity's fields stay unchanged.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
