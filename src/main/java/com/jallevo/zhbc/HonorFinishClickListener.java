/*
 * Dialog button handler for the honor page: it dismisses the clicked dialog, then finishes the
 * honor activity given at construction.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

/**
 * 荣誉页关闭按钮点击监听器
 */
class HonorFinishClickListener implements DialogInterface.OnClickListener
{
    /** 活动 */
    final HonorActivity activity;

    /**
     * 荣誉页关闭按钮点击监听器构造函数
     * @param activity 活动
     */
    HonorFinishClickListener(final HonorActivity activity)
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
