/*
 * Click handler for the popup menu rows: the home row returns to MainActivity and finishes this
 * screen, and the share row opens the share dialog.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

class HongContentsMenuClickListener implements View.OnClickListener {

    final HongContentsActivity activity;

    HongContentsMenuClickListener(final HongContentsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Clicks on any other view id fall through the switch and do nothing, and the popup stays
        // open.
        switch (v.getId()) {
            case R.id.layout_home:
                // Both branches close the popup first; home also finishes this activity after it
                // starts MainActivity.
                activity.popupMenu.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            case R.id.layout_share:
                activity.popupMenu.dismiss();
                activity.shareDialog.show();
                break;
        }
    }
}
