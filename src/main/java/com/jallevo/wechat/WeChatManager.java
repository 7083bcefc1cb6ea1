/*
 * Wraps the WeChat SDK API for one app id. init builds the single instance and registers the app;
 * after that the instance shares web pages to a chat or the timeline and passes incoming intents
 * to the SDK. WeChatEntryActivity reads the app id and secret it holds to build the login token
 * request.
 */
package com.jallevo.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public final class WeChatManager {

    public void shareToSession(String url, String title, String description, @DrawableRes int thumbRes) {
        shareWebpage(url, title, description, thumbRes, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * Builds a web-page message with a thumbnail decoded from the drawable resource, gives it a
     * new transaction id and sends it to the given scene.
     */
    private void shareWebpage(
            String url, String title, String description, @DrawableRes int  thumbRes, int scene) {
        if (url == null || url.isEmpty()) return;

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = compressBitmap(BitmapFactory.decodeResource(resources, thumbRes), true);

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = createTransactionId();
        request.message = message;
        request.scene = scene;
        api.sendReq(request);
    }

    /**
     * Returns null until init has been called.
     */
    public static WeChatManager getInstance() {
        return instance;
    }


    public String getAppId() {
        return appId;
    }

    public void shareToTimeline(String url, String title, String description, @DrawableRes int thumbRes) {
        shareWebpage(url, title, description, thumbRes, SendMessageToWX.Req.WXSceneTimeline);
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * Each call replaces the instance, creating and registering a new API object.
     */
    public static void init(Context context, String appId, String appSecret) {
        instance = new WeChatManager(context, appId, appSecret);
    }

    private WeChatManager(Context context, String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
        resources = context.getResources();
        // Registration happens in the constructor, so it always comes before any share or intent
        // call can reach the API.
        api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
    }

    protected void handleIntent(Activity activity, IWXAPIEventHandler handler) {
        api.handleIntent(activity.getIntent(), handler);
    }

    /**
     * Encodes the bitmap as PNG bytes for the message thumbnail. With recycle true the bitmap's
     * pixels are freed right after encoding, so the caller must not use it again.
     */
    private byte[] compressBitmap(Bitmap image, boolean recycle) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, os);
        if (recycle) {
            image.recycle();
        }
        byte[] bytes = os.toByteArray();
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    @NonNull
    private String createTransactionId() {
        // Joins a fixed prefix, the hash of the class name and the current time in milliseconds,
        // so ids differ only by the time part.
        return "LSC" + getClass().getName().hashCode() + System.currentTimeMillis();
    }

    private IWXAPI api;
    private String appId;
    private String appSecret;
    /**
     * Kept from the init context so thumbnails can be decoded later without one.
     */
    private final Resources resources;
    private static WeChatManager instance = null;
}
