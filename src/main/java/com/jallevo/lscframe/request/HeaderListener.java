/*
 * Gets each response header name and value after a successful get or post.
 */
package com.jallevo.lscframe.request;

/**
 * @Description 请求报头监听器
 */

public interface HeaderListener {

    void onHeader(String name, String value);
}
