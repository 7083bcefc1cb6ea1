/*
 * Sets ImageActivity's title to the one-based page number over the size of activity.images for the
 * pager in second-hand mode.
 */
package com.jallevo.zhbc;

import com.jallevo.slideview.SlideView;

/**
 * 图片浏览页图片显示器页面选择监听器
 */
class ImageOldBookPageSelectListener implements SlideView.OnSlidePageSelectedListener
{
    /** 活动 */
    final ImageActivity activity;

    /**
     * 图片浏览页图片显示器页面选择监听器构造函数
     * @param activity 活动
     */
    ImageOldBookPageSelectListener(final ImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSlidePageSelected(final int position)
    {
        // Positions start at 0, so position 4 with 5 images shows "5/5".
        String title = (position + 1) + "/" + activity.images.size();

        // images holds only the non-empty picture slots, so the total can be less than five.
        activity.setTitle(title);
    }
}
