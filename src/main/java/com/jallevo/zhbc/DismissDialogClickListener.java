/*
 * Dialog button handler that only dismisses the dialog; the stored fragment is kept but the click
 * does not use it.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {

    final MainFragment fragment;

    DismissDialogClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
