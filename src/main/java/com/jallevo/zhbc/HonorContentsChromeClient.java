/*
 * Chrome client for the honor details web view that only stores its activity and overrides
 * nothing, so WebChromeClient's default behaviour applies.
 */
package com.jallevo.zhbc;

import android.webkit.WebChromeClient;

/**
 * 荣誉详情页网页查看器客户端
 */
class HonorContentsChromeClient extends WebChromeClient
{
    /** 活动 */
    final HonorContentsActivity activity;

    /**
     * 荣誉详情页网页查看器客户端构造函数
     * @param activity 活动
     */
    HonorContentsChromeClient(final HonorContentsActivity activity)
    {
        this.activity = activity;
    }
}
