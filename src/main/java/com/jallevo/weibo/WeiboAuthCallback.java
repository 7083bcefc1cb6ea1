/*
 * Receives the result of the Weibo authorization that shareText starts. On completion it parses
 * the returned Bundle into an Oauth2AccessToken and writes it through AccessTokenStore, so a later
 * shareText can read it back. Cancellation and exceptions are ignored.
 */
package com.jallevo.weibo;

import android.app.Activity;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {

    final WeiboShareManager manager;
    final Activity activity;

    WeiboAuthCallback(WeiboShareManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle bundle) {
        Oauth2AccessToken oauth2AccessToken = Oauth2AccessToken.parseAccessToken(bundle);
        // 保存授权信息
        AccessTokenStore.writeAccessToken(activity.getApplicationContext(), oauth2AccessToken);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWeiboException(WeiboException e) {
    }
}
