/*
 * View click handler for the main page that dismisses the AlertDialog passed at construction,
 * whichever view is clicked, and does not finish MainActivity.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.view.View;

/**
 * 主页关闭按钮点击监听器
 */
class MainDismissClickListener implements View.OnClickListener
{
    /** 活动 */
    final MainActivity activity;
    /** 对话框 */
    final AlertDialog dialog;

    /**
     * 主页关闭按钮点击监听器构造函数
     * @param activity 活动
     * @param dialog 对话框
     */
    MainDismissClickListener(final MainActivity activity, final AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v)
    {
        dialog.dismiss();
    }
}
