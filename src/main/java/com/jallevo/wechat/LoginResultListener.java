/*
 * Reads the openid from a token reply and reports either the id or result code 3 to the entry
 * activity. It runs on OkHttp's callback thread, so the activity methods are called off the main
 * thread.
 */
package com.jallevo.wechat;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultListener implements JsonResultListener {

    LoginResultListener(WeChatEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JSONObject json) {
        if (json != null) {
            String openId = null;
            try {
                openId = json.getString("openid");
            } catch (JSONException e) {
                // An error reply (e.g. an expired or reused code) has no openid.
                e.printStackTrace();
                activity.onResultCode(3);
                return;
            }
            activity.onOpenIdReceived(openId);
        } else {
            activity.onResultCode(3);
        }
    }

    final WeChatEntryActivity activity;
}
