/*
 * Robolectric tests that drive the app's entry screens as a user would: the start screen and its
 * countdown, the home page lists, search with stored history, ISBN scanning, the bookstore map and
 * the second-hand book notices. Each test launches activities, taps views and then waits on the
 * main looper until asynchronously filled lists or dialogs reach an expected state. Screens are
 * entered by taking the Intent a tap started and launching it. The private helpers wrap the
 * recurring dialog steps: reading the latest shown AlertDialog, typing into a form field's edit
 * dialog, and picking a notice type or a picture. Tests that need a stored user call signIn()
 * before launching.
 */
package com.jallevo.zhbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.google.zxing.integration.android.IntentIntegrator;
import com.jallevo.slideview.SlideView;
import com.jallevo.zhbc.app.AppCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** J01-J04 (start, home page, search, scan) and J36-J38 (bookstore map, second-hand books). */
public class ShellJobsTest extends AppTestBase {

    // ---- helpers ----

    private static RecyclerView list(Activity activity, int id) {
        // The cast passes a null through when the activity has no view with that id, so a wrong id
        // fails at the caller's first use of the list.
        return (RecyclerView) activity.findViewById(id);
    }

    private static AlertDialog dialog() {
        // Robolectric records every AlertDialog that is shown, and this takes the newest one. The
        // two assertions make a helper that presses a button fail with a clear message instead of
        // acting on a closed or missing dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The old-book list, laid out, once it holds the given number of rows. */
    private static RecyclerView oldBookRows(OldBookActivity activity, int count) {
        RecyclerView list = list(activity, R.id.list);
        // The rows arrive after the screen starts, so this polls until the adapter count equals
        // the count exactly; a list that ends up longer never matches.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Types into a field of the notice form through its dialog and confirms. */
    private static void fill(CreateOldBookActivity form, int zone, String value) {
        // Each text field of the form is edited through its own dialog, opened by tapping the
        // field's zone. The value goes into the first EditText found in that dialog, and the
        // positive button confirms it.
        click(form, zone);
        AlertDialog dialog = dialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(value);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Picks the notice type from the form's type list. */
    private static void pickType(CreateOldBookActivity form, int position) {
        click(form, R.id.old_book_msg_type_zone);
        AlertDialog dialog = dialog();
        RecyclerView types = find(dialog.getWindow().getDecorView(), RecyclerView.class);
        // The type dialog always offers exactly two types; J38 shows that position 0 is the sale
        // notice, and position 1 is used for a wanted notice.
        waitUntil(() -> types.getAdapter().getItemCount() == 2);
        row(types, position).performClick();
        // Tapping a type row has to close the dialog by itself; settle() lets the dismissal run
        // before it is checked.
        settle();
        assertFalse(dialog.isShowing());
    }

    private static String submitAndToast(CreateOldBookActivity form) {
        // Clearing the toast record first means the toast read back can only come from this tap;
        // it is null when the tap shows no toast.
        ShadowToast.reset();
        click(form, R.id.old_book_done);
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- J01-J04 ----

    @Test
    public void J01_start() {
        // New user: the start ad with its countdown, skipped to the login screen.
        LoadingActivity splash = launch(LoadingActivity.class);
        // The skip button only shows once the ad is up, so the test waits for it before it reads
        // the countdown.
        waitUntil(() -> splash.jumpButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.adImage.getVisibility());
        // The countdown starts at 3 and, after one second of looper time, reads 2.
        assertEquals(splash.getString(R.string.format_jump, 3), text(splash, R.id.loading_jump));
        // idleFor moves the main looper clock forward and runs every callback that falls due in
        // that time, which drives the countdown without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(splash.getString(R.string.format_jump, 2), text(splash, R.id.loading_jump));
        click(splash, R.id.loading_jump);
        // Skipping both finishes the start screen and opens login, with "loading" as the origin
        // extra.
        assertTrue(splash.isFinishing());
        Intent login = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("loading", login.getStringExtra("from"));
        // The countdown runs out after the skip without opening a second screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted(splash));

        // Stored user: the countdown runs out and the main screen opens.
        signIn();
        LoadingActivity again = launch(LoadingActivity.class);
        waitUntil(() -> again.jumpButton.getVisibility() == View.VISIBLE);
        // Without a tap, four seconds lets the three-second countdown run out. A stored user then
        // goes to the main screen with the home tab checked instead of to login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(again.isFinishing());
        MainActivity main = follow(again, MainActivity.class);
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_home)).isChecked());
    }

    @Test
    public void J02_homePage() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        RecyclerView sale = list(main, R.id.main_list_sale);
        // The home page fills several lists separately, so all the counts and the message badge
        // are waited for together before any row is read.
        waitUntil(() -> list(main, R.id.main_list_new_book).getAdapter().getItemCount() == 4
                && list(main, R.id.main_list_new_recommend).getAdapter().getItemCount() == 4
                && list(main, R.id.main_list_book_review).getAdapter().getItemCount() == 3
                && list(main, R.id.main_list_news).getAdapter().getItemCount() == 4
                && sale.getAdapter().getItemCount() == 6
                && main.findViewById(R.id.toolbar_main_msg_count).getVisibility() == View.VISIBLE);
        assertEquals(4, ((SlideView) main.findViewById(R.id.main_slide)).getViewPager().getAdapter().getCount());
        // The badge shows the unread message count of the signed-in user, here 2.
        assertEquals("2", text(main, R.id.toolbar_main_msg_count));
        assertTrue(rows(list(main, R.id.main_list_new_book)).get(0).contains("山间来信"));
        assertTrue(String.join(" ", rows(list(main, R.id.main_list_new_recommend))).contains("雨巷旧事"));
        assertTrue(rows(list(main, R.id.main_list_book_review)).get(0).contains("在山与信之间——读《山间来信》"));
        assertTrue(String.join(" ", rows(list(main, R.id.main_list_news))).contains("读者开放日活动报名开始"));
        assertTrue(rows(sale).get(2).contains("王朝的黄昏"));

        // A row, a list's "more" and a nav button open their screens.
        row(sale, 2).performClick();
        // The third sale row opens the book screen with the book's id as the "id" extra.
        Intent book = nextStarted(main);
        assertEquals(BookInfoActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("b05", book.getStringExtra("id"));
        // Only the top three show a rank badge, also when a holder is bound again further down.
        RecyclerView.ViewHolder top = sale.findViewHolderForAdapterPosition(2);
        assertEquals(View.VISIBLE, top.itemView.findViewById(R.id.item_serial).getVisibility());
        sale.getAdapter().bindViewHolder(top, 4);
        assertEquals(View.GONE, top.itemView.findViewById(R.id.item_serial).getVisibility());
        click(main, R.id.main_sale_more);
        Intent more = nextStarted(main);
        assertEquals(RecommendListActivity.class.getName(), more.getComponent().getClassName());
        // The "more" link opens the recommendation list with the list kind passed as "type".
        assertEquals("sale", more.getStringExtra("type"));
        click(main, R.id.navigation_tab_main_1);
        NewsTabListActivity news = follow(main, NewsTabListActivity.class);
        assertFalse(news.isFinishing());

        // No network: the offline dialog.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network the shadow ConnectivityManager reports is replaced by a disconnected one.
        // A main screen started after that shows the offline dialog.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
        launch(MainActivity.class);
        assertEquals(main.getString(R.string.text_network_tip), shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void J03_search() {
        // Starting from an empty history keeps the history zone hidden at first, and later lets
        // the test expect the single keyword it typed.
        AppCache.clearSearchHistory();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.toolbar_search);
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_search)).isChecked());
        assertFalse(main.findViewById(R.id.search_history_zone).isShown());

