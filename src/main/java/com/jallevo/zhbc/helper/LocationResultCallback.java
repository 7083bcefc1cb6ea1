package com.jallevo.zhbc.helper;

/**
 * 定位结果回调
 */
public interface LocationResultCallback {

    /**
     * @param success 是否取得位置；失败时其余参数为空串和 0
     */
    void onLocationResult(boolean success, String city, String district, double latitude, double longitude);
}
