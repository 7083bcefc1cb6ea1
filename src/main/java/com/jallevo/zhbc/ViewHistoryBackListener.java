/*
 * Click handler that finishes ViewHistoryTabListActivity, whichever view it is attached to was
 * tapped.
 */
package com.jallevo.zhbc;

import android.view.View;

class ViewHistoryBackListener implements View.OnClickListener {
    final ViewHistoryTabListActivity activity;

    ViewHistoryBackListener(ViewHistoryTabListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
