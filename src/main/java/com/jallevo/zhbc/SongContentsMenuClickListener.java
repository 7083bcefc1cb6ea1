/*
 * Click handler for the rows of the popup menu in SongContentsActivity. The clicked view's id
 * selects the action, and both popup fields must be non-null.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

class SongContentsMenuClickListener implements View.OnClickListener {

    final SongContentsActivity activity;

    SongContentsMenuClickListener(SongContentsActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        // The popup is always closed first. Share then opens the share dialog; home opens
        // MainActivity and finishes this activity.
        switch (v.getId()) {
            case R.id.layout_share:
                activity.shareDialogPopup.dismiss();
                activity.shareDialog.show();
                break;
            case R.id.layout_home:
                activity.shareDialogPopup.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing after startActivity removes this screen, so Back from MainActivity
                // does not return to it.
                activity.finish();
                break;
            // A view with any other id does nothing, and the popup stays open.
            default:
                break;
        }
    }
}
