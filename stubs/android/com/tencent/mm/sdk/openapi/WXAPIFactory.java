// Stand-in for the WeChat SDK's WXAPIFactory (a share and sign-in service): the handle it makes
// keeps the last request in lastRequest; nothing leaves the device and no answer comes back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class WXAPIFactory {

    /** The last request sent (e.g. a SendMessageToWX.Req); null before any. */
    public static volatile BaseReq lastRequest;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api();
    }

    private static final class Api implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            lastRequest = req;
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // The handler is never called here, while the WeChat SDK passes the intent's request
            // or answer to it.
            return true;
        }
    }
}