        // Suggestions while typing.
        AutoCompleteTextView input = (AutoCompleteTextView) main.findViewById(R.id.toolbar_search_input);
        input.setText("山间");
        // Suggestions are fetched after typing, so the test waits for the adapter to hold at least
        // one entry.
        waitUntil(() -> input.getAdapter().getCount() > 0);
        assertEquals("山间来信", input.getAdapter().getItem(0));

        // Submitting shows the results and stores the keyword.
        click(main, R.id.toolbar_search_done);
        // Results share the generic list id and the adapter may not be set yet, so the wait checks
        // for null before it reads the count.
        RecyclerView results = list(main, R.id.list);
        waitUntil(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        assertTrue(rows(results).get(0).contains("山间来信"));
        assertEquals("山间", text(main, R.id.toolbar_search_input));

        // The stored history: a tap searches again, clear empties it.
        click(main, R.id.main_tab_search);
        assertTrue(main.findViewById(R.id.search_history_zone).isShown());
        RecyclerView history = list(main, R.id.search_history);
        assertEquals(Arrays.asList("山间"), rows(history));
        // Tapping a history row repeats that search; settle() runs the work the click posted
        // before the results are read.
        row(history, 0).performClick();
        settle();
        RecyclerView again = list(main, R.id.list);
        waitUntil(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 1);
        assertTrue(rows(again).get(0).contains("山间来信"));
        click(main, R.id.main_tab_search);
        // Clearing both hides the history zone and empties the stored history in AppCache.
        click(main, R.id.search_clear_history);
        assertFalse(main.findViewById(R.id.search_history_zone).isShown());
        assertTrue(AppCache.getSearchHistory().isEmpty());
    }

