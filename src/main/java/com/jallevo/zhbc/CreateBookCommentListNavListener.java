/*
 * Dialog button handler that dismisses the dialog, opens CommentListActivity with type "image",
 * and then finishes CreateBookCommentActivity. The new screen is started before the current one is
 * finished.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;
import android.content.Intent;

class CreateBookCommentListNavListener implements DialogInterface.OnClickListener {
    final CreateBookCommentActivity activity;

    CreateBookCommentListNavListener(CreateBookCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, CommentListActivity.class).putExtra("type", "image"));
        activity.finish();
    }
}
