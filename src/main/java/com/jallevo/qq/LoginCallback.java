package com.jallevo.qq;

/**
 * Held in QqManager.loginCallback. Results are discarded while it is null.
 */
public interface LoginCallback {
    // resultCode: 0-success, 1-cancel, 2-error
    // openId is available only when resultCode==0
    void onResult(int resultCode, String openId);
}
