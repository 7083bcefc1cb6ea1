package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

/**
 * Handles WebActivity's popup menu. Home closes the menu, starts MainActivity and finishes the
 * activity. Share only closes the menu. Any other view id is ignored.
 */
class WebClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_home: {
                activity.popupMenu.dismiss();
                activity.startActivity(
                        new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
            case R.id.layout_share: {
                activity.popupMenu.dismiss();
                break;
            }
        }
    }
}
