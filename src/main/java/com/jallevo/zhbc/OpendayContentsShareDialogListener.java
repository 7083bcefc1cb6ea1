/*
 * Handles a pick in the share dialog of OpendayContentsActivity. Only in contents mode does it
 * share anything. It reads the news entry at activity.position from listEntity and sends its title
 * plus a news-info URL built from its id to one of five targets chosen by position: QQ, QQ with
 * images, a WeChat session, the WeChat timeline or Weibo text. In any other mode, or for a
 * position outside 0 to 4, nothing is shared, and the dialog is dismissed in every case.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;

import com.jallevo.qq.QqManager;
import com.jallevo.wechat.WeChatManager;
import com.jallevo.weibo.WeiboShareManager;
import com.jallevo.zhbc.api.WapUrlBuilder;
import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.ArrayList;

class OpendayContentsShareDialogListener implements OnItemClickListener {

    final OpendayContentsActivity activity;
    final AlertDialog dialog;

    OpendayContentsShareDialogListener(OpendayContentsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        // equals is called on type, so type must be set before the dialog is used.
        if (activity.type.equals("contents")) {
            switch (position) {
                case 0:
                    // Each case looks up the entry at activity.position again, so that position
                    // must be a valid index into getContents(), or get throws.
                    QqManager.getInstance().shareToQq(
                            activity,
                            activity.listEntity.getContents().get(activity.position)
                                    .getNewsTitle(),
                            WapUrlBuilder.getNewsInfoUrl(activity.listEntity
                                    .getContents().get(activity.position)
                                    .getNewsId()), null,
                            activity.getString(R.string.app_name), null);
                    break;

                case 1:
                    // The image list given to the QQ call is created empty here and nothing is
                    // added to it.
                    ArrayList<String> images = new ArrayList<>();
                    QqManager.getInstance().shareToQqWithImages(
                            activity,
                            activity.listEntity.getContents().get(activity.position)
                                    .getNewsTitle(),
                            WapUrlBuilder.getNewsInfoUrl(activity.listEntity
                                    .getContents().get(activity.position)
                                    .getNewsId()), images, null);
                    break;
                case 2:
                    // The argument order differs from the QQ calls: URL first, then title, an
                    // empty string and the launcher icon resource.
                    WeChatManager.getInstance().shareToSession(
                            WapUrlBuilder.getNewsInfoUrl(activity.listEntity
                                    .getContents().get(activity.position).getNewsId()),
                            activity.listEntity.getContents().get(activity.position).getNewsTitle(), "",
                            R.mipmap.ic_launcher);
                    break;
                case 3:
                    WeChatManager.getInstance().shareToTimeline(
                            WapUrlBuilder.getNewsInfoUrl(activity.listEntity
                                    .getContents().get(activity.position).getNewsId()),
                            activity.listEntity.getContents().get(activity.position).getNewsTitle(), "",
                            R.mipmap.ic_launcher);
                    break;
                case 4:
                    // Weibo takes plain text, so title and URL are joined with one space and kept
                    // in activity.shareText. For example, a title "Open day" gives "Open day "
                    // followed by the URL.
                    activity.shareText = activity.listEntity.getContents()
                            .get(activity.position).getNewsTitle()
                            + " "
                            + WapUrlBuilder.getNewsInfoUrl(activity.listEntity
                            .getContents().get(activity.position)
                            .getNewsId());
                    WeiboShareManager.getInstance().shareText(activity,activity.shareText);
                    break;
            }
        }
        // Dismissal sits outside the type check, so the dialog closes on every pick, even one that
        // shares nothing.
        dialog.dismiss();
    }

}
