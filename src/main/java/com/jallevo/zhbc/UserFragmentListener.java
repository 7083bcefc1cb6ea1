package com.jallevo.zhbc;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity.
 */
public interface UserFragmentListener {
    /**
     * 从其他Activity(如登陆页)请求刷新
     *
     */
    void onRefreshRequested();
}
