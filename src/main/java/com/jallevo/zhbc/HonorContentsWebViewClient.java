/*
 * Web view client for the honor details page that claims every URL load request as handled.
 */
package com.jallevo.zhbc;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 荣誉详情页网页查看器客户端
 */
class HonorContentsWebViewClient extends WebViewClient
{
    /** 活动 */
    final HonorContentsActivity activity;

    /**
     * 荣誉详情页网页查看器客户端构造函数
     * @param activity 活动
     */
    HonorContentsWebViewClient(final HonorContentsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url)
    {
        // Returning true stops the WebView from loading the requested URL, and nothing else is
        // done with it, so links inside the page do not navigate.
        return true;
    }
}
