/*
 * Click handler for the issue details popup menu that dispatches on the clicked view's id.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

/**
 * 期刊详情页菜单点击监听器
 */
class IssueInfoMenuClickListener implements View.OnClickListener
{
    /** 活动 */
    final IssueInfoActivity activity;

    /**
     * 期刊详情页菜单点击监听器构造函数
     * @param activity 活动
     */
    IssueInfoMenuClickListener(final IssueInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            // Home: dismisses the popup, starts MainActivity and finishes this page so it does not
            // remain underneath.
            case R.id.layout_home: {
                activity.popupWindow.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } break;

            // Share: dismisses the popup before showing the share dialog; other ids are ignored.
            case R.id.layout_share: {
                activity.popupWindow.dismiss();
                activity.shareDialog.show();
            } break;
        }
    }
}
