// Stand-in for the Weibo SDK's WeiboShareSDK (a share and sign-in service): the handle it makes
// keeps the last post in lastRequest and reports the sign-in that goes with the post complete to
// the listener; nothing leaves the device.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public final class WeiboShareSDK {

    /** The last post requested; null before any. */
    public static volatile SendMultiMessageToWeiboRequest lastRequest;

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new Api();
    }

    private static final class Api implements IWeiboShareAPI {

        @Override
        public boolean registerApp() {
            return true;
        }

        /**
         * Without a token the post implies a sign-in: the answer then carries a new token,
         * otherwise the one sent.
         */
        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request,
                                   AuthInfo authInfo, String token, final WeiboAuthListener listener) {
            lastRequest = request;
            final Bundle answer = new Bundle();
            answer.putString("access_token", token.isEmpty() ? "token-" + request.transaction : token);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Only onComplete is ever called here, while the Weibo SDK calls onCancel or
                    // onWeiboException when the user backs out or the request fails.
                    listener.onComplete(answer);
                }
            });
            return true;
        }
    }
}
