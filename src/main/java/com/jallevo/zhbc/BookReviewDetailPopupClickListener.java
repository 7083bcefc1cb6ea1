/*
 * Handles clicks in the book review detail popup menu by view id. Both entries dismiss the popup
 * first: home then starts MainActivity and finishes the detail screen, while share opens the
 * activity's share dialog. Any other id is ignored.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

class BookReviewDetailPopupClickListener implements View.OnClickListener {

    final BookReviewDetailActivity activity;

    BookReviewDetailPopupClickListener(BookReviewDetailActivity activity) {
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
                activity.shareDialog.show();
                break;
        }
    }

}
