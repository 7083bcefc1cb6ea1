/*
 * Dialog button handler that dismisses the dialog, opens MyCommentTabListActivity with type "per",
 * and then finishes CreateCommentActivity so that it does not stay open underneath.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;
import android.content.Intent;

class CreateCommentNavListener implements DialogInterface.OnClickListener {
    final CreateCommentActivity activity;

    CreateCommentNavListener(CreateCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, MyCommentTabListActivity.class).putExtra("type", "per"));
        activity.finish();
    }
}
