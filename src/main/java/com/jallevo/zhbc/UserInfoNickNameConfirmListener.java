/*
 * Dialog button listener for the nickname editor. It closes the dialog and, when the edited value
 * differs, puts it into the activity's nickname view and raises nickNameChanged.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class UserInfoNickNameConfirmListener implements DialogInterface.OnClickListener {

    final ModifyUserInfoActivity activity;

    UserInfoNickNameConfirmListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the nickname to editedNickName. The changed flag is set only when the text actually
     * differs.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!activity.nickNameText.getText().toString().equals(activity.editedNickName)) {
            activity.nickNameText.setText(activity.editedNickName);
            // The flag is only ever set to true here and never cleared, so a later edit back to
            // the old text stays flagged.
            activity.nickNameChanged = true;
        }
    }
}
