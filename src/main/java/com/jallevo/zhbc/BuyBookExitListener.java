/*
 * Dialog button handler that dismisses the dialog and then finishes BuyBookActivity, closing that
 * screen.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class BuyBookExitListener implements DialogInterface.OnClickListener {
    final BuyBookActivity activity;

    BuyBookExitListener(BuyBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
