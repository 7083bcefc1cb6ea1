/*
 * Focus handler for NewsListActivity. When the watched view loses focus, it dismisses the more
 * menu; gaining focus changes nothing.
 */
package com.jallevo.zhbc;

import android.view.View;

class NewsListFocusListener implements View.OnFocusChangeListener {

    final NewsListActivity activity;

    NewsListFocusListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.moreMenu.dismiss();
        }
    }

}
