/*
 * Runs the app's screens under Robolectric against an ApiServer, with the main looper paused so
 * that nothing posted to it runs until a helper idles it. Before each test the server is started
 * and reset and the UserSession is signed out. Screens are started through launch or follow. The
 * action helpers (launch, click, press) end with settle, so replies arriving on other threads, and
 * the main-looper work they post, are drained before the test asserts. Lists and view trees are
 * read through rows, row and texts, which flatten the visible TextView content into strings.
 */
package com.jallevo.zhbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.jallevo.zhbc.app.UserSession;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

/**
 * Runs the app under Robolectric against the API server stand-in: helpers to start screens the way
 * the app starts them and to wait for the server's replies.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    /**
     * Set before every test by startServer.
     */
    protected ApiServer server;

    /**
     * UserSession keeps one preferences instance for the process, so a test starts signed out as a
     * new user would.
     */
    @Before
    public void startServer() {
        server = ApiServer.start();
        // reset runs on every test, right after start and before any screen is launched, so no
        // request a test makes can reach the server ahead of it.
        server.reset();
        signOut();
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds (replies
     * arrive on OkHttp's threads).
     */
    protected static void waitUntil(Callable<Boolean> condition) {
        // The deadline is wall-clock time, not looper time, because replies come from real
        // threads; about 15 seconds of polling in rounds of roughly 20 ms.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                // Advances the paused looper's clock by 20 ms and runs whatever falls due in that
                // window, so delayed posts keep step with real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                // The sleep is what gives the network threads real time to deliver; idling alone
                // barely uses any.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition ends the wait at once rather than being retried; for
            // example, a NullPointerException from a view not yet bound fails the test
            // immediately. An AssertionError thrown by the condition is an Error and passes
            // through unwrapped.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Lets pending replies arrive and the main looper run for a while. */
    protected static void settle() {
        // A fixed 600 ms of polling, with no condition to check: a reply slower than this is
        // simply missed, so tests that depend on one use waitUntil instead.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible; settle then lets
        // the requests sent during those calls get their replies.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent());
    }

    /** Takes the intent the activity started last and starts that screen, checking its class. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Robolectric removes the intent from its queue when it is read, so a second call sees the
        // next start or null. The same intent, extras included, is then used to launch the screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        // Expects an explicit intent naming its component.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    protected static Intent nextStarted(Activity from) {
        // Consumes the intent just as follow does; null if nothing was started since the last
        // read.
        return shadowOf(from).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }

    /** Signs the seed user in, as LoginActivity leaves the session after a login. */
    protected static void signIn() {
        // Only the user name is set; the phone and email stay empty, as signOut left them.
        UserSession.saveUserName("reader");
    }

    /** The texts of each adapter row of a list, laid out, joined by "|". */
    protected static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is joined with "|"; a row showing a title and then an author gives
            // "title|author". Hidden or empty TextViews add nothing.
            out.add(String.join("|", texts(row(list, i))));
        }
        return out;
    }

    /** A row of a list, after laying the list out tall enough to hold it. */
    protected static View row(RecyclerView list, int position) {
        // The width is fixed at 480 px and the height left unspecified, so the list measures to
        // its content.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The layout is made at least 6000 px tall so the RecyclerView binds holders for rows
        // beyond a normal screen. Otherwise findViewHolderForAdapterPosition returns null for an
        // off-screen row and reading itemView throws.
        list.layout(0, 0, 480, Math.max(list.getMeasuredHeight(), 6000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A new row of the adapter bound to position `from`, then again to `to`, as scrolling reuses it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static View rebound(RecyclerView.Adapter adapter, ViewGroup parent, int from, int to) {
        // The holder is created with the view type of `from`, so `to` must use the same type.
        // Binding twice shows whether a bind resets everything a previous position set, such as a
        // field it hid.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(from));
        adapter.onBindViewHolder(holder, from);
        adapter.onBindViewHolder(holder, to);
        return holder.itemView;
    }

    /** A picture provider that, like many galleries, has no file path for its pictures. */
    public static class NoPathProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            // The cursor has a single row and only the display-name column: for a uri ending in
            // /tmp/cover.jpg the name is cover.jpg, and there is no path column.
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups and all writes are no-ops: null type, no insert, zero rows changed.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The file as a gallery without file paths hands it to the app: its content is read once. */
    protected static Uri withoutPath(File file) {
        // Registered again on every call, under the same authority.
        Robolectric.setupContentProvider(NoPathProvider.class, "nopath.example");
        // The file's path is appended as the uri path, so it must begin with a slash.
        Uri uri = Uri.parse("content://nopath.example" + file.getPath());
        try {
            // The stream is opened here, so the file must already exist; a missing file fails the
            // test through the AssertionError below.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStream(uri, new FileInputStream(file));
        } catch (FileNotFoundException e) {
            throw new AssertionError(e);
        }
        return uri;
    }

    /** The first view of the type under the view, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search that checks the view itself before its children, in child order, so
        // the topmost, leftmost match wins.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        // A missing id throws NullPointerException; a view that is not a TextView throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void press(AlertDialog dialog, int which) {
        // `which` is one of the DialogInterface.BUTTON_* constants.
        dialog.getButton(which).performClick();
        settle();
    }

    protected static void signOut() {
        // All three fields are set to empty strings, not cleared to null.
        UserSession.saveUserName("");
        UserSession.savePhone("");
        UserSession.saveEmail("");
    }

    /** Every shown text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static String allText(Activity activity) {
        // Covers the whole window, one visible text per line.
        return String.join("\n", texts(activity.getWindow().getDecorView()));
    }

    private static void collect(View view, List<String> out) {
        // Stopping here also skips every descendant, so a view counts only when it and all its
        // ancestors are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank labels add no "" entries, so the indexes into the result follow only the texts
            // actually shown.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
