/*
 * Tap handler that ignores the tapped position and opens ImageActivity in "comment" mode. It
 * passes the activity's user name, comment text and its whole list of picture URLs, not only the
 * tapped image.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class CommentDetailImageClick implements OnItemClickListener {
    final CommentDetailActivity activity;

    CommentDetailImageClick(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        activity.startActivity(
                new Intent(activity, ImageActivity.class).
                        putExtra("name", activity.userName).
                        putExtra("recommend", activity.commentText).
                        putExtra("type", "comment").
                        putStringArrayListExtra("address", activity.pictureUrls)
        );
    }
}
