package com.jallevo.zhbc;

import android.view.View;
import android.widget.AdapterView;

/**
 * The tapped position and id are ignored. Any item runs the same startRefresh().
 */
class ContentSearchItemClickListener implements AdapterView.OnItemClickListener {
    final ContentSearchActivity activity;

    ContentSearchItemClickListener(ContentSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startRefresh();
    }
}
