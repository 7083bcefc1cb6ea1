/*
 * Item listener for the share dialog of SongContentsActivity. The picked row index selects the
 * share service. Every service gets the title and the news-info URL of the same contents entry,
 * with the URL built from the entry's news id by WapUrlBuilder. The share managers are singletons
 * reached through getInstance. The Weibo branch also leaves its text in activity.shareText, and
 * the dialog is closed afterwards.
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
 * Share menu for the contents view. Rows 0 to 4 share the current item to QQ, QQ with images,
 * WeChat session, WeChat timeline and Weibo.
 */
class SongContentsShareListener implements OnItemClickListener {

    /**
     * Supplies contentType, songEntity, position and shareText. They are read at click time, not
     * at construction, so changes made to them after this listener is built are seen.
     */
    final SongContentsActivity activity;

    /**
     * The share dialog this listener serves. It is closed after each pick.
     */
    final AlertDialog dialog;

    SongContentsShareListener(SongContentsActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        // Sharing only happens when contentType is "contents"; any other type just closes the
        // dialog. ContentType must be non-null because equals is called on it.
        if (activity.contentType.equals("contents")) {
            // The index is used as it is; any position outside 0 to 4 falls through to default.
            switch (position) {
                // Every branch reads the same item, songEntity contents at activity.position. That
                // index must be within the contents list.
                case 0:
                    // Arguments, in order: the activity, the title, the URL, null, the app name
                    // string and null.
                    QqManager.getInstance().shareToQq(
                            activity,
                            activity.songEntity.getContents()
                                    .get(activity.position)
                                    .getNewsTitle(),
                            WapUrlBuilder.getNewsInfoUrl(
                                    activity.songEntity
                                            .getContents()
                                            .get(activity.position)
                                            .getNewsId()
                            ),
                            null,
                            activity.getString(R.string.app_name),
                            null
                    );
                    break;
                case 1:
                    // An empty image list is passed, so no images are attached.
                    ArrayList<String> images = new ArrayList<>();
                    // Same title and URL as row 0, but through the image variant, with a null
                    // final argument.
                    QqManager.getInstance().shareToQqWithImages(
                            activity,
                            activity.songEntity.getContents()
                                    .get(activity.position)
                                    .getNewsTitle(),
                            WapUrlBuilder.getNewsInfoUrl(
                                    activity.songEntity
                                            .getContents()
                                            .get(activity.position)
                                            .getNewsId()
                            ),
                            images,
                            null
                    );
                    break;
                case 2:
                    // The description is empty and the launcher icon is used as the thumbnail. The
                    // timeline branch does the same.
                    WeChatManager.getInstance().shareToSession(
                            WapUrlBuilder.getNewsInfoUrl(
                                    activity.songEntity
                                            .getContents()
                                            .get(activity.position)
                                            .getNewsId()
                            ),
                            activity.songEntity
                                    .getContents()
                                    .get(activity.position)
                                    .getNewsTitle(),
                            "",
                            R.mipmap.ic_launcher
                    );
                    break;
                case 3:
                    // Same arguments as row 2. Only the target differs: timeline instead of
                    // session.
                    WeChatManager.getInstance().shareToTimeline(
                            WapUrlBuilder.getNewsInfoUrl(
                                    activity.songEntity
                                            .getContents()
                                            .get(activity.position)
                                            .getNewsId()
                            ),
                            activity.songEntity
                                    .getContents()
                                    .get(activity.position)
                                    .getNewsTitle(),
                            "",
                            R.mipmap.ic_launcher
                    );
                    break;
                case 4:
                    // Weibo text is the title, one space, then the news URL: title "A" gives "A "
                    // followed by the URL. It is stored in shareText before sharing.
                    activity.shareText = activity.songEntity
                            .getContents()
                            .get(activity.position)
                            .getNewsTitle()
                            + " "
                            + WapUrlBuilder.getNewsInfoUrl(
                                    activity.songEntity
                                            .getContents()
                                            .get(activity.position)
                                            .getNewsId()
                            );
                    // Reads the text back from activity.shareText, which holds the value just
                    // built above.
                    WeiboShareManager.getInstance().shareText(
                            activity,
                            activity.shareText
                    );
                    break;
                // No service matches, so nothing is shared and only the dialog closes below.
                default:
                    break;
            }
        }
        // The dialog is dismissed on every path, including unknown rows and other content types.
        dialog.dismiss();
    }
}
