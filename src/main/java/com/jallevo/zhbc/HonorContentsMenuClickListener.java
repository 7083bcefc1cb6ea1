/*
 * Click handler for the honor details popup menu that dispatches on the clicked view's id.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

/**
 * 荣誉详情页菜单点击监听器
 */
class HonorContentsMenuClickListener implements View.OnClickListener
{
    /** 活动 */
    final HonorContentsActivity activity;

    /**
     * 荣誉详情页菜单点击监听器构造函数
     * @param activity 活动
     */
    HonorContentsMenuClickListener(final HonorContentsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            // Home: hides the menu, opens MainActivity, then finishes this page so it is not kept
            // under the main screen.
            case R.id.layout_home: {
                activity.popupMenu.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } break;

            // Share: hides the menu before showing the activity's share dialog; other ids are
            // ignored.
            case R.id.layout_share: {
                activity.popupMenu.dismiss();
                activity.shareDialog.show();
            } break;
        }
    }
}
