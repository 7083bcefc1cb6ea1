/*
 * Drives the book screens end to end against the ApiServer's seed catalogue. Each test launches a
 * screen, taps through it with the AppTestBase helpers, and checks the book ids, the texts and the
 * intents the screens start. Lists are compared by id through ids and expectBooks, which poll
 * until the list matches and otherwise fail with a plain list comparison. Screens opened for a
 * result, such as the category picker and the filter, are launched from the intent the starter
 * queued, and their result is fed back with answer, as the system would. Shares are checked
 * through the static fields that the Tencent, WXAPIFactory and WeiboShareSDK classes set with
 * their last request.
 */
package com.jallevo.zhbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.BookListModel;
import com.jallevo.zhbc.model.NewBookListModel;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/** J05-J13: book list, detail, cover, full info, favourite, buy, new books, recommended lists, share. */
public class BookJobsTest extends AppTestBase {

    // ---- helpers ----

    private static List<String> ids(List<?> books) {
        List<String> out = new ArrayList<>();
        for (Object b : books) {
            // Accepts entries of both list models; any other type is cast to
            // NewBookListModel.ListEntity and throws ClassCastException.
            out.add(b instanceof BookListModel.ListEntity ? ((BookListModel.ListEntity) b).getBookId()
                    : ((NewBookListModel.ListEntity) b).getBookId());
        }
        return out;
    }

