/*
 * Base activity that receives WeChat SDK callbacks. On each resume it passes its intent to the
 * SDK. For a login response it exchanges the returned code for an openid over HTTP before
 * reporting to the subclass, which implements the two result methods.
 */
package com.jallevo.wechat;

import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public abstract class WeChatEntryActivity extends AppCompatActivity {

    /**
     * A granted login does not report code 0. Success arrives later through onOpenIdReceived, or
     * as code 3 if the token request fails.
     */
    void handleAuthResponse(SendAuth.Resp response) {
        String tokenUrl;
        switch (response.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                onResultCode(2);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The token request combines the app id and app secret held by WeChatManager with
                // the one-time code from the response.
                tokenUrl =
                        "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WeChatManager.getInstance().getAppId()
                                + "&secret=" + WeChatManager.getInstance().getAppSecret() + "&code=" + response.code
                                + "&grant_type=authorization_code";
                JsonFetcher.getInstance().fetch(tokenUrl, new LoginResultListener(this));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                onResultCode(1);
                break;
            default:
                onResultCode(3);
                break;
        }
    }

    // Result code: 0 success, 1 cancelled by user, 2 denied, 3 other error
    protected abstract void onResultCode(int resultCode);

    protected abstract void onOpenIdReceived(String openId);

    @Override
    protected void onResume() {
        super.onResume();
        // Incoming SDK responses reach WeChatEventHandler, which calls back into this activity.
        WeChatManager.getInstance().handleIntent(this, handler);
    }

    private IWXAPIEventHandler handler = new WeChatEventHandler(this);
}
