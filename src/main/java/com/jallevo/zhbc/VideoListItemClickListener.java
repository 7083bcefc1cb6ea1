package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * Opens VideoInfoActivity for the video at the tapped position in VideoListActivity.videos. That
 * entry's scontentid is passed as the extra of the same name.
 */
class VideoListItemClickListener implements OnItemClickListener {
    final VideoListActivity activity;

    VideoListItemClickListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, VideoInfoActivity.class);
        intent.putExtra("scontentid", activity.videos.get(position).getScontentid());
        activity.startActivity(intent);
    }
}
