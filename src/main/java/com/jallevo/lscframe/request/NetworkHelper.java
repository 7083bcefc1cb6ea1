/*
 * Answers whether a cellular, Wi-Fi or any network is connected, by asking the system connectivity
 * service through the application context. Each check logs its outcome at warn level. The cellular
 * and Wi-Fi checks look only at the active network. isNetworkConnected scans all networks and
 * returns true on the first one in CONNECTED state. Each of the three checks returns false when
 * the connectivity service is null. The media type constants are parsed once, when the class
 * loads, for use with request bodies.
 */
package com.jallevo.lscframe.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.squareup.okhttp.MediaType;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.ui.BaseApplication;

/**
 * @Description 检查网络状态的帮助类
 */

public final class NetworkHelper {

    //类型定义
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType PNG_MEDIA_TYPE = MediaType.parse("image/png");
    public static final MediaType JPEG_MEDIA_TYPE = MediaType.parse("image/jpeg");

    /**
     * Reads the static appContext on every call, so it must already be set before any check runs.
     */
    private static Object getSystemService(String name) {

        return BaseApplication.appContext.getSystemService(name);
    }

    public static boolean isCellularConnected() {

        boolean isConnected = false;

        ConnectivityManager cm = getConnectivityManager();
        if (cm == null) {
            LSCLog.logWarn("connectivity unavailable");
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Only the active network counts: a connected cellular link that is not the active one
            // still gives false.
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                LSCLog.logWarn("cellular connection available");
                isConnected = true;
            } else {
                LSCLog.logWarn("cellular connection unavailable");
            }
        }

        return isConnected;
    }

    public static boolean isNetworkConnected() {

        ConnectivityManager cm = getConnectivityManager();
        if (cm == null) {
            LSCLog.logWarn("connectivity unavailable");
        } else {
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo ni : infos) {
                    // The first CONNECTED entry of any type ends the scan with true.
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        LSCLog.logWarn(ni.getTypeName() + " connection available");
                        return true;
                    }
                }
            }
            // Reached when the array is null or no entry is CONNECTED.
            LSCLog.logWarn("network connection unavailable");
        }

        return false;
    }

    public static boolean isWifiConnected() {

        boolean isConnected = false;

        ConnectivityManager cm = getConnectivityManager();
        if (cm == null) {
            LSCLog.logWarn("connectivity unavailable");
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Like the cellular check, this looks only at the active network's type.
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                LSCLog.logWarn("wireless connection available");
                isConnected = true;
            } else {
                LSCLog.logWarn("wireless connection unavailable");
            }
        }

        return isConnected;
    }

    private static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
