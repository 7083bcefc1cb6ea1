/*
 * Handles clicks on ResourceActivity's popup menu rows. Home closes the popup, opens MainActivity
 * and finishes the resource screen. Share only closes the popup. Clicks from any other view id are
 * ignored.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

class ResourceMenuClickListener implements View.OnClickListener {

    final ResourceActivity activity;

    ResourceMenuClickListener(ResourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_home:
                activity.popupMenu.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            case R.id.layout_share:
                activity.popupMenu.dismiss();
                break;
            default:
                break;
        }
    }
}
