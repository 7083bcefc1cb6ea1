/*
 * Dialog button listener for the QQ editor. It closes the dialog and, when the edited value
 * differs, puts it into the activity's QQ view and raises qqChanged.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class UserInfoQqConfirmListener implements DialogInterface.OnClickListener {

    final ModifyUserInfoActivity activity;

    UserInfoQqConfirmListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the QQ text to editedQq. The changed flag is set only when the text actually
     * differs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!activity.qqText.getText().toString().equals(activity.editedQq)) {
            activity.qqText.setText(activity.editedQq);
            // Set only to true here and never cleared, even if a later edit restores the old
            // value.
            activity.qqChanged = true;
        }
    }
}
