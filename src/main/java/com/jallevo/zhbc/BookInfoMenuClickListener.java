/*
 * Handles the popup menu of BookInfoActivity and closes the popup before acting. Home starts
 * MainActivity and finishes the current screen, share shows the share dialog, and taps on other
 * views do nothing.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

class BookInfoMenuClickListener implements View.OnClickListener {
  final BookInfoActivity activity;

  BookInfoMenuClickListener(BookInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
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
      default:
        break;
    }
  }
}
