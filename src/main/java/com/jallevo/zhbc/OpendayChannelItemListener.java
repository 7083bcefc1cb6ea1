package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class OpendayChannelItemListener implements OnItemClickListener {

    final OpendayActivity activity;

    OpendayChannelItemListener(OpendayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Opens the contents page in "contents" mode. The clicked position and the current channel
        // id, channelId, travel as extras.
        Intent intent = new Intent(activity, OpendayContentsActivity.class);
        intent.putExtra("type", "contents");
        intent.putExtra("position", position);
        intent.putExtra("channel", activity.channelId);
        activity.startActivity(intent);
    }

}
