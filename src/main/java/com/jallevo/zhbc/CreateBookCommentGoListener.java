/*
 * Dialog button handler that dismisses the dialog, opens MyCommentTabListActivity with no extras,
 * and then finishes CreateBookComment2Activity so that it does not stay open underneath.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;
import android.content.Intent;

class CreateBookCommentGoListener implements DialogInterface.OnClickListener {
    final CreateBookComment2Activity activity;

    CreateBookCommentGoListener(CreateBookComment2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, MyCommentTabListActivity.class));
        activity.finish();
    }
}
