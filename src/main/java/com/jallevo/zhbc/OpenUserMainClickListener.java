/*
 * Dialog button handler for the register screen. It dismisses the dialog and starts MainActivity
 * with "type" set to "user". It then finishes RegisterActivity so back does not return to it.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;
import android.content.Intent;

class OpenUserMainClickListener implements DialogInterface.OnClickListener {

    final RegisterActivity activity;

    OpenUserMainClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(
                new Intent(activity, MainActivity.class)
                        .putExtra("type", "user")
        );
        activity.finish();
    }
}
