/*
 * Keeps one process-wide QqManager wrapping a Tencent object built from the app id, plus one login
 * listener and one share listener bound to it. init must run before getInstance, which returns
 * null until then, and each init replaces the earlier instance. Both share methods pack their
 * arguments into a Bundle under the SDK's key names. They pass it to tencent with the activity and
 * the shared share listener, and leave optional values out of the Bundle when they are null.
 */
package com.jallevo.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QqManager {
    private static QqManager instance;

    /**
     * Package-visible so QqLoginListener can pass the parsed login fields to it.
     */
    Tencent tencent;

    /**
     * Read by QqLoginListener on every result; while null, login results are dropped.
     */
    LoginCallback loginCallback = null;

    /**
     * Field initializers run before the constructor body, so both listeners receive this before
     * tencent is assigned; they only read the manager later, inside callbacks.
     */
    private IUiListener loginListener = new QqLoginListener(this);
    private IUiListener shareListener = new QqShareListener(this);

    private QqManager(Context context, String appId) {
        tencent = Tencent.createInstance(appId, context);
    }

    public static QqManager getInstance() {
        return instance;
    }

    public static void init(@NonNull Context context, @NonNull String appId) {
        instance = new QqManager(context, appId);
    }

    /**
     * QQ分享1张图片 & 1个跳转链接
     *
     * @param title     分享的标题
     * @param targetUrl 分享跳转URL
     * @param imageUrl  选填, 图片URL
     * @param appName   选填, App名称
     * @param summary   选填, 分享的消息摘要
     */
    public void shareToQq(@NonNull Activity activity, @NonNull String title, @NonNull String targetUrl,
                          @Nullable String imageUrl, @Nullable String appName, @Nullable String summary) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // 分享的标题
        params.putString("title", title);
        // 分享的消息摘要
        if (summary != null) {
            params.putString("summary", summary);
        }
        // 分享链接
        params.putString("targetUrl", targetUrl);
        // 分享图片URL
        if (imageUrl != null) {
            params.putString("imageUrl", imageUrl);
        }
        // App名称
        if (appName != null) {
            params.putString("appName", appName);
        }
        params.putInt("cflag", 2);
        tencent.a(activity, params, shareListener);
    }

    /**
     * QQ分享多张图片
     *
     * @param url      分享跳转URL
     * @param imgs     选填, 图片列表
     * @param summary  选填, 分享的消息摘要
     */
    public void shareToQqWithImages(@NonNull Activity activity, @NonNull String title, @NonNull String url,
                                    @Nullable ArrayList<String> imgs, @Nullable String summary) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        if (summary != null) {
            params.putString("summary", summary);
        }
        params.putString("targetUrl", url);
        if (imgs != null) {
            // Unlike shareToQq, the imageUrl key here holds a string list instead of a single
            // string, and it is omitted when imgs is null.
            params.putStringArrayList("imageUrl", imgs);
        }
        tencent.b(activity, params, shareListener);
    }
}
