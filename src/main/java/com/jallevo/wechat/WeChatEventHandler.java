/*
 * Bridges WeChat SDK callbacks to WeChatEntryActivity. Login responses go to handleAuthResponse,
 * and every other response is mapped straight to a result code.
 */
package com.jallevo.wechat;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

class WeChatEventHandler implements IWXAPIEventHandler {

    WeChatEventHandler(WeChatEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            activity.handleAuthResponse((SendAuth.Resp) resp);
        } else {
            // The mapping matches handleAuthResponse, except that success reports 0 here because
            // no token exchange follows.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    activity.onResultCode(2);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    activity.onResultCode(0);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    activity.onResultCode(1);
                    break;
                default:
                    activity.onResultCode(3);
                    break;
            }
        }
    }

    final WeChatEntryActivity activity;
}
