/*
 * Handles taps on BoContentsActivity's popup menu. Home closes the popup, starts MainActivity and
 * finishes the activity. Share closes the popup and shows the activity's share dialog. Any other
 * view id does nothing.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

class BoContentsClickListener implements View.OnClickListener {
    final BoContentsActivity activity;

    BoContentsClickListener(BoContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_home: {
                activity.popupWindow.dismiss();
                activity.startActivity(
                        new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            }
            case R.id.layout_share: {
                activity.popupWindow.dismiss();
                activity.shareDialog.show();
                break;
            }
        }
    }
}
