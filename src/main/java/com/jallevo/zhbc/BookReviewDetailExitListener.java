/*
 * Dialog button handler that dismisses the dialog and then finishes the book review detail
 * activity it was given, whichever button it is attached to.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

class BookReviewDetailExitListener implements DialogInterface.OnClickListener {

    final BookReviewDetailActivity activity;

    BookReviewDetailExitListener(BookReviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}
