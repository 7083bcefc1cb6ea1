/*
 * Item handler for the honor details share dialog: the clicked position picks a share target, and
 * each target gets the current item's news title and the link that WapUrlBuilder makes from its
 * news id. QQ and WeChat calls receive these directly, while Weibo gets one combined text string.
 * The dialog passed in is dismissed after every click.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;

import com.jallevo.qq.QqManager;
import com.jallevo.weibo.WeiboShareManager;
import com.jallevo.wechat.WeChatManager;
import com.jallevo.zhbc.api.WapUrlBuilder;
import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.ArrayList;

/**
 * 荣誉详细页分享项目点击监听器
 */
class HonorContentsShareListener implements OnItemClickListener
{
    /** 活动 */
    final HonorContentsActivity activity;
    /** 对话框 */
    final AlertDialog dialog;

    /**
     * 荣誉详细页分享项目点击监听器构造函数
     * @param activity 活动
     * @param dialog 对话框
     */
    HonorContentsShareListener(final HonorContentsActivity activity, final AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position)
    {
        // Positions 0 to 4 map to QQ, QQ with an image list, WeChat session, WeChat timeline and
        // Weibo, in the dialog's item order.
        switch (position)
        {
            case 0: {
                QqManager.getInstance().shareToQq(activity, activity.currentItem.getNewsTitle(), WapUrlBuilder.getNewsInfoUrl(activity.currentItem.getNewsId()), null, activity.getString(R.string.app_name), null);
            } break;

            case 1: {
                ArrayList<String> urls = new ArrayList<>();

                QqManager.getInstance().shareToQqWithImages(activity, activity.currentItem.getNewsTitle(), WapUrlBuilder.getNewsInfoUrl(activity.currentItem.getNewsId()), urls, null);
            } break;

            case 2: {
                WeChatManager.getInstance().shareToSession(WapUrlBuilder.getNewsInfoUrl(activity.currentItem.getNewsId()), activity.currentItem.getNewsTitle(), "", R.mipmap.ic_launcher);
            } break;

            case 3: {
                WeChatManager.getInstance().shareToTimeline(WapUrlBuilder.getNewsInfoUrl(activity.currentItem.getNewsId()), activity.currentItem.getNewsTitle(), "", R.mipmap.ic_launcher);
            } break;

            case 4: {
                // The text is the title, a space and the link, for example "Award 12 <link for id
                // 12>"; it is stored in activity.shareText before being passed to Weibo.
                activity.shareText = activity.currentItem.getNewsTitle() + " " + WapUrlBuilder.getNewsInfoUrl(activity.currentItem.getNewsId());
                WeiboShareManager.getInstance().shareText(activity, activity.shareText);
            } break;
        }

        // Runs after every branch, including positions outside 0 to 4, which share nothing but
        // still close the dialog.
        dialog.dismiss();
    }
}
