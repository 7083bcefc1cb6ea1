package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

/**
 * Handles the home entry of VideoInfoActivity's popup menu. It closes the menu, starts
 * MainActivity, then finishes the activity. Any other view id does nothing.
 */
class VideoInfoHomeClickListener implements View.OnClickListener {
    final VideoInfoActivity activity;

    VideoInfoHomeClickListener(VideoInfoActivity activity) {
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
        }
    }
}
