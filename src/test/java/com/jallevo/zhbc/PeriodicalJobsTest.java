/*
 * Drives the periodical screens from the main tab down to an issue's contents, search and news,
 * using the AppTestBase helpers. Each test launches an activity, waits until its lists and title
 * are filled, and then checks the shown text, the intents that taps start and the share request
 * left in WXAPIFactory.lastRequest. openFirstPeriodical and issue are the shared entry points, and
 * they return only once loading has visibly finished, so later assertions can read rows at once.
 * Some tests feed hand-built Gson models straight into an activity or adapter to reach cases the
 * fixture data does not cover.
 */
package com.jallevo.zhbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallevo.zhbc.adapter.IssueContentSearchAdapter;
import com.jallevo.zhbc.model.IssueContentSearchListModel;
import com.jallevo.zhbc.model.PeriodicalInfoListModel;

import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.model.IssueContentListModel;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.model.IssueContentListModel;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J22-J25: the periodical tab, a periodical, an issue, search in an issue and a periodical's news. */
public class PeriodicalJobsTest extends AppTestBase {

    /** The periodical tab of the main screen, its first row opened. */
    private static PeriodicalInfoActivity openFirstPeriodical() {
        // The periodical list is ready only when its adapter exists and holds exactly three rows,
        // so the wait checks for null before it reads the count; the title and first-row checks
        // then run against loaded data.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_tab_periodical);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals(main.getString(R.string.label_feature_periodical), text(main, R.id.toolbar_title));
        assertTrue(rows(list).get(0).contains("文史月刊"));
        row(list, 0).performClick();
        // follow takes the activity that the row tap started from main, so the returned
        // PeriodicalInfoActivity is the one opened by that tap. It is handed back only when both
        // its issue grid and its title are filled.
        PeriodicalInfoActivity info = follow(main, PeriodicalInfoActivity.class);
        RecyclerView grid = (RecyclerView) info.findViewById(R.id.periodical_info_list);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0 && !text(info, R.id.periodical_info_title).isEmpty());
        return info;
    }

    /**
     * Opens an issue by id directly, without going through the periodical screen, and returns it
     * once both the title and the contents list are filled.
     */
    private static IssueInfoActivity issue(String id) {
        IssueInfoActivity issue = launch(IssueInfoActivity.class, new Intent().putExtra("id", id));
        RecyclerView contents = (RecyclerView) issue.findViewById(R.id.issue_info_list);
        waitUntil(() -> !text(issue, R.id.issue_info_title).isEmpty() && contents.getAdapter().getItemCount() > 0);
        return issue;
    }

    @Test
    public void J22_periodical() {
        PeriodicalInfoActivity info = openFirstPeriodical();
        String shown = allText(info);
        // Every field of the fixture periodical must appear somewhere in the collected screen
        // text; the failure message carries the whole text so a missing field can be located.
        for (String s : Arrays.asList("文史月刊", "主编", "张文", "ISSN 1000-0001", "月刊", "120.00", "胶版纸", "16开",
                "刊载文史随笔")) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        Spinner years = (Spinner) info.findViewById(R.id.periodical_info_select_year);
        // The fixture has two years, and the spinner starts on "2024" at index 0;
        // yearSpinnerReloadsIssues relies on index 1 being the other year.
        assertEquals(2, years.getAdapter().getCount());
        assertEquals("2024", years.getSelectedItem());
        assertEquals(Arrays.asList("第3期", "第2期", "第1期"),
                rows((RecyclerView) info.findViewById(R.id.periodical_info_list)));

        // A year list of blanks leaves no year to load.
        info.onResult(0, new Gson().fromJson("{\"list\":[{\"yearlist\":[\"\",null]}]}", PeriodicalInfoListModel.class));
        // onResult is called with a hand-built model instead of a loaded one, and the count falls
        // from 2 to 0, so the earlier years are not kept when the new list holds no usable entry.
        assertEquals(0, years.getAdapter().getCount());
    }

    @Test
    public void J23_issue() {
        PeriodicalInfoActivity info = openFirstPeriodical();
        row((RecyclerView) info.findViewById(R.id.periodical_info_list), 0).performClick();
        Intent started = nextStarted(info);
        // The first grid row is the newest issue, "第3期", whose id "pc01" is the fixture issue used
        // by every later test in this class.
        assertEquals("pc01", started.getStringExtra("id"));
        IssueInfoActivity issue = launch(IssueInfoActivity.class, started);
        RecyclerView contents = (RecyclerView) issue.findViewById(R.id.issue_info_list);
        waitUntil(() -> !text(issue, R.id.issue_info_title).isEmpty() && contents.getAdapter().getItemCount() > 0);
        String shown = allText(issue);
        for (String s : Arrays.asList("2024年第3期", "主编：张文", "ISSN 1000-0001", "￥120.00", "本期聚焦运河城镇与旧时家书。")) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertTrue(rows(contents).get(1).contains("运河边的小城"));
        // Opening the issue records it in the AppCache view history, with the issue just opened at
        // index 0.
        assertEquals("pc01", AppCache.getViewIssueHistory().get(0).getId());
        // An article is drawn as a link; the row reused for a column title draws it plain.
        TextView link = (TextView) row(contents, 1).findViewById(R.id.item_title);
        // Row 0 is a column title, so row 1 is the first article, and its title carries the
        // underline paint flag.
        assertTrue((link.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        assertPlain((TextView) rebound(contents.getAdapter(), contents, 1, 0).findViewById(R.id.item_title));

        // Introduction of its periodical.
        click(issue, R.id.issue_info_intro);
        IssueIntroductionActivity intro = follow(issue, IssueIntroductionActivity.class);
        waitUntil(() -> allText(intro).contains("刊载文史随笔"));
        assertTrue(allText(intro).contains("文史月刊"));

        // Collect, signed in.
        signIn();
        click(issue, R.id.issue_info_favorite);
        waitUntil(() -> text(issue, R.id.issue_info_favorite).equals("已收藏"));
        // After a signed-in favourite the button reads "已收藏" and is disabled, so a second tap
        // cannot send the request again.
        assertFalse(issue.findViewById(R.id.issue_info_favorite).isEnabled());

        // Share to a WeChat chat: the third target of the share dialog.
        WXAPIFactory.lastRequest = null;
        // lastRequest was cleared just before this tap, so the cast below reads the request this
        // share produced and no earlier one.
        click(issue, R.id.issue_info_share);
        assertTrue(issue.shareDialog.isShowing());
        row(find(issue.shareDialog.getWindow().getDecorView(), RecyclerView.class), 2).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        assertEquals("2024年第3期", req.message.title);
        // The shared link ends with the periodical id p01, not the issue id pc01, while the title
        // is the issue's own.
        assertTrue(req.message.mediaObject.webpageUrl.endsWith("periodicalid=p01"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // Choosing a target also closes the share dialog.
        assertFalse(issue.shareDialog.isShowing());
    }

    @Test
    public void J24_searchInIssue() {
        IssueInfoActivity issue = issue("pc01");
        click(issue, R.id.issue_info_search);
        ContentSearchActivity search = follow(issue, ContentSearchActivity.class);
        ((EditText) search.findViewById(R.id.toolbar_search_input)).setText("家书");
        // The query "家书" matches exactly one article of pc01, so the count is checked right after
        // the list is no longer empty.
        click(search, R.id.toolbar_search_done);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rows(list).get(0).contains("一封百年前的家书"));
        // A result row reused for one with neither link nor content draws it plain.
        List<IssueContentSearchListModel.ListEntity> found = new Gson().fromJson(
                "[{\"title\":\"有内容\",\"content\":\"<p>正文</p>\"},{\"title\":\"无内容\"}]",
                new TypeToken<List<IssueContentSearchListModel.ListEntity>>() {}.getType());
        // A fresh IssueContentSearchAdapter over two hand-built entries lets the test reach a row
        // with no content; the fixture search results have none.
        assertPlain((TextView) rebound(new IssueContentSearchAdapter(found), list, 0, 1).findViewById(R.id.item_title));
        row(list, 0).performClick();
        Intent next = nextStarted(search);
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The result opens NewsDetailActivity with type "per", the same type an issue article uses
        // in issueContentsFlattened.
        assertEquals("per", next.getStringExtra("type"));
        NewsDetailActivity detail = launch(NewsDetailActivity.class, next);
        waitUntil(() -> text(detail, R.id.news_detail_title).equals("一封百年前的家书"));
    }

    /** A title in the row's own colour, not underlined. */
    private static void assertPlain(TextView title) {
        // The title must use the colorTextContentPrimary resource colour and have no underline
        // bit, which together mark a row that opens nothing.
        assertEquals(title.getResources().getColor(R.color.colorTextContentPrimary), title.getCurrentTextColor());
        assertEquals(0, title.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
    }

    @Test
    public void J25_periodicalNews() {
        IssueInfoActivity issue = issue("pc01");
        click(issue, R.id.issue_info_news);
        NewsListActivity news = follow(issue, NewsListActivity.class);
        // The news list opened from an issue uses the label_issue_news title, and it holds exactly
        // the periodical's two news items in fixture order.
        assertEquals(news.getString(R.string.label_issue_news), text(news, R.id.toolbar_title));
        RecyclerView list = (RecyclerView) news.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("《文史月刊》文史讲堂开讲"));
        assertTrue(rows.get(1).contains("《文史月刊》征订启事"));
    }

    /** The year spinner reloads the grid with that year's issues. */
    @Test
    public void yearSpinnerReloadsIssues() {
        PeriodicalInfoActivity info = openFirstPeriodical();
        Spinner years = (Spinner) info.findViewById(R.id.periodical_info_select_year);
        RecyclerView grid = (RecyclerView) info.findViewById(R.id.periodical_info_list);
        // Index 1 is the second year in the spinner; selecting it replaces the three 2024 issues
        // with the single "第12期" issue.
        years.setSelection(1);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("第12期"), rows(grid));
        row(grid, 0).performClick();
        // The reloaded row opens its own issue id, pc04, so the grid's click handling reads the
        // new items and not the ones loaded first.
        assertEquals("pc04", nextStarted(info).getStringExtra("id"));
    }

    /**
     * An issue's columns and articles come as one flat list: each column (type 0) followed by its
     * articles (type 1), in order; a column opens nothing, an article its text, an online article
     * its link.
     */
    @Test
    public void issueContentsFlattened() {
        IssueInfoActivity issue = issue("pc01");
        List<Integer> types = new ArrayList<>();
        // listItems is read directly from the activity; getViewType gives 0 for a column and 1 for
        // an article.
        for (IssueContentListModel.ListEntity e : issue.listItems) types.add(e.getViewType());
        // Two columns, each followed by its two articles, give 0, 1, 1, 0, 1, 1.
        assertEquals(Arrays.asList(0, 1, 1, 0, 1, 1), types);
        RecyclerView contents = (RecyclerView) issue.findViewById(R.id.issue_info_list);
        List<String> rows = rows(contents);
        assertEquals(6, rows.size());
        String[] titles = {"史海钩沉", "运河边的小城", "一封百年前的家书", "读书札记", "重读旧书的乐趣", "线上专题：文史讲堂"};
        for (int i = 0; i < titles.length; i++) {
            // startsWith, not contains, so each row must begin with its title, in the same order
            // as the flat list.
            assertTrue(rows.get(i) + " / " + titles[i], rows.get(i).startsWith(titles[i]));
        }
        row(contents, 0).performClick();
        // A column row starts nothing, so nextStarted returns null.
        assertNull(nextStarted(issue));
        row(contents, 4).performClick();
        Intent article = nextStarted(issue);
        // Row 4 is an in-app article and opens with its id pa03 and type "per".
        assertEquals("pa03", article.getStringExtra("id"));
        assertEquals("per", article.getStringExtra("type"));
        row(contents, 5).performClick();
        Intent online = nextStarted(issue);
        // Row 5 is an online article; it starts an ACTION_VIEW intent whose data ends with its
        // news id instead of an in-app screen.
        assertEquals(Intent.ACTION_VIEW, online.getAction());
        assertTrue(online.getDataString().endsWith("newsid=n16"));
    }
}
