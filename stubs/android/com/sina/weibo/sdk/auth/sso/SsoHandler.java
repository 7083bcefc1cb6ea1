// Stand-in for the Weibo SDK's SsoHandler: passes on the result of a sign-in activity (the app
// never starts one, so there is nothing to pass).
package com.sina.weibo.sdk.auth.sso;

import android.content.Intent;

public class SsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
