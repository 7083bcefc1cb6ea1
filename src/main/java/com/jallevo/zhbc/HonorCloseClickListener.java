/*
 * Dialog button handler for the honor page: it dismisses the clicked dialog and then finishes the
 * honor activity passed to its constructor, closing that screen.
 */
package com.jallevo.zhbc;

import android.content.DialogInterface;

/**
 * 荣誉页关闭按钮点击监听器
 */
class HonorCloseClickListener implements DialogInterface.OnClickListener
{
    /** 活动 */
    final HonorActivity activity;

    /**
     * 荣誉页关闭按钮点击监听器构造函数
     * @param activity 活动
     */
    HonorCloseClickListener(final HonorActivity activity)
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
