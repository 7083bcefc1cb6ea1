/*
 * Shares plain text to Weibo through one process-wide instance that init builds from an app key
 * and a redirect URL. getInstance returns null until init runs. The constructor creates the share
 * API and registers the app with it once per instance. shareText wraps the text in a multi-message
 * request tagged with a new transaction string and reads any stored access token. It then sends
 * the request together with AuthInfo and a new WeiboAuthCallback, which stores whatever token the
 * auth step returns for the next call.
 */
package com.jallevo.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class WeiboShareManager {
    private static WeiboShareManager instance = null;

    private final String appKey;
    private final String redirectUrl;
    private IWeiboShareAPI shareApi;

    private WeiboMarker listener = null;
    private SsoHandler ssoHandler;

    private WeiboShareManager(Context context, String appKey, String redirectUrl) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;

        shareApi = WeiboShareSDK.createWeiboAPI(context, appKey);
        shareApi.registerApp();
    }

    public static WeiboShareManager getInstance() {
        return instance;
    }

    public static void init(@NonNull Context context, @NonNull String appKey, @NonNull String redirectUrl) {
        instance = new WeiboShareManager(context, appKey, redirectUrl);
    }

    /**
     * The class-name hash is fixed, so only the millisecond clock varies: a hash of -42 at 1500 ms
     * gives "LSC-421500", and two calls within the same millisecond return the same string.
     */
    private String createTransaction() {
        // 由类名的hash code和当前时间拼成transaction
        return "LSC" + getClass().getName().hashCode() + System.currentTimeMillis();
    }

    /**
     * Meant to receive the activity's onActivityResult arguments; it does nothing while ssoHandler
     * is null.
     */
    public void handleAuthResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public void shareText(Activity activity, String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = textObject;
        // 分享文本
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = createTransaction();
        request.multiMessage = weiboMessage;
        AuthInfo authInfo = new AuthInfo(activity, appKey, redirectUrl, "");
        // 读取上次保存的accessToken
        Oauth2AccessToken accessToken = AccessTokenStore.readAccessToken(activity.getApplicationContext());
        // With no stored token, the request is still sent, carrying an empty token instead of
        // null.
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        // A new callback is created per call so that it holds this call's activity for reaching
        // the application context.
        shareApi.sendRequest(activity, request, authInfo, token, new WeiboAuthCallback(this, activity));
    }
}
