/*
 * Click handler for the NewsListActivity menu that routes by view id. Home dismisses the menu,
 * starts MainActivity and finishes the list. Share only dismisses the menu. Any other id is
 * ignored.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

class NewsListMenuListener implements View.OnClickListener {

    final NewsListActivity activity;

    NewsListMenuListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_home:
                activity.moreMenu.dismiss();
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            case R.id.layout_share:
                activity.moreMenu.dismiss();
                break;
        }
    }

}
