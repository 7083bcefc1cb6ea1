/*
 * Click handler that finishes NewsTabListActivity whenever the view it is attached to is clicked.
 */
package com.jallevo.zhbc;

import android.view.View;

class NewsTabListBackListener implements View.OnClickListener {

    final NewsTabListActivity activity;

    NewsTabListBackListener(NewsTabListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
