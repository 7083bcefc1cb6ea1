/*
 * Dialog button handler for the new book list that just closes the dialog, whatever button index
 * was pressed.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class NewBookDismissListener implements DialogInterface.OnClickListener {

    final NewBookListActivity activity;

    NewBookDismissListener(NewBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
