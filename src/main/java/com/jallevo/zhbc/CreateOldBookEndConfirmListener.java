/*
 * Confirm handler that asks the server, through OldBookApi.updateTaoshuStatus, to update the entry
 * whose id is activity.endBookId, with CreateOldBookActivity receiving the result.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.zhbc.api.OldBookApi;

class CreateOldBookEndConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Supplies endBookId, the progress indicator and the result receiver.
     */
    final CreateOldBookActivity activity;

    CreateOldBookEndConfirmListener(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Progress shows before the request goes out; the activity receives the result for request
        // id 0.
        activity.showProgress(R.string.text_loading);
        // endBookId must be set before this dialog is confirmed. The dialog itself is not
        // dismissed here.
        RequestDispatcher.sendRequest(0, OldBookApi.updateTaoshuStatus(activity.endBookId),
                activity);
    }
}
