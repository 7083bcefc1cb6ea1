/*
 * Dismisses the book review list popup menu when the view it listens on loses focus; gaining focus
 * leaves the popup as it is.
 */
package com.jallevo.zhbc;

import android.view.View;

class BookReviewListPopupFocusListener implements View.OnFocusChangeListener {

    final BookReviewListActivity activity;

    BookReviewListPopupFocusListener(BookReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.popupMenu.dismiss();
        }
    }

}
