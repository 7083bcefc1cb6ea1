/*
 * Opens BoContentsActivity for a clicked channel item, passing the fixed type "contents", the
 * clicked position and the activity's channelId as intent extras.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class BoChannelItemClickListener implements OnItemClickListener {

    final BoActivity activity;

    BoChannelItemClickListener(final BoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {

        // No intent flags are set and this activity is not finished, so the contents screen opens
        // on top of it.
        Intent intent = new Intent(activity, BoContentsActivity.class);
        intent.putExtra("type", "contents");
        intent.putExtra("position", position);
        intent.putExtra("channel", activity.channelId);
        activity.startActivity(intent);
    }
}
