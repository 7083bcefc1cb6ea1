/*
 * Handles a tap in the news share dialog of HongContentsActivity. When the activity's type is
 * "contents", the position chooses QQ, QQ with an image list, WeChat chat, WeChat timeline or
 * Weibo. Each share sends the title and WAP news URL of
 * currentEntry.getContents().get(activity.position). Type, currentEntry and position are read from
 * the activity on every tap, so they must be set before the dialog is shown, and the Weibo text is
 * written back to activity.shareText.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;

import com.jallevo.qq.QqManager;
import com.jallevo.wechat.WeChatManager;
import com.jallevo.weibo.WeiboShareManager;
import com.jallevo.zhbc.api.WapUrlBuilder;
import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.ArrayList;

/**
 * Share menu for the current news item. The case numbers must follow the share dialog's item
 * order.
 */
class HongContentsShareListener implements OnItemClickListener {

    /**
     * Supplies type, currentEntry, position and the Context for each share, and receives
     * shareText.
     */
    final HongContentsActivity activity;

    /**
     * The dialog that is closed at the end of every tap.
     */
    final AlertDialog dialog;

    HongContentsShareListener(final HongContentsActivity activity, final AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {

        // Only the "contents" type shares; any other type just closes the dialog.
        if (activity.type.equals("contents")) {
            switch (position) {
                case 0:
                    // 0: QQ share of the title and news URL for the item at activity.position in
                    // currentEntry's contents. That index must be in range.
                    QqManager.getInstance().shareToQq(activity,
                            activity.currentEntry.getContents().get(activity.position)
                                    .getNewsTitle(),
                            WapUrlBuilder.getNewsInfoUrl(activity.currentEntry.getContents()
                                    .get(activity.position).getNewsId()),
                            null,
                            activity.getString(R.string.app_name),
                            null);
                    break;
                case 1:
                    // 1: QQ share through the image-list variant.
                    ArrayList<String> pics = new ArrayList<>();
                    // The image list passed is empty, so no picture addresses go with this share.
                    QqManager.getInstance()
                            .shareToQqWithImages(activity, activity.currentEntry.getContents()
                                            .get(activity.position).getNewsTitle(),
                                    WapUrlBuilder.getNewsInfoUrl(activity.currentEntry.getContents()
                                            .get(activity.position).getNewsId()),
                                    pics,
                                    null);
                    break;
                case 2:
                    // 2: WeChat chat share. Case 3 below posts the same URL and title to the
                    // timeline.
                    WeChatManager.getInstance().shareToSession(
                            WapUrlBuilder.getNewsInfoUrl(activity.currentEntry.getContents()
                                    .get(activity.position).getNewsId()),
                            activity.currentEntry.getContents().get(activity.position)
                                    .getNewsTitle(),
                            "",
                            R.mipmap.ic_launcher);
                    break;
                case 3:
                    // Same arguments as case 2, sent through shareToTimeline instead of
                    // shareToSession.
                    WeChatManager.getInstance().shareToTimeline(
                            WapUrlBuilder.getNewsInfoUrl(activity.currentEntry.getContents()
                                    .get(activity.position).getNewsId()),
                            activity.currentEntry.getContents().get(activity.position)
                                    .getNewsTitle(),
                            "",
                            R.mipmap.ic_launcher);
                    break;
                case 4:
                    // 4: Weibo text is the title, a space, then the URL, for example "Title "
                    // followed by the link. It is kept in shareText.
                    activity.shareText = activity.currentEntry.getContents().get(activity.position)
                            .getNewsTitle()
                            + " "
                            + WapUrlBuilder.getNewsInfoUrl(activity.currentEntry.getContents()
                            .get(activity.position).getNewsId());
                    // shareText is assigned before this call, so the activity keeps the exact text
                    // that was sent to Weibo.
                    WeiboShareManager.getInstance().shareText(activity, activity.shareText);
                    break;
            }
        }
        // Runs for every position, unknown ones included, so the dialog always closes.
        dialog.dismiss();
    }
}
