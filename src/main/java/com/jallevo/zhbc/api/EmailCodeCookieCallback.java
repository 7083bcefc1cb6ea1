/*
 * Header listener attached by MemberApi.sendEmailCode: when a Set-Cookie header arrives, its first
 * name=value pair goes to AppCache for the later email-update request.
 */
package com.jallevo.zhbc.api;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.request.HeaderListener;
import com.jallevo.zhbc.app.AppCache;

/**
 * 保存邮箱验证码请求返回的<code>Cookie</code>值
 */
final class EmailCodeCookieCallback implements HeaderListener {

    @Override
    public void onHeader(String name, String value) {
        LSCLog.logDebug("name=" + name);

        if (name.equals("Set-Cookie")) {
            AppCache.setCaptchaCookie(value.split(";")[0]);
        }
    }
}
