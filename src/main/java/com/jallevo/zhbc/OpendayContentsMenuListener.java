/*
 * Click handler for the OpendayContentsActivity popup menu that routes by view id. Share dismisses
 * the menu and shows the share dialog. Home dismisses the menu, starts MainActivity and finishes
 * the contents screen. Other ids are ignored.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

class OpendayContentsMenuListener implements View.OnClickListener {

    final OpendayContentsActivity activity;

    OpendayContentsMenuListener(OpendayContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_share:
                activity.popupMenu.dismiss();
                activity.shareDialog.show();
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
