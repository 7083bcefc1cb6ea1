/*
 * Handles clicks in the book review list popup menu by view id. Home dismisses the popup, starts
 * MainActivity and finishes the list screen. Share only dismisses the popup, and any other id is
 * ignored.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

class BookReviewListPopupClickListener implements View.OnClickListener {

    final BookReviewListActivity activity;

    BookReviewListPopupClickListener(BookReviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_home:
                activity.popupMenu.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            case R.id.layout_share:
                activity.popupMenu.dismiss();
                break;
        }
    }

}
