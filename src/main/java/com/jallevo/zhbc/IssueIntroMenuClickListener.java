/*
 * Click handler for the issue introduction popup menu that dispatches on the clicked view's id.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

/**
 * 期刊简介页菜单点击监听器
 */
class IssueIntroMenuClickListener implements View.OnClickListener
{
    /** 活动 */
    final IssueIntroductionActivity activity;

    /**
     * 期刊简介页菜单点击监听器构造函数
     * @param activity 活动
     */
    IssueIntroMenuClickListener(final IssueIntroductionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        switch (v.getId())
        {
            // Home: dismisses the popup, opens MainActivity and finishes this page.
            case R.id.layout_home: {
                activity.popupWindow.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } break;

            // Share only dismisses the popup, and no share dialog is opened from here.
            case R.id.layout_share: {
                activity.popupWindow.dismiss();
            } break;
        }
    }
}
