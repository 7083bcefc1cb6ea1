/*
 * Click listener that finishes the collection tab screen, whichever view it is set on.
 */
package com.jallevo.zhbc;

import android.view.View;

class MyCollectFinishListener implements View.OnClickListener {

    final MyCollectTabListActivity activity;

    MyCollectFinishListener(MyCollectTabListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
