// Stand-in for the Weibo SDK's Oauth2AccessToken: a signed-in user's access token.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {

    private final String token;

    public Oauth2AccessToken(String token) {
        this.token = token;
    }

    /** Reads the "access_token" of a sign-in answer. */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        // Only the token is read here, while the Weibo SDK also reads the uid and expiry.
        return new Oauth2AccessToken(values.getString("access_token"));
    }

    public String getToken() {
        return token;
    }
}
