// Stand-in for the WeChat SDK's SendAuth: the answer to a sign-in, carrying its code (the app
// never starts a sign-in; only the answer type is named).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Resp extends BaseResp {
        public String code;
    }
}
