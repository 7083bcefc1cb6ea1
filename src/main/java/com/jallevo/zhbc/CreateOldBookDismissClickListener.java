/*
 * Dialog button handler whose only action is to dismiss the dialog; the button index and the
 * stored activity play no part.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class CreateOldBookDismissClickListener implements DialogInterface.OnClickListener {

    final CreateOldBookActivity activity;

    CreateOldBookDismissClickListener(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
