/*
 * Dialog button handler for the register screen. It dismisses the dialog and opens
 * ModifyUserInfoActivity with "from" set to "create". It then finishes RegisterActivity so that
 * screen leaves the back stack.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;
import android.content.Intent;

class CreateUserInfoClickListener implements DialogInterface.OnClickListener {

    final RegisterActivity activity;

    CreateUserInfoClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(
                new Intent(activity, ModifyUserInfoActivity.class)
                        .putExtra("from", "create")
        );
        activity.finish();
    }
}
