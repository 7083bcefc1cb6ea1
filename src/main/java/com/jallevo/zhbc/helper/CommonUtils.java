/*
 * Stateless static helpers for null-safe text, date trimming, HTML stripping, image URL building,
 * pattern checks and screen size, plus pass-throughs to the image setting and the network state.
 */
package com.jallevo.zhbc.helper;

import android.content.res.Configuration;
import android.text.Html;

import com.jallevo.lscframe.request.NetworkHelper;
import com.jallevo.lscframe.ui.BaseApplication;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.app.AppCache;

import java.util.regex.Pattern;

/**
 * 通用工具：文本、图片开关、网络、格式校验
 */
public final class CommonUtils {

    /**
     * Exactly 11 digits starting with 1, with nothing before or after: 12345678901 matches,
     * 2345678901 does not.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private CommonUtils() {
    }

    /**
     * null 变为空串，其余原样返回
     */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    /**
     * 是否加载网络图片，跟随设置页的图片开关
     */
    public static boolean shouldLoadImage() {
        return AppCache.isShowImage();
    }

    public static boolean isNetworkAvailable() {
        return NetworkHelper.isNetworkConnected();
    }

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * 日期部分：“2016-05-04 10:20:30.0” 得 “2016-05-04”
     */
    public static String formatDate(String time) {
        // Trimming first keeps a leading space from making indexOf return 0 and the result empty.
        String text = safeString(time).trim();
        int space = text.indexOf(' ');
        // Text with no space, such as 2016-05-04, comes back whole; null gives an empty string.
        return space < 0 ? text : text.substring(0, space);
    }

    /**
     * 到分钟：“2016-05-04 10:20:30.0” 得 “2016-05-04 10:20”，只有日期时原样返回
     */
    public static String formatTime(String time) {
        String text = safeString(time).trim();
        // The date must be followed by a space at index 10 and at least one character past the
        // minutes; 2016-05-04 10:20, at exactly 16 characters, is returned unchanged.
        return text.length() > 16 && text.charAt(10) == ' ' ? text.substring(0, 16) : text;
    }

    /**
     * 描述可能带 HTML 标签，显示为纯文本
     */
    public static String formatDescription(String description) {
        // Html.fromHtml ends block elements with newlines, so trim removes the trailing blank
        // lines, and entities are decoded.
        return Html.fromHtml(safeString(description)).toString().trim();
    }

    /**
     * 完整地址原样返回，相对路径接到图片目录后
     */
    public static String buildPicUrl(String path) {
        String text = safeString(path);
        // The http prefix also covers https; anything else, including an empty string from null,
        // is passed to BookApi.getBookImageUrl.
        return text.startsWith("http") ? text : BookApi.getBookImageUrl(text);
    }

    /**
     * 屏幕尺寸为 large 及以上
     */
    public static boolean isLargeScreen() {
        Configuration config = BaseApplication.appContext.getResources().getConfiguration();
        // The size bits are masked out of screenLayout and compared as ordered values, so both
        // large and xlarge pass.
        return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
