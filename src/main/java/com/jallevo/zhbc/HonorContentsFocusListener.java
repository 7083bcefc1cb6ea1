/*
 * Focus handler for the honor details page: when the watched view loses focus, it dismisses the
 * activity's popupMenu.
 */
package com.jallevo.zhbc;

import android.view.View;

/**
 * 荣誉详情页焦点改变监听器
 */
class HonorContentsFocusListener implements View.OnFocusChangeListener
{
    /** 活动 */
    final HonorContentsActivity activity;

    /**
     * 荣誉详情页焦点改变监听器构造函数
     * @param activity 活动
     */
    HonorContentsFocusListener(final HonorContentsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus)
    {
        // Gaining focus does nothing, so the menu is only hidden and never shown here.
        if (!hasFocus)
            activity.popupMenu.dismiss();
    }
}
