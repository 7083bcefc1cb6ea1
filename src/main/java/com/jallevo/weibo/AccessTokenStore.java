/*
 * Saves and restores a Weibo token string under one key in a private preferences file. Only the
 * token string is kept, so a restored Oauth2AccessToken is built from that string alone.
 */
package com.jallevo.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token between runs, in the app's private SharedPreferences.
 */
public final class AccessTokenStore {

    private static final String PREFERENCES_NAME = "weibo_access_token";
    private static final String KEY_ACCESS_TOKEN = "access_token";

    private AccessTokenStore() {
    }

    /** Saves the token, replacing the one saved before. */
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value. The token argument must be non-null.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_ACCESS_TOKEN, token.getToken())
                .apply();
    }

    /** The saved token, or null when none was saved. */
    public static Oauth2AccessToken readAccessToken(Context context) {
        String token = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(KEY_ACCESS_TOKEN, null);
        // Each call builds a new token object from the stored string.
        return token == null ? null : new Oauth2AccessToken(token);
    }
}
