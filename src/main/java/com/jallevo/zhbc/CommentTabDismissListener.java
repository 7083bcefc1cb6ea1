/*
 * Dialog button handler that only dismisses the dialog. The CommentTabListActivity it holds is not
 * used.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CommentTabDismissListener implements DialogInterface.OnClickListener {
    final CommentTabListActivity activity;

    CommentTabDismissListener(CommentTabListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
