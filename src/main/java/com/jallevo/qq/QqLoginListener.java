/*
 * Turns the QQ SDK's login callbacks into one LoginCallback.onResult call on the manager's
 * loginCallback: 1 on cancel, and 2 on an SDK error, a null or empty response or a missing field.
 * Otherwise it reports 0 with the openid. Each path first checks loginCallback for null, so
 * nothing is reported while no callback is set. When all three response fields are non-empty, they
 * are passed to the manager's shared tencent object before the result is reported.
 */
package com.jallevo.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements IUiListener {

    final QqManager manager;

    QqLoginListener(QqManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel() {
        System.out.println("QQ login cancel.");
        if (manager.loginCallback != null) {
            manager.loginCallback.onResult(1, null);
        }
    }

    @Override
    public void onComplete(Object response) {
        System.out.println("QQ login complete.");
        if (response == null) {
            if (manager.loginCallback != null) {
                manager.loginCallback.onResult(2, null);
            }
            return;
        }
        JSONObject jsonResponse = (JSONObject) response;
        // An empty JSON object is treated like a null response, so getString is never reached on
        // it.
        if (jsonResponse.length() < 1) {
            if (manager.loginCallback != null) {
                manager.loginCallback.onResult(2, null);
            }
            return;
        }
        String accessToken = null, expiresIn = null, openId = null;
        try {
            // getString throws JSONException for an absent key, so a missing field skips the
            // tencent calls and the success report and ends in the catch with code 2.
            accessToken = jsonResponse.getString("access_token");
            expiresIn = jsonResponse.getString("expires_in");
            openId = jsonResponse.getString("openid");
            if (!accessToken.isEmpty() && !expiresIn.isEmpty() && !openId.isEmpty()) {
                manager.tencent.a(accessToken, expiresIn);
                manager.tencent.a(openId);
            }
            if (manager.loginCallback != null) {
                manager.loginCallback.onResult(0, openId);
            }
        } catch (JSONException e) {
            // response fields missing or malformed.
            e.printStackTrace();
            if (manager.loginCallback != null) {
                manager.loginCallback.onResult(2, null);
            }
        }
    }

    @Override
    public void onError(UiError error) {
        System.out.println("QQ login error.");
        // The error's two fields are printed before the error code is reported, because the
        // callback receives no detail.
        System.out.println(error.a);
        System.out.println(error.b);
        if (manager.loginCallback != null) {
            manager.loginCallback.onResult(2, null);
        }
    }
}
