/*
 * Handles a tap in the book review share dialog. The tapped position picks a QQ, WeChat or Weibo
 * share of the review's title and its WAP info URL, which is built from activity.reportId, and the
 * dialog is then dismissed. It reads reviewEntry and reportId straight from
 * BookReviewDetailActivity, so reviewEntry must be loaded before the dialog can be tapped.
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
 * Positions 0 to 4 map to QQ, QQ with images, WeChat session, WeChat timeline and Weibo. This
 * order must match the dialog's item order.
 */
class BookReviewShareListener implements OnItemClickListener {

    /**
     * Supplies the review entry, the report id, string resources and the Context for each share,
     * and receives shareText in the Weibo case.
     */
    final BookReviewDetailActivity activity;
    /**
     * The share dialog this listener was attached to; it is dismissed after every tap.
     */
    final AlertDialog dialog;

    BookReviewShareListener(BookReviewDetailActivity activity,
            AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                // QQ share with the author image as its picture and the app name as the fifth
                // argument; the last argument is null.
                QqManager.getInstance().shareToQq(
                        activity,
                        activity.reviewEntry.getTitle(),
                        WapUrlBuilder.getBookReviewInfoUrl(activity.reportId),
                        activity.reviewEntry.getAuthorimg(),
                        activity.getString(R.string.app_name),
                        null);
                break;
            case 1:
                // The image list holds only the author image.
                ArrayList<String> images = new ArrayList<>();
                images.add(activity.reviewEntry.getAuthorimg());
                QqManager.getInstance().shareToQqWithImages(activity,
                        activity.reviewEntry.getTitle(),
                        WapUrlBuilder.getBookReviewInfoUrl(activity.reportId),
                        images,
                        null);
                break;
            case 2:
                // The WeChat session and timeline shares both take the URL, the title, an empty
                // description and the launcher icon resource.
                WeChatManager.getInstance().shareToSession(
                        WapUrlBuilder.getBookReviewInfoUrl(activity.reportId),
                        activity.reviewEntry.getTitle(),
                        "",
                        R.mipmap.ic_launcher);
                break;
            case 3:
                // Same arguments as case 2, sent through shareToTimeline instead of
                // shareToSession.
                WeChatManager.getInstance().shareToTimeline(WapUrlBuilder.getBookReviewInfoUrl(activity.reportId),
                        activity.reviewEntry.getTitle(),
                        "",
                        R.mipmap.ic_launcher);
                break;
            case 4:
                // Weibo receives plain text, the title, a space and then the review URL, which is
                // kept on the activity as shareText.
                activity.shareText = activity.reviewEntry.getTitle() + " " +
                        WapUrlBuilder.getBookReviewInfoUrl(activity.reportId);
                LSCLog.logDebug("" + activity.shareText);
                WeiboShareManager.getInstance().shareText(activity, activity.shareText);
                break;
        }
        // The dialog closes after any position, including ones with no case.
        dialog.dismiss();
    }
}
