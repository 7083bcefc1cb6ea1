/*
 * Focus handler for the issue introduction page: when the watched view loses focus, it dismisses
 * the activity's popupWindow.
 */
package com.jallevo.zhbc;

import android.view.View;

/**
 * 期刊简介页焦点改变监听器
 */
class IssueIntroFocusListener implements View.OnFocusChangeListener
{
    /** 活动 */
    final IssueIntroductionActivity activity;

    /**
     * 期刊简介页焦点改变监听器构造函数
     * @param activity 活动
     */
    IssueIntroFocusListener(final IssueIntroductionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus)
    {
        if (!hasFocus)
            activity.popupWindow.dismiss();
    }
}
