/*
 * View click handler that dismisses the given AlertDialog; the clicked view and the stored
 * activity play no part.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.view.View;

class GameListDismissListener implements View.OnClickListener {

    final GameListActivity activity;

    final AlertDialog dialog;

    GameListDismissListener(final GameListActivity activity, final AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
