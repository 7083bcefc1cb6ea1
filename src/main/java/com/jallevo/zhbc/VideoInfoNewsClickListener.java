package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * Opens HongContentsActivity in video mode (extra type=video) for the tapped entry of
 * VideoInfoActivity.relatedNews. The entry's news id is passed as the extra videonewsid.
 */
class VideoInfoNewsClickListener implements OnItemClickListener {
    final VideoInfoActivity activity;

    VideoInfoNewsClickListener(VideoInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, HongContentsActivity.class);
        intent.putExtra("type", "video");
        intent.putExtra("videonewsid", activity.relatedNews.get(position).getNewsId());
        activity.startActivity(intent);
    }
}
