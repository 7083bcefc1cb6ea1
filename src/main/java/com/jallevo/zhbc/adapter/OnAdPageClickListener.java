package com.jallevo.zhbc.adapter;

/**
 * 广告页点击监听器
 */
public interface OnAdPageClickListener {
    /**
     * 点击广告页
     * @param index 广告页的位置
     */
    public void onPageClick(int index);
}
