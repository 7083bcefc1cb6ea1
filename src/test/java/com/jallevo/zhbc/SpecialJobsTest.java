/*
 * Robolectric tests for the topic screens (Bo, Hong, Honor, Openday, Song), the news tabs, video
 * lists, games, a book's resources and the web-page screens. Most tests open a screen from the
 * home page, wait for its list to fill, then follow a row or button into a contents screen, whose
 * text is read back from the HTML or URL last given to its WebView. The tests under "rules" go
 * past the mock replies and feed models parsed by Gson straight into a screen's
 * ResponseCallback.onResult. This checks how empty replies, channel switches, paging and linked
 * items are handled. Shared helpers find fragments, tab titles and scroll positions.
 */
package com.jallevo.zhbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.model.ResponseCallback;
import com.jallevo.zhbc.model.BoChanInfoModel;
import com.jallevo.zhbc.model.BoInfoModel;
import com.jallevo.zhbc.model.BoModel;
import com.jallevo.zhbc.model.GameInfoModel;
import com.jallevo.zhbc.model.HongModel;
import com.jallevo.zhbc.model.HonorModel;
import com.jallevo.zhbc.model.OpendayModel;
import com.jallevo.zhbc.model.SongModel;
import com.jallevo.zhbc.adapter.VideoListAdapter;
import com.jallevo.zhbc.model.VideoInfoModel;
import com.jallevo.zhbc.model.VideoListModel;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J26-J35: special topics, news, video, games, a book's resources and the static pages. */
public class SpecialJobsTest extends AppTestBase {

    // ---- helpers ----

    private static RecyclerView list(Activity activity, int id) {
        // The cast passes a null through when the activity has no view with that id.
        return (RecyclerView) activity.findViewById(id);
    }

