/*
 * Dialog button handler that only dismisses the dialog. The CommentListActivity it holds is not
 * used.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CommentListDismissListener implements DialogInterface.OnClickListener {
    final CommentListActivity activity;

    CommentListDismissListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