    @Test
    public void J04_scan() {
        MainActivity main = launch(MainActivity.class);
        // The scan button starts ScanActivity for a result with IntentIntegrator's request code,
        // so the scan comes back to the main screen under that code.
        click(main, R.id.toolbar_main_scan);
        Intent scan = nextStarted(main);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, shadowOf(main).getNextStartedActivityForResult().requestCode);
        // The camera permission is granted before the scanner starts, which is why the scanner is
        // expected to stay open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scanner = launch(ScanActivity.class, scan);
        assertFalse(scanner.isFinishing());

        // The scanner hands the ISBN back as zxing's IntentIntegrator delivers it.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "9787500000035").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));
        // The book screen is started only after the lookup answers, so the test waits for any
        // started activity before it follows it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        BookInfoActivity info = follow(main, BookInfoActivity.class);
        assertEquals("b03", info.getIntent().getStringExtra("id"));
        waitUntil(() -> allText(info).contains("北窗随笔"));
    }

    // ---- J36-J38 ----

    @Test
    public void J36_bookstoreMap() {
        MainActivity main = launch(MainActivity.class);
        // The bottom map button opens MapActivity, whose baiduMap field is read directly to
        // inspect the markers.
        click(main, R.id.navigation_tab_main_bottom_3);
        MapActivity map = follow(main, MapActivity.class);
        BaiduMap baiduMap = map.baiduMap;

        // The city search on opening marks the headquarters' store; a tap shows its info window.
        waitUntil(() -> baiduMap.getMarkers().size() == 1);
        // performMarkerClick returns true when the click listener handled the tap. The info window
        // is a TextView holding the store's name and address on two lines.
        assertTrue(baiduMap.performMarkerClick(baiduMap.getMarkers().get(0)));
        assertEquals("Example Bookstore\n1 Example Street",
                ((TextView) baiduMap.getInfoWindow().getView()).getText().toString());

        // Nearby bookstores from the device's location.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.92);
        here.setLongitude(116.41);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        click(map, R.id.map_nearby_bookstore);
        // The nearby search replaces the single marker with four, closes the open info window and
        // turns on the my-location layer.
        waitUntil(() -> baiduMap.getMarkers().size() == 4);
        assertNull(baiduMap.getInfoWindow());
        assertTrue(baiduMap.isMyLocationEnabled());
        // The names are compared as a set because the test does not fix the order of the markers.
        HashSet<String> names = new HashSet<>();
        for (Marker marker : baiduMap.getMarkers()) {
            names.add(marker.getExtraInfo().getString("name"));
        }
        assertEquals(new HashSet<>(Arrays.asList("示例出版社书店", "东四书店", "海淀图书城书店", "琉璃厂古籍书店")), names);
        // Any marker's info window is built from the "name" and "address" held in that marker's
        // extra info.
        Marker marker = baiduMap.getMarkers().get(1);
        baiduMap.performMarkerClick(marker);
        assertEquals(marker.getExtraInfo().getString("name") + "\n" + marker.getExtraInfo().getString("address"),
                ((TextView) baiduMap.getInfoWindow().getView()).getText().toString());

        click(map, R.id.map_connect_us);
        WebActivity web = follow(map, WebActivity.class);
        // The contact button opens the web page screen with "connectUs" as its type.
        assertEquals("connectUs", web.getIntent().getStringExtra("type"));
    }

    @Test
    public void J37_secondHandBooks() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.navigation_tab_main_4);
        // Opened from the home page without a "type" extra, the old-book screen lists every user's
        // notices.
        OldBookActivity all = follow(main, OldBookActivity.class);
        // The header message, then every notice, newest first.
        RecyclerView list = oldBookRows(all, 6);
        List<String> shown = rows(list);
        assertEquals("淘书坊是读者之间交流旧书的园地，请如实填写书名与联系方式，交易时请当面验书。", shown.get(0));
        assertTrue(shown.get(1).contains("唐诗选读（旧版）") && shown.get(1).contains("旧书出售"));
        assertTrue(shown.get(2).contains("儿童绘本一套"));
        assertTrue(shown.get(5).contains("中国地理图册") && shown.get(5).contains("图书已售出"));

        // Call or message a seller from the phone number of a row.
        row(list, 1).findViewById(R.id.item_phone).performClick();
        settle();
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent call = nextStarted(all);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
        row(list, 2).findViewById(R.id.item_phone).performClick();
        settle();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        Intent sms = nextStarted(all);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000001", sms.getDataString());

        // The pictures of a notice.
        row(list, 2).performClick();
        Intent pictures = nextStarted(all);
        assertEquals("oldBook", pictures.getStringExtra("type"));
        ImageActivity image = launch(ImageActivity.class, pictures);
        assertEquals(2, image.images.size());
        assertTrue(image.images.get(1).endsWith("taoshu/t03_2.jpg"));
        String imageText = allText(image);
        assertTrue(imageText.contains("儿童绘本一套") && imageText.contains("共十册，孩子长大了用不上。"));

        // Mine: only the user's own notices.
        click(all, R.id.old_book_manage);
        OldBookActivity mine = follow(all, OldBookActivity.class);
        assertEquals("user", mine.getIntent().getStringExtra("type"));
        List<String> own = rows(oldBookRows(mine, 2));
        assertTrue(own.get(0).contains("唐诗选读（旧版）"));
        assertTrue(own.get(1).contains("求购：小城故事早期版本"));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.old_book_manage).getVisibility());
    }

    @Test
    public void J38_postEditEndNotice() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.navigation_tab_main_4);
        OldBookActivity all = follow(main, OldBookActivity.class);
        click(all, R.id.old_book_create);
        CreateOldBookActivity form = follow(all, CreateOldBookActivity.class);

        // The type picked at position 0 sets the sale type, which is then checked as the text of
        // the type field.
        pickType(form, 0);
        fill(form, R.id.old_book_nick_name_zone, "小林");
        fill(form, R.id.old_book_phone_zone, "13811112222");
        fill(form, R.id.old_book_book_name_zone, "宋词三百首");
        ((EditText) form.findViewById(R.id.old_book_content)).setText("八成新，有少量笔记。");
        assertEquals("旧书出售", text(form, R.id.old_book_msg_type));
        assertEquals("小林", text(form, R.id.old_book_nick_name));
        assertEquals("13811112222", text(form, R.id.old_book_phone));
        assertEquals("宋词三百首", text(form, R.id.old_book_book_name));

        // A picture from the album, handed back as the picker receives it.
        File png = new File(form.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A picture slot first asks for the source; the negative button chooses the album, which
        // starts ACTION_PICK. The returned Uri is kept as picture1Uri.
        click(form, R.id.old_book_image_1);
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent pick = nextStarted(form);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals(Uri.fromFile(png), form.picture1Uri);
        // A second from a gallery without file paths; a third put in and taken out again.
        pickPicture(form, R.id.old_book_image_2, withoutPath(png));
        pickPicture(form, R.id.old_book_image_3, Uri.fromFile(png));
        // Deleting slot 3 after filling it must leave the saved notice with an empty third
        // picture.
        click(form, R.id.old_book_image_delete_3);

        // Post, then manage: the notice is listed under "mine".
        click(form, R.id.old_book_done);
        // Posting answers later, so the test waits until the latest dialog shows and carries the
        // success message.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && form.getString(R.string.text_old_book_create_success_tip).equals(
                        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // Confirming the success dialog finishes the form and opens the user's own list.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());
        OldBookActivity mine = follow(form, OldBookActivity.class);
        // The new notice comes first among three. Its two kept pictures were stored as PNG files
        // and the removed third one is empty.
        RecyclerView list = oldBookRows(mine, 3);
        assertTrue(rows(list).get(0).contains("宋词三百首") && rows(list).get(0).contains("13811112222"));
        assertTrue(mine.getItems().get(0).getPic1().endsWith(".png"));
        assertTrue(mine.getItems().get(0).getPic2().endsWith(".png"));
        assertEquals("", mine.getItems().get(0).getPic3());

        // Edit it: the same notice changes.
        row(list, 0).performClick();
        CreateOldBookActivity edit = follow(mine, CreateOldBookActivity.class);
        assertEquals("宋词三百首", text(edit, R.id.old_book_book_name));
        fill(edit, R.id.old_book_book_name_zone, "宋词三百首（注释本）");
        click(edit, R.id.old_book_done);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && form.getString(R.string.text_old_book_create_success_tip).equals(
                        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // After an edit, the negative button of the same success dialog also finishes the form;
        // the list is relaunched by hand to read the result.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(edit.isFinishing());
        mine = launch(OldBookActivity.class, new Intent().putExtra("type", "user"));
        // Still three rows, so the edit changed the existing notice instead of adding a new one.
        list = oldBookRows(mine, 3);
        assertTrue(rows(list).get(0).contains("宋词三百首（注释本）"));

        // End it.
        row(list, 0).performClick();
        CreateOldBookActivity end = follow(mine, CreateOldBookActivity.class);
        // Ending asks for confirmation. Once the request answers, the form finishes and a sale
        // notice then reads as sold.
        click(end, R.id.old_book_end);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        waitUntil(end::isFinishing);
        mine = launch(OldBookActivity.class, new Intent().putExtra("type", "user"));
        assertTrue(rows(oldBookRows(mine, 3)).get(0).contains("图书已售出"));
    }

    /** Taps a picture slot, picks the album, and hands the Uri back as the picker does. */
    private static void pickPicture(Activity form, int slot, Uri picture) {
        // Album choice and result delivery match the first slot in J38; the result goes to
        // whatever intent the slot's tap started.
        click(form, slot);
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        shadowOf(form).receiveResult(nextStarted(form), Activity.RESULT_OK, new Intent().setData(picture));
    }

    // ---- rules ----

    /** The notice form checks its fields in order and posts nothing until all are right. */
    @Test
    public void oldBookForm_checksInOrder() {
        signIn();
        CreateOldBookActivity form = launch(CreateOldBookActivity.class,
                new Intent().putExtra("from", "all").putExtra("type", "create"));
        // Each submit shows the first failed check as a toast, and each fill fixes one field so
        // the next check can be seen. The order is type, nickname, phone, phone format, book name,
        // description.
        assertEquals("请选择消息类型", submitAndToast(form));
        pickType(form, 1);
        assertEquals("请输入昵称", submitAndToast(form));
        fill(form, R.id.old_book_nick_name_zone, "小林");
        assertEquals("请输入电话", submitAndToast(form));
        // A seven-digit phone number passes the empty check but fails the format check, which
        // shows a different message.
        fill(form, R.id.old_book_phone_zone, "1381111");
        assertEquals(form.getString(R.string.text_input_phone_error), submitAndToast(form));
        fill(form, R.id.old_book_phone_zone, "13811112222");
        assertEquals("请输入书名", submitAndToast(form));
        fill(form, R.id.old_book_book_name_zone, "求购：宋词三百首");
        assertEquals("请输入描述信息", submitAndToast(form));
        // Nothing was posted.
        settle();
        OldBookActivity mine = launch(OldBookActivity.class, new Intent().putExtra("type", "user"));
        oldBookRows(mine, 2);
    }

    /** Managing and posting need a login; an ended notice is listed as such and can't be changed. */
    @Test
    public void oldBookMine_loginFirstAndEnding() {
        // Without a signed-in user, both manage and create send the user to login instead, with
        // "view" as the origin.
        OldBookActivity all = launch(OldBookActivity.class);
        click(all, R.id.old_book_manage);
        Intent login = nextStarted(all);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("view", login.getStringExtra("from"));
        click(all, R.id.old_book_create);
        assertEquals(LoginActivity.class.getName(), nextStarted(all).getComponent().getClassName());

        signIn();
        OldBookActivity mine = launch(OldBookActivity.class, new Intent().putExtra("type", "user"));
        // The second of the user's own notices is t02, and opening it passes that id to the form.
        row(oldBookRows(mine, 2), 1).performClick();
        Intent open = nextStarted(mine);
        assertEquals("t02", open.getStringExtra("id"));
        CreateOldBookActivity notice = launch(CreateOldBookActivity.class, open);
        // Cancel keeps it open; confirm ends it.
        click(notice, R.id.old_book_end);
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(notice.isFinishing());
        click(notice, R.id.old_book_end);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        waitUntil(notice::isFinishing);

        mine = launch(OldBookActivity.class, new Intent().putExtra("type", "user"));
        RecyclerView list = oldBookRows(mine, 2);
        // The ended wanted notice now reads as bought and stays second, below the sale notice.
        assertTrue(rows(list).get(1).contains("图书已购入"));
        assertTrue(rows(list).get(0).contains("旧书出售"));
        row(list, 1).performClick();
        CreateOldBookActivity ended = follow(mine, CreateOldBookActivity.class);
        assertEquals("图书已购入", text(ended, R.id.old_book_msg_type));
        // An ended notice opens read-only: both the done and end buttons are GONE.
        assertEquals(View.GONE, ended.findViewById(R.id.old_book_done).getVisibility());
        assertEquals(View.GONE, ended.findViewById(R.id.old_book_end).getVisibility());
    }
}
