/*
 * Click listener that finishes the comment tab screen, whichever view it is set on.
 */
package com.jallevo.zhbc;

import android.view.View;

class MyCommentFinishListener implements View.OnClickListener {

    final MyCommentTabListActivity activity;

    MyCommentFinishListener(MyCommentTabListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
