/*
 * Runs on Robolectric with the main looper paused, so posted work runs only when a test idles the
 * looper. waitUntil therefore alternates idling the looper with real sleeps, which lets replies
 * from the LocalServer's background requests arrive and be handled. PagedActivity maps page n to
 * /page{n} and records each page it asks for, so the paging test can check the exact order and
 * count of requests. The AppCache tests check that histories put the newest entry first, drop
 * duplicates and keep at most ten entries, and that lists and settings read back as stored.
 */
package com.jallevo.zhbc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.LocalServer;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestBuilder;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.model.BasicInfoModel;
import com.jallevo.zhbc.model.ViewHistoryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** RefreshListActivity paging and load-more; AppCache's histories and lists. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppFrameworkTest {

    /**
     * The body of each page is read into this model, and parseResponse hands its list back as that
     * page's rows.
     */
    public static class PageModel extends BaseModel2 {
        List<String> list;
    }

    /** A paged list whose page n comes from /page{n} of the local server. */
    public static class PagedActivity extends RefreshListActivity<String> {
        /**
         * Static because Robolectric constructs the activity itself. setUp sets it before any
         * activity is built, since the first page is requested during setup.
         */
        static LocalServer server;
        /**
         * Holds every page number asked for, in order. This proves that no page 4 is requested
         * after the empty page 3.
         */
        final List<Integer> requested = new ArrayList<>();

        @Override
        protected Request createRequest(int page) {
            requested.add(page);
            // For example, page 2 is built against server.url("/page2").
            return new RequestBuilder().setUrl(server.url("/page" + page)).setModelClass(PageModel.class).build();
        }

        @Override
        protected List<String> parseResponse(BaseModel2 model) {
            return ((PageModel) model).list;
        }

        @Override
        protected BaseListAdapter createAdapter() {
            return new BaseListAdapter<String, BaseViewHolder>() {
                @Override
                protected int getItemLayoutId(int viewType) {
                    // Each row uses the platform's one-line list item layout.
                    return android.R.layout.simple_list_item_1;
                }

                @Override
                public int getItemCount() {
                    return getItems().size();
                }
            };
        }
    }

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        PagedActivity.server = server;
    }

    @After
    public void tearDown() {
        // Each test gets a fresh server, so bodies and hit counts never carry over.
        server.stop();
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives up after ten seconds, in which case the final assert fails instead of the test
        // hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            // idleFor runs the main-looper tasks due within 20 ms, and the real sleep gives
            // network threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    /** Lays the list out (all rows on screen) and lets it report the scroll end as the user's fling would. */
    private static void scrollToEnd(PagedActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // A 4000 px tall list lays out every row, so the last row is on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        ListScrollLoadListener listener = new ListScrollLoadListener(activity);
        listener.onScrolled(list, 0, 10);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void pagesLoadMoreAndRefresh() throws Exception {
        // Page 1 gives two rows, page 2 one row and page 3 none, so the item count goes 2, then 3,
        // then stays at 3.
        server.bodies.put("/page1", "{\"list\":[\"a\",\"b\"]}");
        server.bodies.put("/page2", "{\"list\":[\"c\"]}");
        server.bodies.put("/page3", "{\"list\":[]}");
        PagedActivity activity = Robolectric.buildActivity(PagedActivity.class).setup().get();
        waitUntil(() -> activity.getItems().size() == 2);

        scrollToEnd(activity);
        waitUntil(() -> activity.getItems().size() == 3);
        assertEquals(Arrays.asList("a", "b", "c"), activity.getItems());

        // an empty later page keeps the rows and stops loading more
        scrollToEnd(activity);
        // After page 3 is hit, idling a further 200 ms lets its empty reply be handled before
        // hasMore is checked.
        waitUntil(() -> activity.requested.size() == 3 && server.hits("/page3") == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(activity.hasMore);
        assertEquals(3, activity.getItems().size());
        // Once hasMore is false, another scroll must not add a request, so requested stays [1, 2,
        // 3].
        scrollToEnd(activity);
        assertEquals(Arrays.asList(1, 2, 3), activity.requested);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refresh).getVisibility());

        // a refresh starts again at page 1 and replaces the rows
        server.bodies.put("/page1", "{\"list\":[\"x\"]}");
        // A refresh asks for page 1 again, so the rows [a, b, c] are replaced by [x] and hasMore
        // becomes true again.
        activity.startRefresh();
        waitUntil(() -> activity.getItems().equals(Arrays.asList("x")));
        assertTrue(activity.hasMore);

        // an empty first page shows the tip instead of the list
        server.bodies.put("/page1", "{\"list\":[]}");
        // An empty first page hides the refresh container and shows the tip.
        activity.startRefresh();
        waitUntil(() -> activity.findViewById(R.id.tip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.refresh).getVisibility());
    }

    private static ViewHistoryModel viewed(String id) {
        ViewHistoryModel model = new ViewHistoryModel();
        model.setId(id);
        // Giving each entry the title 书 plus its id shows which entry was kept.
        model.setTitle("书" + id);
        return model;
    }

    private static List<String> ids(List<ViewHistoryModel> history) {
        List<String> ids = new ArrayList<>();
        for (ViewHistoryModel model : history) ids.add(model.getId());
        return ids;
    }

    @Test
    public void historiesKeepNewestFirstOnceEach() {
        assertTrue(AppCache.getSearchHistory().isEmpty());
        AppCache.addSearchHistory("甲");
        AppCache.addSearchHistory("乙");
        // Adding 甲 again moves it to the front without duplicating it, giving [甲, 乙].
        AppCache.addSearchHistory("甲");
        assertEquals(Arrays.asList("甲", "乙"), AppCache.getSearchHistory());
        // That makes 14 entries with the newest first: k11 down to k0, then 甲 and 乙. The cap of 10
        // keeps k11 through k2.
        for (int i = 0; i < 12; i++) AppCache.addSearchHistory("k" + i);
        assertEquals(10, AppCache.getSearchHistory().size());
        assertEquals("k11", AppCache.getSearchHistory().get(0));
        AppCache.clearSearchHistory();
        assertTrue(AppCache.getSearchHistory().isEmpty());

        AppCache.addViewBookHistory(viewed("1"));
        AppCache.addViewBookHistory(viewed("2"));
        // Viewing book 1 again moves it to the front without a duplicate. Issues have their own
        // history, so 9 appears only there.
        AppCache.addViewBookHistory(viewed("1"));
        AppCache.addViewIssueHistory(viewed("9"));
        assertEquals(Arrays.asList("1", "2"), ids(AppCache.getViewBookHistory()));
        assertEquals("书1", AppCache.getViewBookHistory().get(0).getTitle());
        assertEquals(Arrays.asList("9"), ids(AppCache.getViewIssueHistory()));
    }

    @Test
    public void listsAndSettingsAreKept() {
        // By default the old-book type list is empty and images are shown.
        assertTrue(AppCache.getOldBookTypeList().isEmpty());
        assertTrue(AppCache.isShowImage());
        BasicInfoModel.ListEntity entity = new BasicInfoModel.ListEntity();
        entity.setKeyCn("出售");
        AppCache.setOldBookTypeList(Arrays.asList(entity));
        AppCache.setShowImage(false);
        AppCache.setCaptchaCookie("JSESSIONID=1");
        assertEquals("出售", AppCache.getOldBookTypeList().get(0).getKeyCn());
        assertFalse(AppCache.isShowImage());
        assertEquals("JSESSIONID=1", AppCache.getCaptchaCookie());
        assertTrue(AppCache.getCityList().isEmpty());
        // The screen size comes from the Robolectric display and must be positive in both
        // dimensions.
        assertTrue(AppCache.getScreenWidth() > 0 && AppCache.getScreenHeight() > 0);
    }
}
