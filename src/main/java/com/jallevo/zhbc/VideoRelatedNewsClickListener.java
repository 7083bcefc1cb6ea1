package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * Opens HongContentsActivity in video mode (extra type=video) for the tapped entry of
 * VideoRelatedNewsListActivity.newsList. The entry's news id is passed as the extra videonewsid.
 */
class VideoRelatedNewsClickListener implements OnItemClickListener {
    final VideoRelatedNewsListActivity activity;

    VideoRelatedNewsClickListener(VideoRelatedNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, HongContentsActivity.class);
        intent.putExtra("type", "video");
        intent.putExtra("videonewsid", activity.newsList.get(position).getNewsId());
        activity.startActivity(intent);
    }
}
