/*
 * Dialog button handler for the honor details page: it dismisses the clicked dialog first and then
 * finishes the honor details activity given at construction, so one press leaves the screen.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

/**
 * 荣誉详情页关闭按钮点击监听器
 */
class HonorContentsCloseClickListener implements DialogInterface.OnClickListener
{
    /** 活动 */
    final HonorContentsActivity activity;

    /**
     * 荣誉详情页关闭按钮点击监听器构造函数
     * @param activity 活动
     */
    HonorContentsCloseClickListener(final HonorContentsActivity activity)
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
