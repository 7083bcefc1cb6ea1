/*
 * Focus handler for the issue details page: when the watched view loses focus, it dismisses the
 * activity's popupWindow.
 */
package com.jallevo.zhbc;

import android.view.View;

/**
 * 期刊详情页焦点改变监听器
 */
class IssueInfoFocusListener implements View.OnFocusChangeListener
{
    /** 活动 */
    final IssueInfoActivity activity;

    /**
     * 期刊详情页焦点改变监听器构造函数
     * @param activity 活动
     */
    IssueInfoFocusListener(final IssueInfoActivity activity)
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
