/*
 * Focus listener that keeps a reference to its BookInfoActivity. It reads the activity's popupMenu
 * field at call time, so that menu must exist before focus first changes.
 */
package com.jallevo.zhbc;

import android.view.View;

class BookInfoPopupFocusListener implements View.OnFocusChangeListener {
  final BookInfoActivity activity;

  BookInfoPopupFocusListener(BookInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * Closes the popup menu once the watched view loses focus.
   */
  @Override public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      activity.popupMenu.dismiss();
    }
  }
}
