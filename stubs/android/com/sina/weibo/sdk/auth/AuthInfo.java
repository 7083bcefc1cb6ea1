// Stand-in for the Weibo SDK's AuthInfo: names the app a sign-in is for (redirect URL and scope
// are taken and not used).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
