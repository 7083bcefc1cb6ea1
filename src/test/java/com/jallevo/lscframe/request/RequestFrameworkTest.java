/*
 * Exercises the request layer under Robolectric with a paused main looper, against a LocalServer
 * started for each test and stopped after it. The send and submit helpers push one request through
 * RequestDispatcher or RequestManager, then step the main looper until the running total of
 * callbacks reaches the expected count. Results collect in the shared lists in order of arrival,
 * so indexes in tags, models and bodies follow the order of the calls in each test. The remaining
 * tests check that a failed request leaves the dispatcher's pending list, and how RequestBuilder
 * forms query strings.
 */
package com.jallevo.lscframe.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jallevo.lscframe.cache.CacheMode;
import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.cache.RequestManager;
import com.jallevo.lscframe.model.BaseModel2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** RequestDispatcher / RequestManager delivery, RequestBuilder's query and the cache modes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RequestFrameworkTest {

    /**
     * The parser fills text from the JSON key text, as the first test's assertion on the ok body
     * shows.
     */
    public static class TextModel extends BaseModel2 {
        String text;
    }

    private LocalServer server;
    /**
     * JUnit creates a new instance per test, so these lists start empty each time and grow across
     * the calls in one test.
     */
    private final List<Integer> tags = new ArrayList<>();
    private final List<BaseModel2> models = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Request request(String path, CacheMode mode) {
        Request request = new RequestBuilder().setUrl(server.url(path)).setModelClass(TextModel.class).build();
        // The cache fields are set directly on the built request, not through the builder.
        request.cachePolicy = mode;
        request.cacheTime = 60000;
        return request;
    }

    /** Sends and runs the main looper until `count` results in all have come back. */
    private void send(int tag, Request request, int count) throws Exception {
        // The callback records the tag and model and returns true, marking the result handled.
        RequestDispatcher.sendRequest(tag, request, (t, model) -> {
            tags.add(t);
            models.add(model);
            return true;
        });
        // With the looper paused, posted callbacks run only when it is stepped; each 20 ms step
        // plus a sleep gives the background request time to finish, up to 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        while (models.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // A count that is not reached in time fails here, with the shortfall in the message.
        assertEquals(count, models.size());
    }

    private String text(int i) {
        // A failed result is stored as null, so text gives null instead of throwing.
        return models.get(i) == null ? null : ((TextModel) models.get(i)).text;
    }

    @Test
    public void deliversTagAndParsedModelAndNullOnFailure() throws Exception {
        server.bodies.put("/ok", "{\"text\":\"好\"}");
        server.bodies.put("/bad", "not json");
        send(7, request("/ok", CacheMode.NETWORK_ONLY), 1);
        send(8, request("/bad", CacheMode.NETWORK_ONLY), 2);
        send(9, request("/missing", CacheMode.NETWORK_ONLY), 3);
        // The tags keep sending order because each send waits for its own result before the next
        // one.
        assertEquals(List.of(7, 8, 9), tags);
        assertEquals("好", text(0));
        // A 200 answer whose body is not JSON gives a null model, just as the 500 for a path with
        // no body does.
        assertNull(models.get(1));
        assertNull(models.get(2));
    }

    /** The same address asked twice before the first answer: each request gets its own answer. */
    @Test
    public void sameUrlTwiceInFlightAnswersBoth() throws Exception {
        server.bodies.put("/same", "{\"text\":\"同\"}");
        // The first request is not waited on, so both are in flight together when send waits for
        // two results in all.
        RequestDispatcher.sendRequest(1, request("/same", CacheMode.NETWORK_ONLY), (t, model) -> {
            tags.add(t);
            models.add(model);
            return true;
        });
        send(2, request("/same", CacheMode.NETWORK_ONLY), 2);
        // The two answers may arrive in either order, so the tags are sorted before comparing.
        assertEquals(List.of(1, 2), tags.stream().sorted().collect(Collectors.toList()));
        assertEquals("同", text(0));
        assertEquals("同", text(1));
    }

    /** A request that ends without a body leaves the dispatcher's pool, as an answered one does. */
    @Test
    public void failedRequestLeavesThePool() throws Exception {
        server.bodies.put("/ok", "{}");
        send(3, request("/ok", CacheMode.NETWORK_ONLY), 1);
        // The dispatcher's private static instance field and its pendingRequests list are read by
        // reflection.
        Field instance = RequestDispatcher.class.getDeclaredField("instance");
        Field pool = RequestDispatcher.class.getDeclaredField("pendingRequests");
        instance.setAccessible(true);
        pool.setAccessible(true);
        List<?> pending = (List<?>) pool.get(instance.get(null));
        // The size is taken after a successful request has finished, as the baseline.
        int before = pending.size();
        send(4, request("/missing", CacheMode.NETWORK_ONLY), 2);
        // An unchanged size means the failed request was removed too.
        assertEquals(before, pending.size());
    }

    @Test
    public void builderAppendsQueryInOrderAndReplacesRepeatedName() {
        RequestBuilder builder = new RequestBuilder().setUrl("http://h.example/p")
                .addQueryParam(new QueryParam("a", "1"))
                .addQueryParam(new QueryParam("b", "x y"))
                .addQueryParam(new QueryParam("a", "2"));
        // The first request is built before c is added, which checks that later builder changes do
        // not alter an earlier Request.
        Request first = builder.build();
        builder.addQueryParam(new QueryParam("c", "3"));
        // The second a replaces the value of the first but keeps its position ahead of b, and the
        // space is encoded as %20.
        assertEquals("http://h.example/p?a=2&b=x%20y", first.getUrl());
        assertEquals("http://h.example/p?a=2&b=x%20y&c=3", builder.build().getUrl());
        // With no parameters, no question mark is added.
        assertEquals("http://h.example/p", new RequestBuilder().setUrl("http://h.example/p").build().getUrl());
    }

    /** Submits to RequestManager and runs the main looper until `count` bodies in all came back. */
    private void submit(Request request, int count) throws Exception {
        // RequestManager's callback gets a code and the raw body text; a missing answer is
        // recorded as null.
        RequestManager.submit(0, request, (code, json) -> bodies.add(json));
        long end = System.currentTimeMillis() + 10000;
        while (bodies.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(count, bodies.size());
    }

    private final List<String> bodies = new ArrayList<>();

    @Test
    public void cacheModes() throws Exception {
        server.bodies.put("/c", "one");
        // nothing stored yet: cache only gives null
        submit(request("/c", CacheMode.CACHE_ONLY), 1);
        // CACHE_ONLY with nothing stored gives null and never contacts the server.
        assertNull(bodies.get(0));
        assertEquals(0, server.hits("/c"));
        // network only always asks the server, and stores the answer
        submit(request("/c", CacheMode.NETWORK_ONLY), 2);
        assertEquals("one", bodies.get(1));
        assertEquals(1, server.hits("/c"));
        // Changing the server's body shows that later answers of one come from the stored copy,
        // not the server.
        server.bodies.put("/c", "two");
        // cache else network and cache only answer from the stored copy
        submit(request("/c", CacheMode.CACHE_ELSE_NETWORK), 3);
        submit(request("/c", CacheMode.CACHE_ONLY), 4);
        assertEquals(List.of("one", "one"), bodies.subList(2, 4));
        assertEquals(1, server.hits("/c"));
        // cache then network: the stored copy, then the fresh one
        submit(request("/c", CacheMode.CACHE_THEN_NETWORK), 6);
        assertEquals(List.of("one", "two"), bodies.subList(4, 6));
        assertEquals(2, server.hits("/c"));
        // network else cache: the server's answer, and the stored copy when the server fails
        server.bodies.put("/c", "three");
        // NETWORK_ELSE_CACHE stores three, which the next call falls back on.
        submit(request("/c", CacheMode.NETWORK_ELSE_CACHE), 7);
        // Removing the body makes the server answer 500 with fail, which must not be delivered.
        server.bodies.remove("/c");
        submit(request("/c", CacheMode.NETWORK_ELSE_CACHE), 8);
        assertEquals(List.of("three", "three"), bodies.subList(6, 8));
        // cache else network asks the server when nothing is stored
        server.bodies.put("/d", "four");
        // A new path has its own cache entry, so CACHE_ELSE_NETWORK finds nothing stored and asks
        // the server exactly once.
        submit(request("/d", CacheMode.CACHE_ELSE_NETWORK), 9);
        assertEquals("four", bodies.get(8));
        assertEquals(1, server.hits("/d"));
    }
}
