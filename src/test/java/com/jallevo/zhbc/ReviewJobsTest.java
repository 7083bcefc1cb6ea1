/*
 * Drives the review and comment screens: the review list and detail, a book's words and pictures
 * tabs, comment detail, writing words, pictures and periodical comments, the user's own comments,
 * and the rules that refuse empty input or ask for a login. The helpers at the top find a tab
 * fragment by its "type" argument, wait for a list to reach an exact row count, and wait for an
 * alert dialog by its message. Write tests follow one pattern: signIn, open the writer from a menu
 * item, type, submit, close the success dialog, call onRefresh on the list, then wait for the
 * count to grow. pickPicture and pngWidth together check that an uploaded picture reaches the
 * server at half its size.
 */
package com.jallevo.zhbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.jallevo.zhbc.app.RefreshListFragment;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** J14-J21: reviews, a book's comments and pictures, writing comments, periodical and my comments. */
public class ReviewJobsTest extends AppTestBase {

    // ---- helpers ----

    /** The list of a screen, once it holds n rows. */
    private static RecyclerView list(View root, int n) {
        // Waits for an exact count, not for any rows, so a list with fewer or more items than
        // expected keeps the test waiting rather than passing.
        RecyclerView list = (RecyclerView) root.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() == n);
        return list;
    }

    /** The tab fragment of a tab screen whose "type" argument is the given one. */
    @SuppressWarnings("unchecked")
    private static RefreshListFragment<Object> tab(FragmentActivity activity, String type) {
        // Tab fragments are told apart only by the "type" string in their arguments, such as
        // "comment", "image", "book" or "per"; the first match is returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) return (RefreshListFragment<Object>) f;
        }
        // Reached when no fragment carries that type, for example before the tab screen has added
        // its fragments.
        throw new AssertionError("no tab " + type);
    }

    private static RecyclerView tabList(FragmentActivity activity, String type) {
        return (RecyclerView) tab(activity, type).getView().findViewById(R.id.list);
    }

    /** Waits for the shown alert dialog with the message, as the app's success and login dialogs are. */
    private static AlertDialog dialog(Activity activity, int message) {
        // The message is compared as the resolved string, so the dialog only matches once it shows
        // exactly that resource text.
        String wanted = activity.getString(message);
        waitUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The latest dialog may still be an older one or hidden, so the wait also checks that
            // it is showing and that its message matches.
            return d != null && d.isShowing() && wanted.equals(String.valueOf(shadowOf(d).getMessage()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void type(Activity activity, String content) {
        ((EditText) activity.findViewById(R.id.create_comment_content)).setText(content);
    }

    /** Submitting is refused with the tip. */
    private static void refused(Activity activity, int tip) {
        // The toast record is reset before the tap, so the latest toast can only come from this
        // submit and not from an earlier step.
        ShadowToast.reset();
        click(activity, R.id.create_comment_done);
        assertEquals(activity.getString(tip), ShadowToast.getTextOfLatestToast());
    }

    private static CommentTabListActivity bookComments(String book, int words, int pictures) {
        CommentTabListActivity tabs = launch(CommentTabListActivity.class, new Intent().putExtra("id", book));
        // Ready only when both tabs hold exactly the expected counts; for b02 the picture tab is
        // expected to stay at 0.
        waitUntil(() -> tab(tabs, "comment").getItems().size() == words && tab(tabs, "image").getItems().size() == pictures);
        return tabs;
    }

    private static BookInfoActivity book(String id) {
        BookInfoActivity info = launch(BookInfoActivity.class, new Intent().putExtra("id", id));
        // The book screen counts as loaded once its title is no longer empty.
        waitUntil(() -> !text(info, R.id.book_info_title).isEmpty());
        return info;
    }

    // ---- jobs ----

    @Test
    public void J14_reviewList() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_book_review_more);
        BookReviewListActivity all = follow(main, BookReviewListActivity.class);
        // The full review list holds five reviews, and rows are checked by position: first title
        // and author, then the fifth.
        RecyclerView list = list(all.getWindow().getDecorView(), 5);
        assertEquals(all.getString(R.string.label_book_review), text(all, R.id.toolbar_title));
        List<String> shown = rows(list);
        assertTrue(shown.get(0), shown.get(0).contains("在山与信之间——读《山间来信》"));
        assertTrue(shown.get(0), shown.get(0).contains("叶舟"));
        assertTrue(shown.get(4), shown.get(4).contains("笔墨之间见性情"));
        row(list, 1).performClick();
        Intent detail = nextStarted(all);
        assertEquals(BookReviewDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 opens the detail of the second review, r02, by id.
        assertEquals("r02", detail.getStringExtra("id"));

        // A book's reviews, from its page.
        BookInfoActivity info = book("b09");
        click(info, R.id.book_info_book_review);
        BookReviewListActivity mine = follow(info, BookReviewListActivity.class);
        // Book b09 has exactly one review, so its list waits for a single row.
        RecyclerView one = list(mine.getWindow().getDecorView(), 1);
        assertTrue(rows(one).get(0).contains("给孩子一片星空"));
    }

    @Test
    public void J15_reviewDetail() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView reviews = (RecyclerView) main.findViewById(R.id.main_list_book_review);
        waitUntil(() -> reviews.getAdapter().getItemCount() > 0);
        row(reviews, 0).performClick();
        BookReviewDetailActivity detail = follow(main, BookReviewDetailActivity.class);
        // The wait covers both the title and the one related book, since the books list fills
        // apart from the title.
        waitUntil(() -> !text(detail, R.id.review_detail_title).isEmpty() && detail.dependenceBooks.size() == 1);
        assertEquals("在山与信之间——读《山间来信》", text(detail, R.id.review_detail_title));
        assertTrue(text(detail, R.id.review_detail_author).startsWith("叶舟"));
        WebView content = (WebView) detail.findViewById(R.id.review_detail_content);
        // The review body goes to the WebView through loadDataWithBaseURL, so the check reads the
        // data of the last such call.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("很久没有写过信了"));
        RecyclerView books = (RecyclerView) detail.findViewById(R.id.review_detail_books);
        assertTrue(rows(books).get(0).contains("山间来信"));

        // Praise: the count goes up by one.
        assertEquals("赞 26", text(detail, R.id.review_detail_praise));
        click(detail, R.id.review_detail_praise);
        // The praise count in the label goes from 26 to 27 after one tap.
        waitUntil(() -> text(detail, R.id.review_detail_praise).equals("赞 27"));

        // Its book opens the book's page.
        row(books, 0).performClick();
        Intent book = nextStarted(detail);
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        // The related book row opens BookInfoActivity with the book's id, b01.
        assertEquals("b01", book.getStringExtra("id"));

        // Share through the more menu to a WeChat chat (the third target).
        WXAPIFactory.lastRequest = null;
        // The share dialog is reached in two steps: the toolbar more button shows popupMenu, and
        // its layout_share entry opens shareDialog.
        click(detail, R.id.toolbar_more);
        assertTrue(detail.popupMenu.isShowing());
        detail.popupMenu.getContentView().findViewById(R.id.layout_share).performClick();
        assertTrue(detail.shareDialog.isShowing());
        row(find(detail.shareDialog.getWindow().getDecorView(), RecyclerView.class), 2).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        assertEquals("在山与信之间——读《山间来信》", req.message.title);
        // The shared link ends with the review id r01, and the message title is the review title.
        assertTrue(req.message.mediaObject.webpageUrl.endsWith("id=r01"));
        assertFalse(detail.shareDialog.isShowing());
    }

    @Test
    public void J16_bookCommentsAndPictures() {
        BookInfoActivity info = book("b01");
        click(info, R.id.book_info_comment_and_picture_label);
        CommentTabListActivity tabs = follow(info, CommentTabListActivity.class);
        assertEquals(tabs.getString(R.string.label_book_comment_and_picture), text(tabs, R.id.toolbar_title));
        waitUntil(() -> tab(tabs, "comment").getItems().size() == 4 && tab(tabs, "image").getItems().size() == 2);
        String shown = String.join("\n", texts(tabs.findViewById(R.id.tab)));
        // The tab strip shows each label with its count on the next line, so joining its texts
        // with newlines yields "评论\n4" and "晒图\n2".
        assertTrue(shown, shown.contains("评论\n4") && shown.contains("晒图\n2"));

        // Words, newest first; a row opens the comment.
        RecyclerView words = tabList(tabs, "comment");
        List<String> wordRows = rows(words);
        assertTrue(wordRows.get(0), wordRows.get(0).contains("装帧朴素大方，值得收藏。") && wordRows.get(0).contains("书友老周"));
        row(words, 0).performClick();
        Intent comment = nextStarted(tabs);
        assertEquals(CommentDetailActivity.class.getName(), comment.getComponent().getClassName());
        // Newest first puts cm04 at row 0; the detail intent carries its id and the type "book".
        assertEquals("cm04", comment.getStringExtra("id"));
        assertEquals("book", comment.getStringExtra("type"));

        // Pictures; a row opens the picture viewer with its pictures.
        RecyclerView pictures = tabList(tabs, "image");
        assertTrue(rows(pictures).get(0).contains("晒一晒新到的书，封面很美。"));
        row(pictures, 0).performClick();
        ImageActivity viewer = follow(tabs, ImageActivity.class);
        // The viewer title "1/2" means the first of the comment's two pictures is showing.
        assertEquals("1/2", text(viewer, R.id.toolbar_title));
        assertTrue(allText(viewer).contains("爱书人"));
        assertTrue(allText(viewer).contains("晒一晒新到的书，封面很美。"));
        // images holds every picture address of the tapped comment, in order.
        assertEquals(Arrays.asList("http://publisher.example/shop/upload/comment/cm06_1.jpg",
                "http://publisher.example/shop/upload/comment/cm06_2.jpg"), viewer.images);

        // A row that showed one picture (cm07), reused for two (cm06), shows the second again.
        View reused = rebound(pictures.getAdapter(), pictures, 1, 0);
        // The second picture slot must be visible again after the reuse; it was set for the
        // single-picture row first.
        assertEquals(View.VISIBLE, reused.findViewById(R.id.item_image_2).getVisibility());
    }

    @Test
    public void J17_commentDetail() {
        // A book comment with the publisher's reply; its book opens the book's page.
        CommentTabListActivity tabs = bookComments("b01", 4, 2);
        // Row 1 is the book comment with the publisher's reply, which the checks below expect.
        row(tabList(tabs, "comment"), 1).performClick();
        CommentDetailActivity book = follow(tabs, CommentDetailActivity.class);
        waitUntil(() -> !text(book, R.id.comment_title).isEmpty());
        String shown = allText(book);
        for (String s : Arrays.asList("山间来信", "周远山", "9787500000011", "评论：文字干净，读来像山风拂面。",
                "管理员回复：感谢您的支持！")) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        click(book, R.id.comment_info_zone);
        // Tapping the info zone of a book comment opens that book, b01.
        assertEquals("b01", nextStarted(book).getStringExtra("id"));

        // A periodical comment, from my comments; it opens the issue.
        signIn();
        MyCommentTabListActivity mine = launch(MyCommentTabListActivity.class);
        // My comments need a user, so signIn comes first; the "per" tab holds the single
        // periodical comment.
        waitUntil(() -> tab(mine, "per").getItems().size() == 1);
        row(tabList(mine, "per"), 0).performClick();
        CommentDetailActivity per = follow(mine, CommentDetailActivity.class);
        waitUntil(() -> !text(per, R.id.comment_title).isEmpty());
        shown = allText(per);
        for (String s : Arrays.asList("文史月刊 2024年第3期", "张文", "ISSN 1000-0001", "月刊", "评论：本期专栏很有深度。")) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        click(per, R.id.comment_info_zone);
        Intent issue = nextStarted(per);
        assertEquals(IssueInfoActivity.class.getName(), issue.getComponent().getClassName());
        // For a periodical comment the info zone opens IssueInfoActivity with the issue id pc01,
        // not a book.
        assertEquals("pc01", issue.getStringExtra("id"));

        // A picture comment, from my pictures; its picture strip opens the viewer.
        CommentListActivity pictures = launch(CommentListActivity.class, new Intent().putExtra("type", "image"));
        row(list(pictures.getWindow().getDecorView(), 2), 0).performClick();
        CommentDetailActivity picture = follow(pictures, CommentDetailActivity.class);
        // The detail is ready once both picture addresses are loaded into pictureUrls.
        waitUntil(() -> picture.pictureUrls.size() == 2);
        assertTrue(allText(picture).contains("晒图说明：晒一晒新到的书，封面很美。"));
        row((RecyclerView) picture.findViewById(R.id.comment_image_list), 1).performClick();
        ImageActivity viewer = follow(picture, ImageActivity.class);
        // The second thumbnail was tapped, yet the viewer title reads "1/2" while images still
        // lists both pictures in order.
        assertEquals("1/2", text(viewer, R.id.toolbar_title));
        assertTrue(allText(viewer).contains("爱书人"));
        assertTrue(viewer.images.get(1).endsWith("comment/cm06_2.jpg"));
    }

    @Test
    public void J18_writeComment() {
        signIn();
        CommentTabListActivity tabs = bookComments("b02", 1, 0);
        // menu_add2 opens the words-only writer, CreateBookComment2Activity; the writer is ready
        // once it shows the book title.
        shadowOf(tabs).clickMenuItem(R.id.menu_add2);
        CreateBookComment2Activity write = follow(tabs, CreateBookComment2Activity.class);
        waitUntil(() -> text(write, R.id.comment_title).equals("雨巷旧事"));
        type(write, "雨声和书页一样安静。");
        click(write, R.id.create_comment_done);
        // The negative button of the success dialog closes the writer, which the isFinishing check
        // confirms.
        press(dialog(write, R.string.text_old_book_create_success_tip), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(write.isFinishing());

        // Back on the book's comments, a refresh shows it first.
        tab(tabs, "comment").onRefresh();
        // The tab does not reload by itself; onRefresh is called directly and the count grows from
        // 1 to 2.
        waitUntil(() -> tab(tabs, "comment").getItems().size() == 2);
        RecyclerView words = tabList(tabs, "comment");
        // The new comment sits in row 0 with the signed-in user's name.
        assertTrue(rows(words).get(0).contains("雨声和书页一样安静。"));
        assertTrue(rows(words).get(0).contains("爱书人"));
    }

    @Test
    public void J19_pictureComment() throws Exception {
        signIn();
        CommentTabListActivity tabs = bookComments("b02", 1, 0);
        // menu_add3 opens the picture writer, CreateBookCommentActivity, which needs a picture as
        // well as words.
        shadowOf(tabs).clickMenuItem(R.id.menu_add3);
        CreateBookCommentActivity write = follow(tabs, CreateBookCommentActivity.class);
        waitUntil(() -> text(write, R.id.comment_title).equals("雨巷旧事"));
        // A 40 x 40 picture is put into the first slot before the words are typed.
        pickPicture(write, R.id.old_book_image_1, 40);
        type(write, "雨天的书桌。");
        click(write, R.id.create_comment_done);
        press(dialog(write, R.string.text_old_book_create_success_tip), AlertDialog.BUTTON_NEGATIVE);

        // The book's pictures show it; its picture is the uploaded one (the app halves it: 20x20).
        tab(tabs, "image").onRefresh();
        waitUntil(() -> tab(tabs, "image").getItems().size() == 1);
        RecyclerView pictures = tabList(tabs, "image");
        assertTrue(rows(pictures).get(0).contains("雨天的书桌。"));
        row(pictures, 0).performClick();
        ImageActivity viewer = follow(tabs, ImageActivity.class);
        assertEquals("1/1", text(viewer, R.id.toolbar_title));
        // The uploaded 40-pixel picture comes back 20 pixels wide, which the comment above reads
        // as the app halving it.
        assertEquals(20, pngWidth(viewer.images.get(0)));
    }

    /** Taps a picture slot, picks the album, and hands back a file:// Uri of a size x size PNG. */
    private static void pickPicture(Activity write, int slot, int size) throws Exception {
        // Tapping a slot shows a choice dialog; its negative button is the one that starts the
        // pick activity for a result.
        click(write, slot);
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file name includes the slot id, so pictures picked for different slots are kept in
        // separate files.
        File png = new File(write.getCacheDir(), "pick" + slot + ".png");
        // The BufferedImage is left blank; only its size matters for the width check.
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", png);
        // The result is delivered as if the picker returned RESULT_OK with a file Uri for the new
        // PNG.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** The width of the PNG the server hands out at the address. */
    private static int pngWidth(String address) throws Exception {
        // The stream is closed by try-with-resources even when a read fails.
        try (DataInputStream in = new DataInputStream(new URL(address).openStream())) {
            // A PNG starts with an 8-byte signature, then the 4-byte length and 4-byte type of the
            // IHDR chunk, so the width begins at byte 16.
            in.skipBytes(16);
            // readInt reads four bytes big-endian, which is how PNG stores the width; the 20-pixel
            // upload reads back as 20.
            return in.readInt();
        }
    }

    @Test
    public void J20_periodicalComments() {
        IssueInfoActivity issue = launch(IssueInfoActivity.class, new Intent().putExtra("id", "pc01"));
        waitUntil(() -> !text(issue, R.id.issue_info_title).isEmpty());
        click(issue, R.id.issue_info_comment);
        CommentListActivity comments = follow(issue, CommentListActivity.class);
        // The periodical comment list from an issue uses the label_periodical_comment title and
        // starts with the two fixture comments.
        assertEquals(comments.getString(R.string.label_periodical_comment), text(comments, R.id.toolbar_title));
        RecyclerView list = list(comments.getWindow().getDecorView(), 2);
        assertTrue(rows(list).get(0).contains("本期专栏很有深度。"));

        // Signing in happens only after the list is checked, since viewing comments needs no user.
        signIn();
        shadowOf(comments).clickMenuItem(R.id.menu_add);
        CreateCommentActivity write = follow(comments, CreateCommentActivity.class);
        // The periodical writer shows the periodical's name, not the issue title.
        waitUntil(() -> text(write, R.id.comment_title).equals("文史月刊"));
        type(write, "运河一篇写得真好。");
        click(write, R.id.create_comment_done);
        press(dialog(write, R.string.text_old_book_create_success_tip), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(write.isFinishing());

        // onRefresh is called on the activity itself; the count grows from 2 to 3 with the new
        // comment first.
        comments.onRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(rows(list).get(0).contains("运河一篇写得真好。"));
    }

    @Test
    public void J21_myCommentsAndPictures() {
        signIn();
        // MainActivity is launched with the "user" type extra, so the user_my_comment and
        // user_my_picture entries can be clicked on it.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("type", "user"));
        click(main, R.id.user_my_comment);
        MyCommentTabListActivity mine = follow(main, MyCommentTabListActivity.class);
        assertEquals(mine.getString(R.string.label_user_my_comment), text(mine, R.id.toolbar_title));
        waitUntil(() -> tab(mine, "book").getItems().size() == 2 && tab(mine, "per").getItems().size() == 1);
        List<String> books = rows(tabList(mine, "book"));
        assertTrue(books.get(0), books.get(0).contains("山间来信") && books.get(0).contains("评论：文字干净，读来像山风拂面。")
                && books.get(0).contains("管理员回复：感谢您的支持！"));
        assertTrue(books.get(1), books.get(1).contains("雨巷旧事") && books.get(1).contains("评论：下雨天读最合适。"));
        List<String> pers = rows(tabList(mine, "per"));
        assertTrue(pers.get(0), pers.get(0).contains("文史月刊 2024年第3期") && pers.get(0).contains("本期专栏很有深度。"));

        click(main, R.id.user_my_picture);
        CommentListActivity pictures = follow(main, CommentListActivity.class);
        assertEquals(pictures.getString(R.string.label_my_picture_book), text(pictures, R.id.toolbar_title));
        List<String> shown = rows(list(pictures.getWindow().getDecorView(), 2));
        assertTrue(shown.get(0), shown.get(0).contains("山间来信"));
        // The second picture row is recognised by its book's ISBN rather than its title.
        assertTrue(shown.get(1), shown.get(1).contains("9787500000080"));
        row((RecyclerView) pictures.findViewById(R.id.list), 1).performClick();
        Intent detail = nextStarted(pictures);
        assertEquals("image", detail.getStringExtra("type"));
        // A picture row opens the comment detail with type "image" and its id, cm08.
        assertEquals("cm08", detail.getStringExtra("id"));
    }

    // ---- rules ----

    /** An empty comment, or a picture comment without a picture, is refused with its tip. */
    @Test
    public void emptyCommentOrNoPictureRefused() throws Exception {
        signIn();

        CreateBookComment2Activity text = launch(CreateBookComment2Activity.class, new Intent().putExtra("id", "b02"));
        // A words writer with nothing typed is refused with the input tip.
        refused(text, R.string.text_input_detail_tip);

        CreateBookCommentActivity picture = launch(CreateBookCommentActivity.class, new Intent().putExtra("id", "b02"));
        type(picture, "没有图片。");
        // Words without a picture are refused with the upload tip.
        refused(picture, R.string.text_need_upload_image);
        // A picture put in and taken out again is no picture either.
        pickPicture(picture, R.id.old_book_image_2, 8);
        // Deleting the picture from slot 2 leaves the writer with no picture again.
        click(picture, R.id.old_book_image_delete_2);
        refused(picture, R.string.text_need_upload_image);
        // A picture without words.
        pickPicture(picture, R.id.old_book_image_3, 8);
        type(picture, "");
        // With a picture in slot 3 and the words cleared, the refusal switches to the input tip.
        refused(picture, R.string.text_input_detail_tip);

        CreateCommentActivity journal = launch(CreateCommentActivity.class,
                new Intent().putExtra("id", "pc01").putExtra("address", "p01"));
        refused(journal, R.string.text_input_detail_tip);
    }

    /** Without a user, writing a comment or a picture asks for a login and leads to LoginActivity. */
    @Test
    public void loginFirst() {
        // No signIn is called in this test, so each add item finds no user.
        CommentTabListActivity tabs = bookComments("b01", 4, 2);
        for (int item : new int[]{R.id.menu_add2, R.id.menu_add3}) {
            shadowOf(tabs).clickMenuItem(item);
            // The positive button of the no-login dialog starts LoginActivity.
            press(dialog(tabs, R.string.text_no_login), AlertDialog.BUTTON_POSITIVE);
            assertEquals(LoginActivity.class.getName(), nextStarted(tabs).getComponent().getClassName());
            // Nothing else is started after LoginActivity, so the writer never opens while no user
            // is signed in.
            assertNull(nextStarted(tabs));
        }

        CommentListActivity journal = launch(CommentListActivity.class,
                new Intent().putExtra("id", "pc01").putExtra("address", "p01"));
        shadowOf(journal).clickMenuItem(R.id.menu_add);
        // The periodical comment list asks for a login the same way before it opens its writer.
        press(dialog(journal, R.string.text_no_login), AlertDialog.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), nextStarted(journal).getComponent().getClassName());
    }
}
