// Stand-in for the Weibo SDK's Oauth2AccessToken: a signed-in user's id and access token, with
// the time (epoch millis) it expires.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {

    private final String uid;
    private final String token;
    private final long expiresTime;

    public Oauth2AccessToken(String uid, String token, long expiresTime) {
        this.uid = uid;
        this.token = token;
        this.expiresTime = expiresTime;
    }

    /**
     * Reads "uid", "access_token" and "expires_in" (seconds from now) of a sign-in answer; null
     * when it holds no token.
     */
    public static Oauth2AccessToken parseAccessToken(Bundle values) {
        if (values == null) {
            return null;
        }
        String token = values.getString("access_token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        long expiresTime = 0;
        String expiresIn = values.getString("expires_in");
        if (expiresIn != null && !expiresIn.isEmpty()) {
            try {
                expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
            } catch (NumberFormatException e) {
                expiresTime = 0;
            }
        }
        return new Oauth2AccessToken(values.getString("uid"), token, expiresTime);
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
