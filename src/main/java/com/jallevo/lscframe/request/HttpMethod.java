/*
 * The two HTTP methods a built Request can carry.
 */
package com.jallevo.lscframe.request;

/**
 * @Description Http请求方法
 */

public enum HttpMethod {

    GET,
    POST
}
