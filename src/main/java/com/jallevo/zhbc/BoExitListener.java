/*
 * Dialog button handler that dismisses the dialog and then finishes the BoActivity it holds, which
 * closes that screen.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class BoExitListener implements DialogInterface.OnClickListener {

    final BoActivity activity;

    BoExitListener(final BoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        activity.finish();
    }
}
