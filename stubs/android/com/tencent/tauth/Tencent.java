// Stand-in for the QQ SDK's Tencent entry point (a share and sign-in service): a share is kept in
// lastShare / lastShareType and reported complete to the listener; nothing leaves the device.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    /** lastShareType value of a share to a QQ chat (a(Activity, Bundle, IUiListener)). */
    public static final String SHARE_TO_QQ = "qq";
    /** lastShareType value of a share to QZone (b(Activity, Bundle, IUiListener)). */
    public static final String SHARE_TO_QZONE = "qzone";

    /** The parameters of the last share, as the app built them; null before any. */
    public static volatile Bundle lastShare;
    /** SHARE_TO_QQ or SHARE_TO_QZONE for lastShare; null before any. */
    public static volatile String lastShareType;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Shares a link to a QQ chat. */
    public void a(Activity activity, Bundle params, IUiListener listener) {
        share(SHARE_TO_QQ, params, listener);
    }

    /** Shares a link to QZone. */
    public void b(Activity activity, Bundle params, IUiListener listener) {
        share(SHARE_TO_QZONE, params, listener);
    }

    /** Takes the access token of a sign-in (nothing here reads it). */
    public void a(String accessToken, String expiresIn) {
    }

    /** Takes the open id of a sign-in (nothing here reads it). */
    public void a(String openId) {
    }

    private void share(String type, Bundle params, final IUiListener listener) {
        lastShare = params;
        lastShareType = type;
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The listener always gets onComplete, posted to the main looper, with only ret 0; onError
        // and onCancel never come, whereas the QQ SDK reports the QQ app's outcome, cancellation
        // included.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
