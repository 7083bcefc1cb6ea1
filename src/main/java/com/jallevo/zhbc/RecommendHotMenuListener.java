package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

/**
 * Click handler for the RecommendHotListActivity popup menu that routes by view id. Share only
 * dismisses the menu. Home dismisses it, starts MainActivity and finishes this screen. Other ids
 * are ignored.
 */
class RecommendHotMenuListener implements View.OnClickListener {

    final RecommendHotListActivity activity;

    RecommendHotMenuListener(RecommendHotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_share:
                activity.popupMenu.dismiss();
                break;
            case R.id.layout_home:
                activity.popupMenu.dismiss();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }

}
