/*
 * Opens HongContentsActivity for a clicked channel item, passing the type "contents", the clicked
 * position, and the channel and year currently shown on HongActivity.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class HongChannelItemClickListener implements OnItemClickListener {

    final HongActivity activity;

    HongChannelItemClickListener(final HongActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(activity, HongContentsActivity.class);
        intent.putExtra("type", "contents");
        intent.putExtra("position", position);
        // Channel and year are passed as the current label texts of channelView and yearView, not
        // as ids.
        intent.putExtra("channel", activity.channelView.getText().toString());
        intent.putExtra("year", activity.yearView.getText().toString());
        activity.startActivity(intent);
    }
}