    /** Waits until the list holds exactly these books, in this order; else fails showing what it holds. */
    private static void expectBooks(Callable<List<?>> items, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            // waitUntil turns a timeout, or an exception from items, into an AssertionError, which
            // is caught below.
            waitUntil(() -> ids(items.call()).equals(want));
        } catch (AssertionError e) {
            try {
                // Gives a readable wanted-versus-held message. If the list happens to match by
                // now, this passes and the original timeout is rethrown. assertEquals' own
                // AssertionError is an Error, so it skips the inner catch, which wraps only
                // exceptions from items.call.
                assertEquals(want, ids(items.call()));
            } catch (Exception x) {
                throw new AssertionError(x);
            }
            throw e;
        }
    }

    private static void expectText(Activity activity, int id, String want) {
        try {
            waitUntil(() -> text(activity, id).equals(want));
        } catch (AssertionError e) {
            // Same pattern as expectBooks, for one text field.
            assertEquals(want, text(activity, id));
            throw e;
        }
    }

    private static BookInfoActivity book(String id) {
        BookInfoActivity info = launch(BookInfoActivity.class, new Intent().putExtra("id", id));
        // A non-empty title is taken as the sign that the book's reply has been shown.
        waitUntil(() -> !text(info, R.id.book_info_title).isEmpty());
        return info;
    }

    /** The book tab of the main screen, once its first page is in. */
    private static BookListFragment bookTab(MainActivity main) {
        click(main, R.id.main_tab_book);
        BookListFragment tab = (BookListFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Ten is the size of the first page, so this waits for the first page to be in.
        waitUntil(() -> tab.getItems().size() == 10);
        return tab;
    }

    /** Hands the result a screen started for a result back to its starter (as the system does). */
    private static void answer(Activity starter, ShadowActivity.IntentForResult request, Activity answered) {
        // The answering screen must have finished; its result code and intent are handed to the
        // starter's onActivityResult, matched to the request that started it.
        assertTrue(answered.isFinishing());
        shadowOf(starter).receiveResult(request.intent, shadowOf(answered).getResultCode(),
                shadowOf(answered).getResultIntent());
        settle();
    }

    /** Picks the named category in the CategoryActivity that the screen has just started for a result. */
    private static void pickCategory(Activity starter, String name) {
        ShadowActivity.IntentForResult request = shadowOf(starter).getNextStartedActivityForResult();
        assertEquals(CategoryActivity.class.getName(), request.intent.getComponent().getClassName());
        CategoryActivity categories = launch(CategoryActivity.class, request.intent);
        assertEquals(categories.getString(R.string.label_book_category), text(categories, R.id.toolbar_title));
        // Waits for all 13 categories the server sends.
        waitUntil(() -> categories.getItems().size() == 13);
        RecyclerView list = (RecyclerView) categories.findViewById(R.id.list);
        // rows joins the texts of each row, so `name` must be the row's whole text.
        int at = rows(list).indexOf(name);
        // The check is `at > 0`, so a match on the first row fails as surely as no match at all.
        assertTrue(name + " in " + rows(list), at > 0);
        row(list, at).performClick();
        answer(starter, request, categories);
    }

    /** Opens the filter from the book tab, fills it in, confirms and hands the choices back. */
    private static void filter(MainActivity main, Consumer<FilterActivity> fill) {
        click(main, R.id.book_filter_book);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), request.intent.getComponent().getClassName());
        FilterActivity filter = launch(FilterActivity.class, request.intent);
        // The fill runs before confirm, with no settle between steps, except inside pick and
        // pickDate, which settle themselves.
        fill.accept(filter);
        click(filter, R.id.filter_confirm);
        answer(main, request, filter);
    }

    private static void check(Activity activity, int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a picker row of the list dialog the tap on the field opens (it may load its rows first). */
    private static void pick(Activity activity, int field, int position) {
        click(activity, field);
        // The dialog may fetch its rows first, so this polls until the latest alert dialog is
        // showing and its RecyclerView has a row at `position`.
        waitUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            RecyclerView list = d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView(), RecyclerView.class);
            return list != null && list.getAdapter().getItemCount() > position;
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        row(find(dialog.getWindow().getDecorView(), RecyclerView.class), position).performClick();
        settle();
        // The tap on a row must close the dialog itself.
        assertFalse(dialog.isShowing());
    }

    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        // Adding negative days rolls back the month and year as needed: 60 days before March 1
        // falls in early January.
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    /** Taps a date field and sets the day in the date picker it opens. */
    private static void pickDate(Activity activity, int field, Calendar day) {
        click(activity, field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, as Calendar.MONTH is, so the Calendar fields pass
        // straight through.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the dialog's date-set callback, which fills the field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static String ymd(Calendar day) {
        // The same pattern the new-book screen shows, so the field text can be compared directly.
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    private static void expectStarted(Activity from, Class<?> type, String id) {
        // Consumes the next started intent, then checks its class and its "id" extra.
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    private static <T extends Activity> T fromHome(int button, Class<T> type) {
        // A new MainActivity on every call, so each list starts from the home page.
        MainActivity main = launch(MainActivity.class);
        click(main, button);
        return follow(main, type);
    }

    // ---- jobs ----

    @Test
    public void J05_bookList() {
        MainActivity main = launch(MainActivity.class);
        BookListFragment tab = bookTab(main);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list);
        assertEquals("b01", tab.getItems().get(0).getBookId());

        // Scrolling to the end loads page 2 (14 books, 10 a page).
        list.smoothScrollToPosition(9);
        // Page 2 is appended after page 1 rather than replacing it: 10 plus 4 gives all 14 ids.
        expectBooks(tab::getItems, "b01", "b02", "b03", "b04", "b05", "b06", "b07", "b08", "b09", "b10",
                "b11", "b12", "b13", "b14");

        // Most popular first, then newest first again.
        click(main, R.id.book_most_popular);
        waitUntil(() -> tab.getItems().get(0).getBookId().equals("b05"));
        // Only the first two positions of the popular order are checked.
        assertEquals("b09", tab.getItems().get(1).getBookId());
        click(main, R.id.book_new_public);
        waitUntil(() -> tab.getItems().get(0).getBookId().equals("b01"));

        // List / grid switch.
        assertTrue(rows(list).get(0).contains("周远山"));
        click(main, R.id.book_switch);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // Drawable level 1 marks the grid state of the switch icon.
        assertEquals(1, ((ImageView) main.findViewById(R.id.book_switch)).getDrawable().getLevel());
        assertTrue(rows(list).get(0).contains("山间来信"));
        // In the grid a cell shows the title but not the author that the list row showed.
        assertFalse(rows(list).get(0).contains("周远山"));
        click(main, R.id.book_switch);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);

        // A category, then a filter on top of it.
        click(main, R.id.book_select_category);
        pickCategory(main, "少儿");
        // The category narrows the list to three books; the author filter then applies on top of
        // it, keeping the category, and leaves two.
        expectBooks(tab::getItems, "b08", "b09", "b10");
        assertTrue(rows(list).get(0).contains("小熊找月亮"));
        filter(main, f -> type(f, R.id.filter_author, "林知远"));
        expectBooks(tab::getItems, "b09", "b10");

        // A row opens the book.
        row(list, 1).performClick();
        // Row 1 is the second book of the filtered list, b10.
        expectStarted(main, BookInfoActivity.class, "b10");
    }

    /**
     * J06: book detail, loaded both ways the app opens it, plus the comment slots, hot
     * recommendations and view history.
     */
    @Test
    public void J06_bookDetail() {
        // The favourite check answering first leaves the progress up until the book has loaded.
        BookInfoActivity early = Robolectric.buildActivity(BookInfoActivity.class,
                new Intent().putExtra("id", "b01")).setup().get();
        // Taken straight after setup, this is the progress dialog the screen shows while loading.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Calls onResult directly, ahead of any server reply.
        early.onResult(3, new BaseModel());
        assertTrue(progress.isShowing());
        waitUntil(() -> text(early, R.id.book_info_title).equals("山间来信"));
        assertFalse(progress.isShowing());

        MainActivity main = launch(MainActivity.class);
        RecyclerView newBooks = (RecyclerView) main.findViewById(R.id.main_list_new_book);
        waitUntil(() -> newBooks.getAdapter().getItemCount() > 0);
        row(newBooks, 0).performClick();
        BookInfoActivity info = follow(main, BookInfoActivity.class);
        // Waits on both the title and the four recommendations, so the checks below don't race
        // either reply.
        waitUntil(() -> text(info, R.id.book_info_title).equals("山间来信") && info.recommendBooks.size() == 4);
        assertEquals("周远山", text(info, R.id.book_info_author));
        assertEquals("9787500000011", text(info, R.id.book_info_isbn));
        assertEquals("青山文丛", text(info, R.id.book_info_series));
        assertEquals(info.getString(R.string.format_rmb, "39.80"), text(info, R.id.book_info_price));
        assertEquals("平装", text(info, R.id.book_info_binding));

        // Comment preview: the three newest.
        assertEquals("书友老周", text(info, R.id.book_info_comment_list1_user_label));
        assertEquals("装帧朴素大方，值得收藏。", text(info, R.id.book_info_comment_list1_context_label));
        assertEquals("爱书人", text(info, R.id.book_info_comment_list2_user_label));
        assertEquals("书信体写得很动人，一口气读完。", text(info, R.id.book_info_comment_list3_context_label));
        assertEquals(View.VISIBLE, info.findViewById(R.id.book_info_comment_list3).getVisibility());

        // Hot recommendations, most clicked first, without this book; a cell opens its book.
        assertEquals(Arrays.asList("b05", "b09", "b03", "b07"), ids(info.recommendBooks));
        RecyclerView hot = (RecyclerView) info.findViewById(R.id.book_info_hot_recommend_list);
        assertTrue(rows(hot).get(0).contains("王朝的黄昏"));
        row(hot, 1).performClick();
        // Row 1 of the hot list is b09, matching position 1 of the list above.
        expectStarted(info, BookInfoActivity.class, "b09");

        // The book is in the view history, with its full cover address.
        assertEquals("b01", AppCache.getViewBookHistory().get(0).getId());
        assertEquals("山间来信", AppCache.getViewBookHistory().get(0).getTitle());
        // The stored image is the full cover address, not just the path the reply carries.
        assertEquals("http://publisher.example/shop/upload/cover/b01.jpg", AppCache.getViewBookHistory().get(0).getImage());

        // A book with four comments fills the three slots with its first three.
        info.onResult(0, new Gson().fromJson("{\"path\":\"\",\"list\":[{\"bookid\":\"b01\",\"comments\":["
                + "{\"createusername\":\"甲\"},{\"createusername\":\"乙\"},{\"createusername\":\"丙\"},"
                + "{\"createusername\":\"丁\"}]}]}", BookListModel.class));
        // With four comments sent, slot 1 holds the first and slot 3 the third; the fourth is not
        // shown.
        assertEquals("甲", text(info, R.id.book_info_comment_list1_user_label));
        assertEquals("丙", text(info, R.id.book_info_comment_list3_user_label));
    }

    /** The cover viewer loads the cover on a phone-sized screen too. */
    @Test
    public void J07_coverFullScreen() {
        BookInfoActivity info = book("b03");
        click(info, R.id.book_info_image);
        BookInfoCoverActivity cover = follow(info, BookInfoCoverActivity.class);
        ImageView image = (ImageView) cover.findViewById(R.id.book_info_image);
        // The fetched cover, sized to the screen (the placeholder is not).
        waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == AppCache.getScreenWidth());
        // The viewer stays open after the cover loads.
        assertFalse(cover.isFinishing());
    }

    @Test
    public void J08_fullInfoAndAuthor() {
        BookInfoActivity info = book("b05");
        click(info, R.id.book_info_detail_info);
        BookInfoDetailActivity detail = follow(info, BookInfoDetailActivity.class);
        assertEquals(detail.getString(R.string.label_book_info_detail), text(detail, R.id.toolbar_title));
        assertEquals("王朝的黄昏", text(detail, R.id.book_detail_name));
        assertEquals("钱明史", text(detail, R.id.book_detail_author));
        assertEquals("9787500000059", text(detail, R.id.book_detail_isbn));
        assertEquals("16开", text(detail, R.id.book_detail_format));
        assertEquals("精装", text(detail, R.id.book_detail_binding));
        assertEquals(detail.getString(R.string.format_rmb, "68.00"), text(detail, R.id.book_detail_price));
        // The page text is whatever was last passed to loadDataWithBaseURL on the WebView.
        String page = shadowOf((WebView) detail.findViewById(R.id.book_detail_web)).getLastLoadDataWithBaseURL().data;
        for (String s : Arrays.asList("以翔实史料还原", "第一章　启程", "编辑推荐：语言质朴", "古今史话以通俗笔法讲述历史。")) {
            assertTrue(s + " in " + page, page.contains(s));
        }
        // The detail page carries the intro, the contents, the editor's note and the series text,
        // but not the author intro.
        assertFalse(page.contains("钱明史，历史学者。"));

        // info is still alive, so its button can be tapped again; follow reads the next intent it
        // started.
        click(info, R.id.book_info_detail_author_info);
        BookInfoDetailActivity author = follow(info, BookInfoDetailActivity.class);
        assertEquals(author.getString(R.string.label_book_author_intro), text(author, R.id.toolbar_title));
        // The author page hides the block of book fields and shows only the author text.
        assertEquals(View.GONE, author.findViewById(R.id.book_detail_info).getVisibility());
        page = shadowOf((WebView) author.findViewById(R.id.book_detail_web)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("钱明史，历史学者。"));
        assertFalse(page.contains("以翔实史料还原"));
    }

    @Test
    public void J09_favourite() {
        // Nobody signed in: the star leads to the login.
        BookInfoActivity guest = book("b02");
        click(guest, R.id.book_info_favorite);
        // The intent is only inspected here; no login screen is run.
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        // Signed in: the seed favourite shows as such, and a tap takes it off (on the server too).
        signIn();
        BookInfoActivity info = book("b02");
        waitUntil(() -> text(info, R.id.book_info_favorite).equals(info.getString(R.string.label_has_favorite)));
        click(info, R.id.book_info_favorite);
        waitUntil(() -> text(info, R.id.book_info_favorite).equals(info.getString(R.string.label_favorite)));
        // A new screen for the same book reads the state back from the server; settle lets its
        // favourite check answer before the text is read.
        BookInfoActivity again = book("b02");
        settle();
        assertEquals(again.getString(R.string.label_favorite), text(again, R.id.book_info_favorite));
    }

    @Test
    public void J10_whereToBuyAndRead() {
        BookInfoActivity info = book("b01");
        click(info, R.id.book_info_buy_book);
        BuyBookActivity buy = follow(info, BuyBookActivity.class);
        RecyclerView paper = (RecyclerView) buy.findViewById(R.id.buy_book_paper_link);
        RecyclerView ebook = (RecyclerView) buy.findViewById(R.id.buy_book_electronic_book_link);
        // The seed book has two paper links and one e-book link.
        waitUntil(() -> paper.getAdapter().getItemCount() == 2 && ebook.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, buy.findViewById(R.id.buy_book_paper_label).getVisibility());

        row(paper, 1).performClick();
        Intent open = nextStarted(buy);
        // A link row opens its address with ACTION_VIEW; the ISBN is carried in the address.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://publisher.example/shop/wap/book.html?isbn=9787500000011", open.getDataString());
        row(ebook, 0).performClick();
        open = nextStarted(buy);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://www.bookshop.example/store/wap/ebook.html?isbn=9787500000011", open.getDataString());
    }

    @Test
    public void J11_newBooksInRange() {
        NewBookListActivity news = fromHome(R.id.main_new_book_more, NewBookListActivity.class);
        // The last 60 days by default.
        expectBooks(() -> news.bookList, "b01", "b02", "b03", "b04", "b05", "b06");
        // The default range runs from 60 days ago to today.
        assertEquals(ymd(daysAgo(60)), text(news, R.id.new_book_update2));
        assertEquals(ymd(daysAgo(0)), text(news, R.id.new_book_update4));

        pickDate(news, R.id.new_book_update2, daysAgo(45));
        pickDate(news, R.id.new_book_update4, daysAgo(15));
        // new_book_update5 sends the range in the two date fields; picking dates alone asks
        // nothing.
        click(news, R.id.new_book_update5);
        expectBooks(() -> news.bookList, "b03", "b04", "b05");
        RecyclerView list = (RecyclerView) news.findViewById(R.id.new_book_list);
        // Row 2 of the narrowed list is b05.
        assertTrue(rows(list).get(2).contains("王朝的黄昏"));
        row(list, 2).performClick();
        expectStarted(news, BookInfoActivity.class, "b05");
    }

    @Test
    public void J12_recommendedLists() {
        // New recommendations, from the home page's "more".
        RecommendListActivity recommend = fromHome(R.id.main_new_recommend_more, RecommendListActivity.class);
        assertEquals(recommend.getString(R.string.label_new_recommend), text(recommend, R.id.toolbar_title));
        // The date strip is hidden for the new-recommendations list.
        assertFalse(recommend.findViewById(R.id.midlayout).isShown());
        expectBooks(recommend::getItems, "b02", "b04", "b06", "b08", "b10");
        RecyclerView list = (RecyclerView) recommend.findViewById(R.id.list);
        assertTrue(rows(list).get(0).contains("雨巷旧事"));
        row(list, 0).performClick();
        expectStarted(recommend, BookInfoActivity.class, "b02");

        // The sales list: four tabs and the ranking's dates.
        RecommendListActivity sale = fromHome(R.id.main_sale_more, RecommendListActivity.class);
        expectBooks(sale::getItems, "b01", "b03", "b05", "b07", "b09", "b11");
        // The expected range runs from 30 days ago to yesterday: if today is day D, from D-30 to
        // D-1.
        String scope = new SimpleDateFormat("yyyy年MM月dd日").format(daysAgo(30).getTime()) + "——"
                + new SimpleDateFormat("yyyy年MM月dd日").format(daysAgo(1).getTime());
        expectText(sale, R.id.midlayout_date, scope);
        assertTrue(sale.findViewById(R.id.midlayout_date).isShown());
        // The unselected tabs' light text stands on the primary colour.
        assertEquals(sale.getResources().getColor(R.color.colorPrimary),
                ((ColorDrawable) ((View) sale.findViewById(R.id.textview2).getParent()).getBackground()).getColor());
        click(sale, R.id.textview2);
        // Each tab loads its own ranking in place of the previous one.
        expectBooks(sale::getItems, "b02", "b06", "b10", "b12", "b14");
        click(sale, R.id.textview3);
        expectBooks(sale::getItems, "b11", "b13", "b01", "b04", "b08");
        click(sale, R.id.textview4);
        expectBooks(sale::getItems, "b05", "b07", "b08", "b14", "b03");
        // The selected tab's text turns to colorTextPrimary.
        assertEquals(sale.getResources().getColor(R.color.colorTextPrimary),
                ((TextView) sale.findViewById(R.id.textview4)).getCurrentTextColor());
        click(sale, R.id.textview1);
        // Going back to the first tab brings its ranking back in the same order.
        expectBooks(sale::getItems, "b01", "b03", "b05", "b07", "b09", "b11");
        row((RecyclerView) sale.findViewById(R.id.list), 1).performClick();
        expectStarted(sale, BookInfoActivity.class, "b03");

        // A video's related books.
        VideoInfoActivity video = launch(VideoInfoActivity.class, new Intent().putExtra("scontentid", "v05"));
        click(video, R.id.videoinfo_relatedbook_more);
        RecommendListActivity related = follow(video, RecommendListActivity.class);
        expectBooks(related::getItems, "b06", "b05", "b07");
        assertTrue(rows((RecyclerView) related.findViewById(R.id.list)).get(0).contains("丝路千年"));

        // Recommended books by category, from the home page's nav button.
        RecommendPointListActivity point = fromHome(R.id.navigation_tab_main_2, RecommendPointListActivity.class);
        expectBooks(point::getItems, "b02", "b04", "b06", "b08", "b10", "b12", "b13");
        // toolbar_menu opens the category picker for a result.
        click(point, R.id.toolbar_menu);
        pickCategory(point, "少儿");
        expectBooks(point::getItems, "b08", "b10");
        assertTrue(rows((RecyclerView) point.findViewById(R.id.list)).get(1).contains("恐龙的秘密"));

        // The same by the category menu of the recommend list.
        RecommendListActivity byCategory = launch(RecommendListActivity.class, new Intent().putExtra("type", "recommendPoint"));
        expectBooks(byCategory::getItems, "b02", "b04", "b06", "b08", "b10", "b12", "b13");
        // The category entry of the options menu starts the same picker.
        shadowOf(byCategory).clickMenuItem(R.id.menu_category);
        pickCategory(byCategory, "历史");
        expectBooks(byCategory::getItems, "b06");

        // Hot books, from a book's page.
        BookInfoActivity info = book("b01");
        click(info, R.id.book_info_hot_recommend);
        RecommendHotListActivity hot = follow(info, RecommendHotListActivity.class);
        assertEquals(hot.getString(R.string.label_book_hot_recommend), text(hot, R.id.toolbar_title));
        // Five hot books, in the same click order as the four on the book page, with b11 added at
        // the end.
        expectBooks(hot::getItems, "b05", "b09", "b03", "b07", "b11");
        RecyclerView hotList = (RecyclerView) hot.findViewById(R.id.list);
        assertTrue(rows(hotList).get(4).contains("笔墨入门"));
        row(hotList, 4).performClick();
        expectStarted(hot, BookInfoActivity.class, "b11");
    }

    @Test
    public void J13_share() {
        BookInfoActivity info = book("b01");
        String url = "http://www.publisher.example/zhsj/wap/book/bookinfo.html?bookid=b01";
        // The same share dialog is shown on every tap, so the list found here is reused for every
        // later tap.
        RecyclerView targets = shareTargets(info, R.id.book_info_share, info.shareDialog);

        // Cleared first, so a share left over from earlier can't pass the checks.
        Tencent.lastShare = null;
        row(targets, 0).performClick();
        assertEquals(Tencent.SHARE_TO_QQ, Tencent.lastShareType);
        assertEquals("山间来信", Tencent.lastShare.getString("title"));
        assertEquals(url, Tencent.lastShare.getString("targetUrl"));
        // Tapping a target closes the dialog, so it must be shown again before each further tap.
        assertFalse(info.shareDialog.isShowing());

        shareTargets(info, R.id.book_info_share, info.shareDialog);
        row(targets, 1).performClick();
        assertEquals(Tencent.SHARE_TO_QZONE, Tencent.lastShareType);
        assertEquals("山间来信", Tencent.lastShare.getString("title"));
        assertEquals(url, Tencent.lastShare.getString("targetUrl"));

        for (int scene = 0; scene <= 1; scene++) {
            WXAPIFactory.lastRequest = null;
            shareTargets(info, R.id.book_info_share, info.shareDialog);
            // Positions 2 and 3 both send a SendMessageToWX.Req whose scene equals the loop index,
            // 0 then 1.
            row(targets, 2 + scene).performClick();
            SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
            assertEquals(scene, req.scene);
            assertEquals("山间来信", req.message.title);
            assertEquals(url, req.message.mediaObject.webpageUrl);
        }

        WeiboShareSDK.lastRequest = null;
        shareTargets(info, R.id.book_info_share, info.shareDialog);
        row(targets, 4).performClick();
        // Position 4 sends the title and the link, separated by one space, as a single text.
        assertEquals("山间来信 " + url, WeiboShareSDK.lastRequest.multiMessage.textObject.text);

        // A news item, through its more menu, to Weibo.
        NewsDetailActivity news = launch(NewsDetailActivity.class, new Intent().putExtra("id", "n03"));
        // Waits for the news reply; the share uses newsEntry.
        waitUntil(() -> news.newsEntry != null);
        click(news, R.id.toolbar_more);
        // The share row of the more menu's content view opens the share dialog.
        news.moreMenu.getContentView().findViewById(R.id.layout_share).performClick();
        assertTrue(news.shareDialog.isShowing());
        row(find(news.shareDialog.getWindow().getDecorView(), RecyclerView.class), 4).performClick();
        // The news share follows the same rule as the book share: its title, a space, then its
        // link.
        assertEquals("本社三种图书入选年度好书榜 http://www.publisher.example/zhsj/wap/news/info.html?newsid=n03",
                WeiboShareSDK.lastRequest.multiMessage.textObject.text);
    }

    /** Taps the share button and returns the target list of the share dialog it shows. */
    private static RecyclerView shareTargets(Activity activity, int button, Dialog dialog) {
        click(activity, button);
        assertTrue(dialog.isShowing());
        RecyclerView list = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        // Always five targets; the checks above rely on positions 0 to 4.
        assertEquals(5, list.getAdapter().getItemCount());
        return list;
    }

    // ---- rules ----

    /** Every filter choice reaches booklist.do; each confirm replaces all earlier choices. */
    @Test
    public void filterChoicesReachBookList() {
        MainActivity main = launch(MainActivity.class);
        BookListFragment tab = bookTab(main);

        // The first filter: recommended books with the binding picked from row 1 of its dialog.
        filter(main, f -> {
            check(f, R.id.filter_recommend);
            pick(f, R.id.filter_binding, 1);
            assertEquals("精装", text(f, R.id.filter_binding));
        });
        expectBooks(tab::getItems, "b02", "b08");

        filter(main, f -> {
            check(f, R.id.filter_copyright_in);
            type(f, R.id.filter_series, "小小探索家");
        });
        expectBooks(tab::getItems, "b09");

        filter(main, f -> {
            pickDate(f, R.id.filter_public_time_start, daysAgo(60));
            pickDate(f, R.id.filter_public_time_end, daysAgo(30));
            // Row 0 of the new-book picker, together with a range from 60 to 30 days ago.
            pick(f, R.id.filter_is_new_book, 0);
        });
        expectBooks(tab::getItems, "b04", "b06");

        filter(main, f -> check(f, R.id.filter_copyright_out));
        expectBooks(tab::getItems, "b03");
    }

    /** New books: an end date before the start, or on the same day, is refused and nothing is asked. */
    @Test
    public void newBookDatesMustBeInOrder() {
        NewBookListActivity news = launch(NewBookListActivity.class);
        expectBooks(() -> news.bookList, "b01", "b02", "b03", "b04", "b05", "b06");
        // An end 20 days ago lies before the start 10 days ago; an end 10 days ago is the same
        // day. Both must be refused.
        for (int end : new int[]{20, 10}) {
            pickDate(news, R.id.new_book_update2, daysAgo(10));
            pickDate(news, R.id.new_book_update4, daysAgo(end));
            click(news, R.id.new_book_update5);
            Dialog refused = ShadowDialog.getLatestDialog();
            assertTrue(refused.isShowing());
            assertEquals("更新时间顺序错误，请重新设置",
                    ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
            refused.dismiss();
            settle();
            // No new request: the list keeps the six books of the default range.
            assertEquals(6, news.bookList.size());
            // The end field keeps the refused date rather than reverting.
            assertEquals(ymd(daysAgo(end)), text(news, R.id.new_book_update4));
        }
    }

    /** A favourite added here is taken off by the id the save returned. */
    @Test
    public void favouriteOnThenOff() {
        signIn();
        BookInfoActivity info = book("b01");
        // Lets the favourite check answer before the state is read.
        settle();
        String on = info.getString(R.string.label_has_favorite);
        String off = info.getString(R.string.label_favorite);
        assertEquals(off, text(info, R.id.book_info_favorite));
        click(info, R.id.book_info_favorite);
        // The first tap saves the favourite; the second must remove it.
        waitUntil(() -> text(info, R.id.book_info_favorite).equals(on));
        click(info, R.id.book_info_favorite);
        waitUntil(() -> text(info, R.id.book_info_favorite).equals(off));
        // Off on the server too.
        BookInfoActivity again = book("b01");
        settle();
        assertEquals(off, text(again, R.id.book_info_favorite));
    }
}
