/*
 * Click handler for the NewsDetailActivity popup menu that routes by view id. Share closes the
 * menu and opens the share dialog. Home closes the menu, starts MainActivity and finishes the
 * detail screen. Any other id does nothing.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

class NewsDetailMenuListener implements View.OnClickListener {

    final NewsDetailActivity activity;

    NewsDetailMenuListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_share:
                activity.moreMenu.dismiss();
                activity.shareDialog.show();
                break;
            case R.id.layout_home:
                activity.moreMenu.dismiss();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }

}
