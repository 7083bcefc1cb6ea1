package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class SongChannelItemClickListener implements OnItemClickListener {

    final SongActivity activity;

    SongChannelItemClickListener(SongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Opens the contents view for the tapped row. Channel carries channelId, the channel id
        // last chosen in SongChannelPickerListener.
        Intent intent = new Intent(activity, SongContentsActivity.class);
        intent.putExtra("type", "contents");
        intent.putExtra("position", position);
        intent.putExtra("channel", activity.channelId);
        activity.startActivity(intent);
    }
}
