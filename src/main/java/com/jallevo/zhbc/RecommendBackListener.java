package com.jallevo.zhbc;

import android.view.View;

/**
 * Click handler that finishes RecommendListActivity whenever its view is clicked.
 */
class RecommendBackListener implements View.OnClickListener {

    final RecommendListActivity activity;

    RecommendBackListener(RecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
