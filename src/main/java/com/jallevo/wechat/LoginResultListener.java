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
                e.printStackTrace();
            }
            activity.onOpenIdReceived(openId);
        } else {
            activity.onAuthFailed(3);
        }
    }

    final WeChatEntryActivity activity;
}
