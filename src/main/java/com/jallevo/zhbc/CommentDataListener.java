/*
 * Callback that a host implements to receive a comment list's type and rData.
 */
package com.jallevo.zhbc;

public interface CommentDataListener {
    void onDataLoaded(String type, String data);
}
