// Stand-in for the Weibo SDK's AuthInfo: names the app a sign-in is for (its values are taken and
// not used).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