    /** The HTML last handed to a web view as data ("" when none). */
    private static String html(Activity activity, int id) {
        // Returns "" rather than null when nothing was loaded as data, so waits can call isEmpty
        // or contains directly.
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    private static String url(Activity activity, int id) {
        // This is null while the view has loaded no URL; contentsVersusLinkedItems waits on that.
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    /** Launches the main screen and taps one of its home page buttons, then follows to the screen. */
    private static <T extends Activity> T fromHome(int button, Class<T> type) {
        // Every call launches a fresh main screen, so earlier navigation in the test does not
        // affect the button tapped.
        MainActivity main = launch(MainActivity.class);
        click(main, button);
        return follow(main, type);
    }

    /** Waits for a list to hold n rows. */
    private static RecyclerView waitRows(Activity activity, int id, int n) {
        RecyclerView list = list(activity, id);
        // The count must match exactly. For example, a topic waiting for 3 rows keeps waiting if a
        // channel switch leaves 2.
        waitUntil(() -> list.getAdapter().getItemCount() == n);
        return list;
    }

    /** Taps the label that opens a picker dialog, then the picker's row. */
    private static void pick(Activity activity, int label, int position) {
        click(activity, label);
        // The picker is a plain Dialog holding a RecyclerView rather than an AlertDialog, so the
        // newest dialog of any kind is taken. Picking a row must close it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        row(find(dialog.getWindow().getDecorView(), RecyclerView.class), position).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Taps a row and launches the screen it started. */
    private static <T extends Activity> T open(Activity from, RecyclerView list, int position, Class<T> type) {
        row(list, position).performClick();
        return follow(from, type);
    }

    /** Taps a button that opens a contents screen and waits until that screen has loaded its page. */
    private static <T extends Activity> T page(Activity from, int button, Class<T> type) {
        click(from, button);
        T page = follow(from, type);
        // All contents screens show their body in the same news_detail_content web view. Waiting
        // until it holds HTML means the page request has been answered.
        waitUntil(() -> !html(page, R.id.news_detail_content).isEmpty());
        return page;
    }

    // ---- J26-J35 ----

    @Test
    public void J26_boTopic() {
        // The Bo topic opens on its first channel with three items; the channel intro is given to
        // a web view as HTML.
        BoActivity bo = fromHome(R.id.navigation_tab_main_7, BoActivity.class);
        RecyclerView items = waitRows(bo, R.id.bo_list, 3);
        assertEquals("博物掠影", text(bo, R.id.bo_channel));
        assertTrue(html(bo, R.id.bo_intro).contains("带你看馆藏珍品。"));
        assertTrue(rows(items).get(1).contains("青铜器上的纹饰"));

        // Row 1 opens that item's contents, whose title and body arrive by their own request.
        BoContentsActivity item = open(bo, items, 1, BoContentsActivity.class);
        waitUntil(() -> text(item, R.id.news_detail_title).equals("青铜器上的纹饰"));
        assertTrue(html(item, R.id.news_detail_content).contains("纹饰记录了古人的审美与信仰。"));

        // The more menu: share to a WeChat chat (third row of the share dialog), then home.
        assertEquals(View.VISIBLE, item.findViewById(R.id.toolbar_more).getVisibility());
        // The static lastRequest field is cleared first, so the request read afterwards can only
        // come from this share.
        WXAPIFactory.lastRequest = null;
        click(item, R.id.toolbar_more);
        PopupWindow popup = item.popupWindow;
        assertTrue(popup.isShowing());
        // Choosing share from the more menu closes the popup and opens the share dialog. Its third
        // row sends a web page message whose title and link belong to the open item.
        popup.getContentView().findViewById(R.id.layout_share).performClick();
        assertFalse(popup.isShowing());
        assertTrue(item.shareDialog.isShowing());
        row(find(item.shareDialog.getWindow().getDecorView(), RecyclerView.class), 2).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        assertEquals("青铜器上的纹饰", req.message.title);
        assertTrue(req.message.mediaObject.webpageUrl.endsWith("newsid=bo102"));
        assertFalse(item.shareDialog.isShowing());
        click(item, R.id.toolbar_more);
        // The home entry of the more menu starts the main screen and finishes the contents screen.
        popup.getContentView().findViewById(R.id.layout_home).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(item).getComponent().getClassName());
        assertTrue(item.isFinishing());

        // Topic intro and channel intro.
        BoContentsActivity topic = page(bo, R.id.toolbar_menu, BoContentsActivity.class);
        assertTrue(html(topic, R.id.news_detail_content).contains("“博览”专题介绍馆藏珍品与名家讲座。"));
        assertEquals(View.GONE, topic.findViewById(R.id.news_detail_title).getVisibility());
        BoContentsActivity channel = page(bo, R.id.bo_viewall, BoContentsActivity.class);
        assertTrue(html(channel, R.id.news_detail_content).contains("带你看馆藏珍品。"));
    }

    @Test
    public void J27_hongTopic() {
        HongActivity hong = fromHome(R.id.navigation_tab_main_8, HongActivity.class);
        RecyclerView items = waitRows(hong, R.id.hong_list, 2);
        assertEquals("2024", text(hong, R.id.hong_year));
        assertEquals("红色记忆", text(hong, R.id.hong_channel));
        assertTrue(html(hong, R.id.hong_intro).contains("讲述革命年代的故事。"));

        row(items, 1).performClick();
        // A Hong row passes both its channel and its year as extras; the intent is read before it
        // is launched so these can be checked.
        Intent started = nextStarted(hong);
        assertEquals("红色记忆", started.getStringExtra("channel"));
        assertEquals("2024", started.getStringExtra("year"));
        HongContentsActivity item = launch(HongContentsActivity.class, started);
        waitUntil(() -> text(item, R.id.news_detail_title).equals("一面珍藏的旗帜"));
        assertTrue(html(item, R.id.news_detail_content).contains("旗帜背后是一段难忘的岁月。"));

        HongContentsActivity topic = page(hong, R.id.toolbar_menu, HongContentsActivity.class);
        assertTrue(html(topic, R.id.news_detail_content).contains("按年份整理革命历史故事"));
        HongContentsActivity channel = page(hong, R.id.hong_viewall, HongContentsActivity.class);
        assertTrue(html(channel, R.id.news_detail_content).contains("讲述革命年代的故事。"));
    }

    @Test
    public void J28_honor() {
        HonorActivity honor = fromHome(R.id.navigation_tab_main_10, HonorActivity.class);
        RecyclerView items = waitRows(honor, R.id.honor_list, 4);
        // The intro is waited for on its own rather than asserted once the rows are in.
        waitUntil(() -> html(honor, R.id.honor_intro).contains("荣誉榜：本社图书与期刊近年获得的主要奖项。"));
        List<String> rows = rows(items);
        assertTrue(rows.get(0).contains("第一名：《王朝的黄昏》获年度历史好书"));
        assertTrue(rows.get(3).contains("第四名：《小熊找月亮》入选绘本推荐书目"));

        // Honor rows carry their rank in their text; row 2 opens a contents screen whose body
        // comes from its own request.
        HonorContentsActivity item = open(honor, items, 2, HonorContentsActivity.class);
        waitUntil(() -> html(item, R.id.news_detail_content).contains("刊物坚持文史结合、雅俗共赏。"));
    }

    @Test
    public void J29_openday() {
        OpendayActivity day = fromHome(R.id.navigation_tab_main_6, OpendayActivity.class);
        RecyclerView items = waitRows(day, R.id.openday_list, 2);
        assertEquals("开放日回顾", text(day, R.id.openday_channel));
        assertTrue(html(day, R.id.openday_intro).contains("往期开放日精彩回顾。"));

        OpendayContentsActivity item = open(day, items, 1, OpendayContentsActivity.class);
        waitUntil(() -> text(item, R.id.news_detail_title).equals("第二期开放日：与作者面对面"));
        assertTrue(html(item, R.id.news_detail_content).contains("作者与读者分享写作故事。"));

        OpendayContentsActivity topic = page(day, R.id.toolbar_menu, OpendayContentsActivity.class);
        assertTrue(html(topic, R.id.news_detail_content).contains("走进出版社，看一本书如何诞生。"));
        OpendayContentsActivity channel = page(day, R.id.openday_viewall, OpendayContentsActivity.class);
        assertTrue(html(channel, R.id.news_detail_content).contains("往期开放日精彩回顾。"));
    }

    @Test
    public void J30_songTopic() {
        // Before the topic has loaded, its buttons open nothing.
        SongActivity loading = Robolectric.buildActivity(SongActivity.class).setup().get();
        for (int button : new int[]{R.id.song_viewall, R.id.song_introduction, R.id.song_about}) {
            loading.findViewById(button).performClick();
        }
        assertNull(nextStarted(loading));
        // settle() lets the unfinished screen's pending work run before the main screen is
        // launched.
        settle();

        SongActivity song = fromHome(R.id.navigation_tab_main_9, SongActivity.class);
        RecyclerView items = waitRows(song, R.id.song_list, 2);
        assertEquals("童谣", text(song, R.id.song_channel));
        assertTrue(html(song, R.id.song_intro).contains("孩子们爱唱的歌。"));

        SongContentsActivity item = open(song, items, 0, SongContentsActivity.class);
        waitUntil(() -> text(item, R.id.news_detail_title).equals("月亮走，我也走"));

        // Each of the three Song buttons opens its own contents page: the topic introduction, the
        // channel intro and the about page.
        assertTrue(html(page(song, R.id.song_introduction, SongContentsActivity.class), R.id.news_detail_content)
                .contains("“歌谣”专题收录童谣与民谣。"));
        assertTrue(html(page(song, R.id.song_viewall, SongContentsActivity.class), R.id.news_detail_content)
                .contains("孩子们爱唱的歌。"));
        assertTrue(html(page(song, R.id.song_about, SongContentsActivity.class), R.id.news_detail_content)
                .contains("歌谣专题由本社音乐编辑室整理"));
    }

    /** The news tabs: press news (newest first, 10 a page) and book news; a row opens its detail. */
    @Test
    public void J31_news() {
        NewsTabListActivity tabs = fromHome(R.id.navigation_tab_main_1, NewsTabListActivity.class);
        assertEquals(tabs.getString(R.string.label_news), text(tabs, R.id.toolbar_title));
        // Each tab is a fragment found by its class. The press tab's first page holds 10 news and
        // the book-news tab holds 4.
        RecyclerView press = newsList(tabs, PressNewsListFragment.class);
        RecyclerView book = newsList(tabs, NewsListFragment.class);
        waitUntil(() -> press.getAdapter().getItemCount() == 10 && book.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList(tabs.getString(R.string.label_news), tabs.getString(R.string.label_book_news)), tabTitles(tabs));
        assertTrue(rows(press).get(0).contains("本社新书《山间来信》首发"));
        assertTrue(rows(book).get(3).contains("《丝路千年》入选推荐书目"));

        // A plain news row opens the detail screen with the news id; the detail fills its title,
        // time and HTML body.
        row(press, 0).performClick();
        Intent started = nextStarted(tabs);
        assertEquals("n01", started.getStringExtra("id"));
        NewsDetailActivity detail = launch(NewsDetailActivity.class, started);
        waitUntil(() -> text(detail, R.id.news_detail_title).equals("本社新书《山间来信》首发"));
        assertTrue(text(detail, R.id.news_detail_time).length() > 0);
        assertTrue(html(detail, R.id.news_detail_content).contains("首发式日前在示例市图书馆举行"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.toolbar_more).getVisibility());
    }

    @Test
    public void J32_video() {
        VideoListActivity all = fromHome(R.id.navigation_tab_main_3, VideoListActivity.class);
        // The full video list holds five videos, the last being v05.
        RecyclerView videos = waitRows(all, R.id.videoList_list, 5);
        assertTrue(rows(videos).get(4).contains("《丝路千年》导读"));
        // A row reused for a video without a description shows none.
        List<VideoListModel.ListEntity> two = new Gson().fromJson(
                "[{\"title\":\"甲\",\"content\":\"有简介\"},{\"title\":\"乙\",\"content\":\"\"}]",
                new TypeToken<List<VideoListModel.ListEntity>>() {}.getType());
        View reused = rebound(new VideoListAdapter(two), videos, 0, 1);
        assertEquals("", ((TextView) reused.findViewById(R.id.item_content)).getText().toString());

        // Channels, and one channel's videos.
        click(all, R.id.toolbar_menu);
        VideoChanListActivity channels = follow(all, VideoChanListActivity.class);
        RecyclerView chanList = waitRows(channels, R.id.videochan_list, 3);
        assertTrue(rows(chanList).get(1).contains("作者访谈"));
        VideoListActivity talks = open(channels, chanList, 1, VideoListActivity.class);
        RecyclerView talkList = waitRows(talks, R.id.videoList_list, 2);
        assertEquals("作者访谈", text(talks, R.id.toolbar_title));
        assertTrue(rows(talkList).get(1).contains("吴砚谈书法"));
        // The back button finishes the channel list.
        click(channels, R.id.back);
        assertTrue(channels.isFinishing());

        // A video: play link, related books (at most 2) and news, their "more" lists.
        VideoInfoActivity info = open(all, videos, 4, VideoInfoActivity.class);
        RecyclerView books = waitRows(info, R.id.videoinfo_relatedbook, 2);
        RecyclerView news = waitRows(info, R.id.videoinfo_relatednews, 3);
        assertTrue(rows(books).get(0).contains("丝路千年"));
        assertTrue(rows(news).get(0).contains("《丝路千年》入选推荐书目"));
        // Tapping the player area hands the video's mp4 URL to another app as an ACTION_VIEW
        // intent typed video/mp4.
        click(info, R.id.relativeLayout);
        Intent play = nextStarted(info);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertTrue(play.getDataString(), play.getDataString().endsWith("video/v05.mp4"));

        // A related book opens the book screen with its id. A related news item opens the Hong
        // contents screen, which renders news by id.
        row(books, 1).performClick();
        assertEquals("b05", nextStarted(info).getStringExtra("id"));
        HongContentsActivity newsItem = open(info, news, 1, HongContentsActivity.class);
        waitUntil(() -> text(newsItem, R.id.news_detail_title).equals("读者开放日活动报名开始"));

        // The related-book "more" opens the recommendation list with the video's id as
        // "scontentid". The related-news "more" opens a screen of its own with all three items.
        click(info, R.id.videoinfo_relatedbook_more);
        Intent moreBooks = nextStarted(info);
        assertEquals(RecommendListActivity.class.getName(), moreBooks.getComponent().getClassName());
        assertEquals("videorelatedbook", moreBooks.getStringExtra("type"));
        assertEquals("v05", moreBooks.getStringExtra("scontentid"));
        click(info, R.id.videoinfo_relatednews_more);
        VideoRelatedNewsListActivity moreNews = follow(info, VideoRelatedNewsListActivity.class);
        assertTrue(rows(waitRows(moreNews, R.id.videoList_list, 3)).get(2).contains("本社三种图书入选年度好书榜"));
        click(info, R.id.back);
        assertTrue(info.isFinishing());
    }

    @Test
    public void J33_games() {
        GameListActivity games = fromHome(R.id.navigation_tab_main_5, GameListActivity.class);
        RecyclerView items = waitRows(games, R.id.list, 3);
        assertTrue(rows(items).get(1).contains("星空探险"));

        // A game row opens a detail dialog listing the game's name, summary, description and the
        // book it goes with.
        row(items, 1).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = String.join("\n", texts(dialog.getWindow().getDecorView()));
        for (String s : Arrays.asList("星空探险", "天文知识闯关", "驾驶飞船穿越星系", "配套《星星为什么眨眼》。")) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // The download button hands the game's APK link to another app as ACTION_VIEW; the cancel
        // button closes the dialog.
        dialog.findViewById(R.id.item_download).performClick();
        Intent download = nextStarted(games);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://publisher.example/shop/download/g02.apk", download.getDataString());
        dialog.findViewById(R.id.item_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void J34_bookResources() {
        BookInfoActivity book = launch(BookInfoActivity.class, new Intent().putExtra("id", "b01"));
        // The ISBN showing means the book's reply has arrived, which the resource button needs.
        waitUntil(() -> text(book, R.id.book_info_isbn).contains("9787500000011"));
        click(book, R.id.book_info_resource);
        ResourceActivity resources = follow(book, ResourceActivity.class);
        // The resource screen lists the book's videos; a row starts an mp4 view intent like the
        // video screens do.
        RecyclerView videos = waitRows(resources, R.id.list, 2);
        assertTrue(rows(videos).get(1).contains("创作谈"));
        row(videos, 0).performClick();
        Intent play = nextStarted(resources);
        assertEquals("video/mp4", play.getType());
        assertTrue(play.getDataString(), play.getDataString().endsWith("res/b01_v1.mp4"));

        click(resources, R.id.resource_view_image);
        ImageActivity pictures = follow(resources, ImageActivity.class);
        // The picture viewer fills its thumbs list after it opens. Its title shows the current
        // position over the total, which starts at "1/3".
        waitUntil(() -> pictures.thumbs.size() == 3);
        assertEquals("1/3", text(pictures, R.id.toolbar_title));
        assertTrue(pictures.thumbs.get(2).getName().endsWith("res/b01_p3.jpg"));
    }

    @Test
    public void J35_staticPages() {
        MainActivity main = launch(MainActivity.class);
        // The bottom buttons of the home page and the settings entries all open the same web page
        // screen with different content.
        click(main, R.id.navigation_tab_main_bottom_1);
        WebActivity copyright = follow(main, WebActivity.class);
        waitUntil(() -> html(copyright, R.id.web).contains("版权归示例出版社及原作者所有"));
        assertEquals(copyright.getString(R.string.label_copyright), text(copyright, R.id.toolbar_title));
        click(main, R.id.navigation_tab_main_bottom_2);
        WebActivity connect = follow(main, WebActivity.class);
        waitUntil(() -> html(connect, R.id.web).contains("地址：示例市文化路1号"));

        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.setting_about_us);
        WebActivity about = follow(setting, WebActivity.class);
        waitUntil(() -> html(about, R.id.web).contains("示例出版社成立多年"));
        assertEquals(about.getString(R.string.label_about_us), text(about, R.id.toolbar_title));
        click(setting, R.id.setting_help_center);
        WebActivity help = follow(setting, WebActivity.class);
        // The help center is loaded as a URL rather than as HTML data, so its URL is checked
        // instead.
        waitUntil(() -> "http://www.publisher.example/zhsj/wap/help.html".equals(url(help, R.id.web)));
        // A link tapped in the help page opens there.
        WebView page = (WebView) help.findViewById(R.id.web);
        // The link is handed straight to the view's own WebViewClient. The view then has that link
        // as its last loaded URL, which shows that links stay inside the screen.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.publisher.example/zhsj/wap/help2.html");
        assertEquals("http://www.publisher.example/zhsj/wap/help2.html", url(help, R.id.web));
        click(setting, R.id.setting_copyright);
        WebActivity copyright2 = follow(setting, WebActivity.class);
        waitUntil(() -> html(copyright2, R.id.web).contains("版权归示例出版社"));

        // Nothing in the app opens the agreement page; it is started as the type says.
        WebActivity agreement = launch(WebActivity.class, new Intent().putExtra("type", "agreement"));
        waitUntil(() -> html(agreement, R.id.web).contains("用户服务协议"));

        BookInfoActivity book = launch(BookInfoActivity.class, new Intent().putExtra("id", "b01"));
        waitUntil(() -> text(book, R.id.book_info_isbn).contains("9787500000011"));
        // The featured chapter page shows its HTML as soon as it is followed, so no wait is
        // needed.
        click(book, R.id.book_info_feature_chapter);
        WebActivity chapter = follow(book, WebActivity.class);
        assertTrue(html(chapter, R.id.web).contains("精彩章节试读"));
        assertEquals(chapter.getString(R.string.label_feature_chapter), text(chapter, R.id.toolbar_title));
    }

    // ---- rules ----

    /** Hands a screen a reply as the dispatcher does: the model the JSON parses to. */
    private static void reply(Activity screen, int request, Class<? extends BaseModel2> type, String json) {
        ((ResponseCallback) screen).onResult(request, new Gson().fromJson(json, type));
        // The cast means the screen must implement ResponseCallback. The request number is the
        // screen's own code for the reply (0, 1, 2 and 8 are used below), and settle() lets the
        // screen react before anything is checked.
        settle();
    }

    /** The message of the alert dialog showing now, which is then closed; null when none shows. */
    private static String takeMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Closing the dialog means a later call returns null unless a new dialog has been shown.
        // String.valueOf turns a missing message into "null" instead of throwing.
        if (dialog == null || !dialog.isShowing()) return null;
        dialog.dismiss();
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * A reply with an empty list, or one without the opened entry, ends in the screen's error
     * dialog (the game detail: the no-data toast) instead of a crash.
     */
    @Test
    public void emptyOrShortRepliesShowTheError() {
        // The reply keeps the "error" text with an empty list; every topic screen is expected to
        // show that text in its error dialog.
        String empty = "{\"list\":[],\"error\":\"暂无内容\"}";
        BoActivity bo = launch(BoActivity.class);
        RecyclerView boItems = waitRows(bo, R.id.bo_list, 3);
        // This replaces the list the screen loaded at start with an empty one, sent under its list
        // request code 0.
        reply(bo, 0, BoModel.class, empty);
        assertEquals("暂无内容", takeMessage());
        row(boItems, 1).performClick();
        // A position of 7 is past the three loaded items. The contents screen opened with it must
        // show a dialog instead of failing.
        BoContentsActivity boItem = launch(BoContentsActivity.class, nextStarted(bo).putExtra("position", 7));
        assertNotNull(takeMessage());
        // The contents screen's item reply (1) and channel reply (2) each end in the same error
        // dialog when empty.
        reply(boItem, 1, BoInfoModel.class, empty);
        assertEquals("暂无内容", takeMessage());
        reply(boItem, 2, BoChanInfoModel.class, empty);
        assertEquals("暂无内容", takeMessage());

        HongActivity hong = launch(HongActivity.class);
        waitRows(hong, R.id.hong_list, 2);
        reply(hong, 0, HongModel.class, empty);
        assertEquals("暂无内容", takeMessage());

        HonorActivity honor = launch(HonorActivity.class);
        RecyclerView honorItems = waitRows(honor, R.id.honor_list, 4);
        reply(honor, 0, HonorModel.class, empty);
        assertEquals("暂无内容", takeMessage());
        row(honorItems, 3).performClick();
        // Position 9 is past the four honor items, and again a dialog is shown.
        launch(HonorContentsActivity.class, nextStarted(honor).putExtra("position", 9));
        assertNotNull(takeMessage());

        OpendayActivity day = launch(OpendayActivity.class);
        waitRows(day, R.id.openday_list, 2);
        reply(day, 0, OpendayModel.class, empty);
        assertEquals("暂无内容", takeMessage());

        SongActivity song = launch(SongActivity.class);
        waitRows(song, R.id.song_list, 2);
        reply(song, 0, SongModel.class, empty);
        assertEquals("暂无内容", takeMessage());

        VideoInfoActivity video = launch(VideoInfoActivity.class, new Intent().putExtra("scontentid", "v05"));
        reply(video, 0, VideoInfoModel.class, empty);
        assertEquals("暂无内容", takeMessage());

        GameListActivity games = launch(GameListActivity.class);
        waitRows(games, R.id.list, 3);
        // The game detail reply, request 8, reports an empty result as the no-data toast instead
        // of a dialog.
        reply(games, 8, GameInfoModel.class, empty);
        assertEquals(games.getString(R.string.text_no_data), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Picking another channel (or a Hong year) reloads the topic's list, and a row then opens that
     * channel's item.
     */
    @Test
    public void channelSwitchReloadsContents() {
        BoActivity bo = fromHome(R.id.navigation_tab_main_7, BoActivity.class);
        waitRows(bo, R.id.bo_list, 3);
        // Picking the second channel reloads the list to that channel's two items and its intro. A
        // row then opens that channel's item, not an item of the first channel.
        pick(bo, R.id.bo_channel, 1);
        RecyclerView boItems = waitRows(bo, R.id.bo_list, 2);
        assertEquals("名家讲坛", text(bo, R.id.bo_channel));
        assertTrue(html(bo, R.id.bo_intro).contains("名家讲读书与治学。"));
        BoContentsActivity boItem = open(bo, boItems, 1, BoContentsActivity.class);
        waitUntil(() -> text(boItem, R.id.news_detail_title).equals("散文的节奏"));

        HongActivity hong = launch(HongActivity.class);
        waitRows(hong, R.id.hong_list, 2);
        // Picking the second year, 2023, reloads the channel choices, and the shown channel resets
        // to that year's first channel.
        pick(hong, R.id.hong_year, 1);
        waitUntil(() -> text(hong, R.id.hong_channel).equals("老照片"));
        assertEquals("2023", text(hong, R.id.hong_year));
        // Picking a channel within the new year reloads the list to that channel's single item.
        pick(hong, R.id.hong_channel, 1);
        RecyclerView hongItems = waitRows(hong, R.id.hong_list, 1);
        assertEquals("口述历史", text(hong, R.id.hong_channel));
        assertTrue(rows(hongItems).get(0).contains("奶奶讲的故事"));

        OpendayActivity day = launch(OpendayActivity.class);
        waitRows(day, R.id.openday_list, 2);
        pick(day, R.id.openday_channel, 1);
        // Channel name and rows are waited for together because the name can change before the new
        // rows arrive.
        waitUntil(() -> text(day, R.id.openday_channel).equals("活动预告")
                && rows(list(day, R.id.openday_list)).get(1).contains("报名须知"));
        OpendayContentsActivity dayItem = open(day, list(day, R.id.openday_list), 1, OpendayContentsActivity.class);
        waitUntil(() -> text(dayItem, R.id.news_detail_title).equals("报名须知"));

        SongActivity song = launch(SongActivity.class);
        waitRows(song, R.id.song_list, 2);
        pick(song, R.id.song_channel, 1);
        waitUntil(() -> text(song, R.id.song_channel).equals("民谣")
                && rows(list(song, R.id.song_list)).get(0).contains("茉莉花开"));
        SongContentsActivity songItem = open(song, list(song, R.id.song_list), 0, SongContentsActivity.class);
        waitUntil(() -> text(songItem, R.id.news_detail_title).equals("茉莉花开"));
    }

    /**
     * Press news come 10 a page: scrolling to the end loads the next page below, an empty page
     * stops loading more, and a refresh starts again from page 1.
     */
    @Test
    public void newsPagingAndLoadMore() {
        NewsTabListActivity tabs = launch(NewsTabListActivity.class);
        // The fragment's own RecyclerView is used because onRefresh is called on that fragment
        // later.
        PressNewsListFragment fragment = fragment(tabs, PressNewsListFragment.class);
        RecyclerView press = (RecyclerView) fragment.getView().findViewById(R.id.list);
        waitUntil(() -> press.getAdapter().getItemCount() == 10);

        // Toasts are counted from here, so earlier toasts do not affect the later counts.
        int toasts = ShadowToast.shownToastCount();
        scrollToEnd(press);
        // Reaching the end asks for page 2, which adds one news item below the first ten and shows
        // the load-more toast.
        waitUntil(() -> press.getAdapter().getItemCount() == 11);
        assertEquals(tabs.getString(R.string.text_load_more), ShadowToast.getTextOfLatestToast());
        assertTrue(rows(press).get(10).contains("征稿启事：我与一本书的故事"));
        assertTrue(rows(press).get(0).contains("本社新书《山间来信》首发"));

        scrollToEnd(press); // page 3 is empty
        // The empty page 3 shows a second toast and stops loading.
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 2);
        settle();
        scrollToEnd(press); // no more pages are asked for
        settle();
        // After the empty page a further scroll shows no toast and adds no rows, so the count
        // stays at 11.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals(11, press.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.refresh).getVisibility());

        // A refresh starts again from page 1, which holds 10 rows. Loading more works again
        // afterwards, so the empty page's stop is undone.
        fragment.onRefresh();
        waitUntil(() -> press.getAdapter().getItemCount() == 10);
        scrollToEnd(press);
        waitUntil(() -> press.getAdapter().getItemCount() == 11);
    }

    /**
     * An item flagged as linked (newsCheckComment not 0) opens its link instead of the text: a news
     * row hands it to a viewer, a topic item loads it (its "fg" path as "wap") without title/time.
     */
    @Test
    public void contentsVersusLinkedItems() {
        NewsTabListActivity tabs = launch(NewsTabListActivity.class);
        RecyclerView press = newsList(tabs, PressNewsListFragment.class);
        waitUntil(() -> press.getAdapter().getItemCount() == 10);
        assertTrue(rows(press).get(4).contains("线上读书会第十期预告"));
        // Row 4 is a linked item: it opens its link in another app instead of the detail screen.
        // Row 3 is a plain item and opens the detail screen.
        row(press, 4).performClick();
        Intent link = nextStarted(tabs);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.publisher.example/zhsj/wap/news/info.html?newsid=n05", link.getDataString());
        row(press, 3).performClick();
        assertEquals(NewsDetailActivity.class.getName(), nextStarted(tabs).getComponent().getClassName());

        HongActivity hong = launch(HongActivity.class);
        waitRows(hong, R.id.hong_list, 2);
        // The linked Hong item is the single item of the second channel of 2023.
        pick(hong, R.id.hong_year, 1);
        waitUntil(() -> text(hong, R.id.hong_year).equals("2023") && text(hong, R.id.hong_channel).equals("老照片"));
        pick(hong, R.id.hong_channel, 1);
        RecyclerView items = waitRows(hong, R.id.hong_list, 1);
        HongContentsActivity linked = open(hong, items, 0, HongContentsActivity.class);
        // The linked item is loaded as a URL once its reply arrives, so the wait is for a non-null
        // URL. Title and time are hidden and no HTML is given.
        waitUntil(() -> url(linked, R.id.news_detail_content) != null);
        assertEquals("http://www.publisher.example/wap/news/info.html?newsid=hg401", url(linked, R.id.news_detail_content));
        assertEquals(View.GONE, linked.findViewById(R.id.news_detail_title).getVisibility());
        assertEquals(View.GONE, linked.findViewById(R.id.news_detail_time).getVisibility());
        assertEquals("", html(linked, R.id.news_detail_content));
    }

    // ---- news helpers ----

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first fragment of the wanted class; a missing tab fails the test with an
        // AssertionError naming the class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView newsList(FragmentActivity activity, Class<? extends Fragment> type) {
        // The view is null until the fragment has been created, so this checks for it before the
        // list is read.
        View view = fragment(activity, type).getView();
        assertNotNull(view);
        return (RecyclerView) view.findViewById(R.id.list);
    }

    private static List<String> tabTitles(Activity activity) {
        android.support.design.widget.TabLayout tab = (android.support.design.widget.TabLayout) activity.findViewById(R.id.tab);
        List<String> out = new ArrayList<>();
        // A tab without text is listed as "null" by String.valueOf instead of throwing.
        for (int i = 0; i < tab.getTabCount(); i++) out.add(String.valueOf(tab.getTabAt(i).getText()));
        return out;
    }

    /**
     * Lays the list out at its own size again (rows() lays it out tall), goes to the top, then
     * scrolls until its last row is shown and lets the scroll come to rest.
     */
    private static void scrollToEnd(RecyclerView list) {
        // Going back to the top first makes the smooth scroll always move to the last row. Each
        // call then reaches the end with a real scroll, even when the previous call had already
        // ended there.
        list.requestLayout();
        list.scrollToPosition(0);
        settle();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }
}
