/*
 * Handles a tap in the news share dialog: positions 0 to 4 share the current article to QQ, QQ
 * zone, a WeChat chat, WeChat moments and Weibo, and any tap closes the dialog. Every target gets
 * the title of activity.newsEntry and the article page built from activity.contentId, so both must
 * be set before the dialog is shown.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;

import com.jallevo.qq.QqManager;
import com.jallevo.wechat.WeChatManager;
import com.jallevo.weibo.WeiboShareManager;
import com.jallevo.zhbc.api.WapUrlBuilder;
import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.ArrayList;

class NewsShareItemListener implements OnItemClickListener {

    final NewsDetailActivity activity;
    final AlertDialog dialog;

    NewsShareItemListener(NewsDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        // A position outside 0 to 4 shares nothing but still closes the dialog.
        switch (position) {
            // QQ分享
            case 0:
                QqManager.getInstance().shareToQq(activity, activity.newsEntry.getNewsTitle(), WapUrlBuilder.getNewsInfoUrl(activity.contentId), null, activity.getString(R.string.app_name), null);
                break;
            // QQ空间
            case 1:
                // The image list is passed empty.
                ArrayList<String> list = new ArrayList<>();
                QqManager.getInstance().shareToQqWithImages(activity, activity.newsEntry.getNewsTitle(), WapUrlBuilder.getNewsInfoUrl(activity.contentId), list, null);
                break;
            // 微信
            case 2:
                WeChatManager.getInstance().shareToSession(WapUrlBuilder.getNewsInfoUrl(activity.contentId), activity.newsEntry.getNewsTitle(), "", R.mipmap.ic_launcher);
                break;
            // 朋友圈
            case 3:
                WeChatManager.getInstance().shareToTimeline(WapUrlBuilder.getNewsInfoUrl(activity.contentId), activity.newsEntry.getNewsTitle(), "", R.mipmap.ic_launcher);
                break;
            // 微博
            case 4:
                // Weibo gets plain text, so title and URL are joined with a space and kept in
                // shareText.
                activity.shareText = activity.newsEntry.getNewsTitle() + " " + WapUrlBuilder.getNewsInfoUrl(activity.contentId);
                WeiboShareManager.getInstance().shareText(activity, activity.shareText);
                break;
        }
        // Dismissed after the share call returns, for every position.
        dialog.dismiss();
    }
}
