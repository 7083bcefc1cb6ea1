/*
 * Item handler for the issue details share dialog: the position picks QQ, QQ with images, WeChat
 * session, WeChat timeline or Weibo. Each target shares the issue's content name and the link that
 * WapUrlBuilder builds from the periodical id. The dialog is dismissed after any click.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.qq.QqManager;
import com.jallevo.weibo.WeiboShareManager;
import com.jallevo.wechat.WeChatManager;
import com.jallevo.zhbc.api.WapUrlBuilder;
import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.ArrayList;

/**
 * 期刊详情分享项目点击监听器
 */
class IssueInfoShareListener implements OnItemClickListener
{
    /** 活动 */
    final IssueInfoActivity activity;
    /** 对话框 */
    final AlertDialog dialog;

    /**
     * 期刊详情分享项目点击监听器构造函数
     * @param activity 活动
     * @param dialog 对话框
     */
    IssueInfoShareListener(final IssueInfoActivity activity, final AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position)
    {
        switch (position)
        {
            case 0: {
                // The cover is passed as the QQ share image, with the app name as the extra label.
                QqManager.getInstance().shareToQq(activity, activity.issue.getContentName(), WapUrlBuilder.getPeriodicalInfoUrl(activity.issue.getPeriodicalId()), activity.issue.getCover(), activity.getString(R.string.app_name), null);
            } break;

            case 1: {
                ArrayList<String> urls = new ArrayList<>();

                // The image list holds the issue cover as its only entry.
                urls.add(activity.issue.getCover());

                QqManager.getInstance().shareToQqWithImages(activity, activity.issue.getContentName(), WapUrlBuilder.getPeriodicalInfoUrl(activity.issue.getPeriodicalId()), urls, null);
            } break;

            case 2: {
                // WeChat shares use the launcher icon resource as the thumbnail rather than the
                // cover.
                WeChatManager.getInstance().shareToSession(WapUrlBuilder.getPeriodicalInfoUrl(activity.issue.getPeriodicalId()), activity.issue.getContentName(), "", R.mipmap.ic_launcher);
            } break;

            case 3: {
                WeChatManager.getInstance().shareToTimeline(WapUrlBuilder.getPeriodicalInfoUrl(activity.issue.getPeriodicalId()), activity.issue.getContentName(), "", R.mipmap.ic_launcher);
            } break;

            case 4: {
                // The combined "name link" text is stored on activity.shareText, logged at debug
                // level and then passed to Weibo.
                activity.shareText = activity.issue.getContentName() + " " + WapUrlBuilder.getPeriodicalInfoUrl(activity.issue.getPeriodicalId());
                LSCLog.logDebug("issueid" + activity.shareText);
                WeiboShareManager.getInstance().shareText(activity, activity.shareText);
            } break;
        }

        // Positions outside 0 to 4 share nothing but still close the dialog.
        dialog.dismiss();
    }
}
