/*
 * Dialog button handler that dismisses the dialog and opens LoginActivity with "from" set to
 * "view". CommentListActivity is not finished, so it stays open underneath.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;
import android.content.Intent;

class CommentListLoginListener implements DialogInterface.OnClickListener {
    final CommentListActivity activity;

    CommentListLoginListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("from", "view"));
    }
}
