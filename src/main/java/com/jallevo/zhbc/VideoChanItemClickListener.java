package com.jallevo.zhbc;

import android.content.Intent;
import android.util.Log;

import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * Opens VideoListActivity for the tapped channel and logs the position. The position indexes
 * VideoChanListActivity.channels, and that entry's schannelid and channel name are passed as the
 * extras schannelid and title.
 */
class VideoChanItemClickListener implements OnItemClickListener {
    final VideoChanListActivity activity;

    VideoChanItemClickListener(VideoChanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Log.e("position",position+"");
        Intent intent = new Intent(activity, VideoListActivity.class);
        intent.putExtra("schannelid", activity.channels.get(position).getSchannelid());
        intent.putExtra("title", activity.channels.get(position).getChannelname());
        activity.startActivity(intent);
    }
}
