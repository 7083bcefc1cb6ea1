package com.jallevo.zhbc;

import android.content.Intent;
import android.util.Log;

import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * Opens BookInfoActivity for the tapped entry of VideoInfoActivity.relatedBooks. It passes that
 * book's id as the extra id and logs it; the position must be a valid index into that list.
 */
class VideoInfoBookClickListener implements OnItemClickListener {
    final VideoInfoActivity activity;

    VideoInfoBookClickListener(VideoInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, BookInfoActivity.class);
        intent.putExtra("id", activity.relatedBooks.get(position).getBookid());
        Log.e("bookid", activity.relatedBooks.get(position).getBookid());
        activity.startActivity(intent);
    }
}
