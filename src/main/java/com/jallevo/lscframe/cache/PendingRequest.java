/*
 * Holds one queued request together with its caller-chosen tag and callback, so that the
 * dispatcher can find the entry by id when the result arrives.
 */
package com.jallevo.lscframe.cache;

import com.jallevo.lscframe.model.ResponseCallback;
import com.jallevo.lscframe.request.Request;

/**
 * 等待请求封装
 */

class PendingRequest {

    /**
     * Compared against the id passed to onResult to pick this entry from the pool.
     */
    int requestId;   //请求编号
    int tag; //操作标签（此标签由用户界定，此处只负责将此标签返回至回调函数中，RequestDispatcher未使用该字段）
    Request request; //请求内容
    ResponseCallback callback;   //请求结束回调
    final RequestDispatcher dispatcher;  //所属分发器

    public PendingRequest(RequestDispatcher dispatcher, Request request,
                          ResponseCallback callback, int requestId, int tag) {

        this.dispatcher = dispatcher;
        this.request = request;
        this.callback = callback;
        this.requestId = requestId;
        this.tag = tag;
    }
}
