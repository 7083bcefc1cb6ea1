package com.jallevo.lscframe.model;

/**
 * @Description 请求结果回调接口
 */

public interface ResponseCallback {

    /**
     * 请求结果回调
     * @param tag 区分不同请求的标签
     * @param model 处理得到的结果，若为空则请求出错或结果解析失败
     */
    boolean onResult(int tag, BaseModel2 model);
}
