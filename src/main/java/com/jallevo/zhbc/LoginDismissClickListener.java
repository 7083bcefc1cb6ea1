/*
 * Dialog button handler for the login page that only dismisses the clicked dialog, leaving the
 * login activity open.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

/**
 * 登录页关闭按钮点击监听器
 */
class LoginDismissClickListener implements DialogInterface.OnClickListener
{
    /** 活动 */
    final LoginActivity activity;

    /**
     * 登录页关闭按钮点击监听器构造函数
     * @param activity 活动
     */
    LoginDismissClickListener(final LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }
}
