/*
 * Sets ImageActivity's title to the one-based page number over the size of activity.thumbs for the
 * resource-mode pager.
 */
package com.jallevo.zhbc;

import com.jallevo.slideview.SlideView;

/**
 * 图片浏览页图片显示器页面选择监听器
 */
class ImageResourcePageSelectListener implements SlideView.OnSlidePageSelectedListener
{
    /** 活动 */
    final ImageActivity activity;

    /**
     * 图片浏览页图片显示器页面选择监听器构造函数
     * @param activity 活动
     */
    ImageResourcePageSelectListener(final ImageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSlidePageSelected(final int position)
    {
        // Counts thumbs rather than images; position 2 with 4 thumbs shows "3/4".
        String title = (position + 1) + "/" + activity.thumbs.size();

        // thumbs stays empty until request 0 succeeds, and ImageActivity calls this with position
        // 0 only after filling it.
        activity.setTitle(title);
    }
}
