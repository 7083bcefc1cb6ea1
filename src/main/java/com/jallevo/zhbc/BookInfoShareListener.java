/*
 * Share-dialog row handler for BookInfoActivity. Each row sends the book's display name and its
 * book page URL, built from activity.bookId by WapUrlBuilder, to a QQ, WeChat or Weibo manager
 * singleton. The dialog is then closed. bookEntity, bookId and shareText are read from the
 * activity's package-visible fields.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.qq.QqManager;
import com.jallevo.wechat.WeChatManager;
import com.jallevo.weibo.WeiboShareManager;
import com.jallevo.zhbc.api.WapUrlBuilder;
import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.ArrayList;

class BookInfoShareListener implements OnItemClickListener {
  final BookInfoActivity activity;
  final AlertDialog dialog;

  BookInfoShareListener(BookInfoActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Positions must match the share dialog's item order: 0 QQ link, 1 QQ with the cover image, 2
   * WeChat chat, 3 WeChat timeline, 4 Weibo text. Every branch reads activity.bookEntity, so it
   * must be loaded first.
   */
  @Override public void onItemClick(int position) {
    switch (position) {
      case 0:
        // The first cover URL goes as the image, and the app name as the fourth argument.
        QqManager.getInstance()
            .shareToQq(activity, activity.bookEntity.getBookShowName(),
                WapUrlBuilder.getBookInfoUrl(activity.bookId),
                activity.bookEntity.getBookCover1(), activity.getString(R.string.app_name), null);
        break;
      case 1:
        // A one-item list holding the first cover URL.
        ArrayList<String> list = new ArrayList<>();
        list.add(activity.bookEntity.getBookCover1());
        QqManager.getInstance()
            .shareToQqWithImages(activity, activity.bookEntity.getBookShowName(),
                WapUrlBuilder.getBookInfoUrl(activity.bookId), list, null);
        break;
      case 2:
        // Empty description and the launcher icon as thumbnail. The timeline row uses the same
        // values.
        WeChatManager.getInstance()
            .shareToSession(WapUrlBuilder.getBookInfoUrl(activity.bookId),
                activity.bookEntity.getBookShowName(), "", R.mipmap.ic_launcher);
        break;
      case 3:
        WeChatManager.getInstance()
            .shareToTimeline(WapUrlBuilder.getBookInfoUrl(activity.bookId),
                activity.bookEntity.getBookShowName(), "", R.mipmap.ic_launcher);
        break;
      case 4:
        // Book name, a space, then the book page URL.
        activity.shareText = activity.bookEntity.getBookShowName() + " " + WapUrlBuilder.getBookInfoUrl(activity.bookId);
        // Logs the composed text at debug level before sharing.
        LSCLog.logDebug("" + activity.shareText);
        WeiboShareManager.getInstance().shareText(activity, activity.shareText);
        break;
      default:
        break;
    }
    // Closes the dialog for every position, unknown ones included.
    dialog.dismiss();
  }
}
