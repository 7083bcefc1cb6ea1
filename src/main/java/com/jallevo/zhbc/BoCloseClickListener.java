/*
 * Dialog button handler for the Bo page: it closes the dialog that was clicked and then finishes
 * the activity it was built with, so the button leaves that screen.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

/**
 * Bo 页关闭按钮点击监听器
 */
class BoCloseClickListener implements DialogInterface.OnClickListener
{
    /** 活动 */
    final BoActivity activity;

    /**
     * Bo 页关闭按钮点击监听器构造函数
     * @param activity 活动
     */
    BoCloseClickListener(final BoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
        activity.finish();
    }
}
