/*
 * Robolectric tests that drive the account screens through whole user journeys against a test
 * server. Each test launches activities, types into fields and clicks, then waits for the dialog,
 * toast, finished screen or stored session value the flow should produce. UserSession and AppCache
 * hold state across screens within a test, so later steps see what earlier ones stored, such as
 * logging in with a password changed a moment before. The helpers at the top wrap the shared
 * steps: typing, waiting for a real dialog or a toast, requesting a verification code, logging in
 * and opening the user tab. The J tests follow journeys; the rule tests pin down check order, the
 * code-button countdown and the profile completion figures.
 */
package com.jallevo.zhbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.model.UserInfoModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Objects;

/**
 * J39-J51: login, registration, forgotten and changed password, profile, phone and e-mail, log out,
 * the user centre, messages, view history, collections, settings and feedback.
 */
public class AccountJobsTest extends AppTestBase {

    // ---- helpers ----

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Waits for a dialog other than a progress dialog to show and returns it. */
    private static AlertDialog awaitDialog() {
        // A ProgressDialog is itself an AlertDialog, so the one shown while a request runs would
        // otherwise satisfy the wait before the reply arrives. Excluding it makes the wait end
        // only on the dialog the reply produces.
        waitUntil(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && !(latest instanceof ProgressDialog) && latest.isShowing();
        });
        // Reads the latest dialog again through dialog(), which also asserts it is still showing.
        return dialog();
    }

    private static AlertDialog dialog() {
        // Takes the newest dialog without waiting, so callers use it where the dialog opens on the
        // click or launch itself.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        // android.R.id.message is the framework id of the message text inside an AlertDialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks and returns the toast the click led to (waiting for a server reply when one is due). */
    private static String toastAfter(Activity activity, int id) {
        // Clearing first means only a toast raised by this click can end the wait. Without it, a
        // toast left from an earlier step would return at once with the wrong text.
        ShadowToast.reset();
        click(activity, id);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a screen's send-code button and returns the code the server sent, once its cookie is kept. */
    private String sendCode(Activity activity, int id) {
        // The cookie is captured before the click because server.lastCode() may already hold a
        // code from an earlier request. For example, on the second send in the register rule test
        // only the changed cookie shows that the new reply has been handled.
        String cookie = AppCache.getCaptchaCookie();
        click(activity, id);
        // Both conditions must hold: a code exists on the server and the app has stored a cookie
        // that differs from the one before the click.
        waitUntil(() -> server.lastCode() != null && !Objects.equals(AppCache.getCaptchaCookie(), cookie));
        return server.lastCode();
    }

    /** Logs in on the login screen as a prompt opens it; returns the screen (finishing when accepted). */
    private static LoginActivity login(String account, String password) {
        // "from" set to "view" is the same extra the user tab's login prompt sends, as J46
        // asserts. Launched this way, an accepted login finishes the screen rather than opening
        // the main screen as in J39.
        LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("from", "view"));
        type(login, R.id.login_account, account);
        type(login, R.id.login_password, password);
        // Without this reset, an error dialog from an earlier login in the same test would end the
        // wait straight away.
        ShadowAlertDialog.reset();
        click(login, R.id.login_done);
        // && binds tighter than ||, so this reads: finishing, or a dialog other than a progress
        // dialog exists. Both outcomes end the wait, and callers then assert isFinishing true or
        // false.
        waitUntil(() -> login.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return login;
    }

    /** The user tab of the main screen, once the profile has arrived. */
    private static MainActivity userTab() {
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("type", "user"));
        // The label reads "完成度" followed by a percentage only once the profile has been filled in,
        // so tests after this call see the loaded values.
        waitUntil(() -> text(main, R.id.item_processbar_label).startsWith("完成度"));
        return main;
    }

    /** Opens an entry of the user tab and the screen it starts. */
    private static <T extends Activity> T fromUserTab(int entry, Class<T> type) {
        MainActivity main = userTab();
        click(main, entry);
        // Only the entry screen is returned; the main screen stays open behind it.
        return follow(main, type);
    }

    private static Fragment tab(FragmentActivity activity, String type) {
        // Tabs are told apart only by their "type" argument. Fragments without arguments are
        // skipped, and a missing tab fails the test with its name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && type.equals(f.getArguments().getString("type"))) return f;
        }
        throw new AssertionError("no tab " + type);
    }

    private static RecyclerView list(Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.list);
    }

    private static boolean tipShown(Fragment fragment) {
        // The tip view is the empty-list marker the collection tests rely on: shown means that
        // tab's list is empty.
        return fragment.getView().findViewById(R.id.tip).getVisibility() == View.VISIBLE;
    }

    /** A small PNG file, as a gallery hands one over. */
    private static File picture(Activity activity) {
        // The file goes in the activity's cache directory under a fixed name, so each call
        // overwrites the last.
        File file = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 ARGB bitmap is enough for a valid PNG. The quality value 100 has no effect,
            // because PNG output is lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Wrapping the IOException lets callers avoid declaring a checked exception, and any
            // write failure fails the test.
            throw new AssertionError(e);
        }
        return file;
    }

    // ---- J39-J51 ----

    @Test
    public void J39_login() {
        // Starts at the splash screen so the login is reached the way a new user reaches it,
        // through the jump button.
        LoadingActivity splash = launch(LoadingActivity.class);
        waitUntil(() -> splash.jumpButton.getVisibility() == View.VISIBLE);
        click(splash, R.id.loading_jump);
        LoginActivity login = follow(splash, LoginActivity.class);

        type(login, R.id.login_account, "reader");
        type(login, R.id.login_password, "654321");
        ShadowAlertDialog.reset();
        click(login, R.id.login_done);
        // The wrong password "654321" brings the error dialog, and the session name stays empty.
        assertEquals(login.getString(R.string.text_login_error), message(awaitDialog()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(login.isFinishing());
        // The signed-out state is an empty string, not null, here and in J45.
        assertEquals("", UserSession.getUserName());

        // The same screen is reused after the error; only the password is retyped.
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_done);
        waitUntil(login::isFinishing);
        // A login that came from the splash screen starts MainActivity as it finishes.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("reader", UserSession.getUserName());
        assertEquals("13800000000", UserSession.getPhone());
        assertEquals("reader@mail.example", UserSession.getEmail());
    }

    @Test
    public void J40_register() {
        LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("from", "loading"));
        click(login, R.id.login_register);
        RegisterActivity register = follow(login, RegisterActivity.class);

        // The agreement opens in a dialog.
        click(register, R.id.register_agreement);
        // The agreement is loaded as inline HTML into a WebView inside the dialog, so the check
        // reads the data passed to loadDataWithBaseURL, not a URL.
        WebView agreement = find(awaitDialog().getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains("用户服务协议"));
        dialog().dismiss();

        type(register, R.id.register_phone, "13911112222");
        type(register, R.id.register_password, "qwerty1");
        type(register, R.id.register_password_again, "qwerty1");
        // The code the server sent is typed straight in, so the server accepts it.
        type(register, R.id.register_captcha, sendCode(register, R.id.register_send_captcha));
        ((CheckBox) register.findViewById(R.id.register_legal)).setChecked(true);
        ShadowAlertDialog.reset();
        click(register, R.id.register_done);
        // The session already holds the new phone as the user name while the success dialog is
        // still up.
        assertEquals(register.getString(R.string.text_register_success_tip), message(awaitDialog()));
        assertEquals("13911112222", UserSession.getUserName());
        // The negative button closes registration and opens the user tab of the main screen, as
        // the "type" extra shows.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(register.isFinishing());
        Intent main = nextStarted(register);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("user", main.getStringExtra("type"));

        // The new account logs in.
        signOut();
        // Signing out first makes the login helper really check the stored credentials of the new
        // account.
        assertTrue(login("13911112222", "qwerty1").isFinishing());
        assertEquals("13911112222", UserSession.getUserName());
    }

    @Test
    public void J41_forgotPassword() {
        LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("from", "loading"));
        click(login, R.id.login_forget_password);
        // The phone-change screen doubles as password recovery; only the toolbar title tells the
        // two apart.
        ModifyPhoneActivity recover = follow(login, ModifyPhoneActivity.class);
        assertEquals(recover.getString(R.string.label_find_back_password), text(recover, R.id.toolbar_title));
        // In this mode the field with this id takes the account's phone.
        type(recover, R.id.modify_phone_password_again, "13800000000");
        type(recover, R.id.modify_phone_captcha, sendCode(recover, R.id.modify_phone_send_captcha));
        click(recover, R.id.modify_phone_done);
        ModifyPasswordActivity reset = follow(recover, ModifyPasswordActivity.class);
        // The reset screen hides its code zone because the code was already checked on the
        // recovery screen.
        assertEquals(View.GONE, reset.findViewById(R.id.modify_password_captcha_zone_place).getVisibility());

        type(reset, R.id.modify_password_password, "newpass7");
        type(reset, R.id.modify_password_password_again, "newpass7");
        assertEquals(reset.getString(R.string.text_modify_success), toastAfter(reset, R.id.modify_password_done));
        assertTrue(reset.isFinishing());

        // The old password is now refused, leaving the login screen open, and only the new one is
        // accepted.
        assertFalse(login("reader", "123456").isFinishing());
        assertTrue(login("reader", "newpass7").isFinishing());
    }

    @Test
    public void J42_editProfile() {
        signIn();
        ModifyUserInfoActivity edit = fromUserTab(R.id.user_modify_info, ModifyUserInfoActivity.class);
        // The device field reading "手机" marks that the profile has loaded into the editor; the
        // other fields are read only after it.
        waitUntil(() -> text(edit, R.id.user_device).equals("手机"));
        assertEquals("爱书人", text(edit, R.id.user_nick_name));
        assertEquals("男", text(edit, R.id.user_sex));
        assertEquals("北京", text(edit, R.id.user_city));
        assertEquals("教师", text(edit, R.id.user_occupation));

        // A text field through its editor, an option field through its list.
        click(edit, R.id.modify_nick_name);
        // A text field is edited through an EditText in a dialog and confirmed with the positive
        // button.
        find(dialog().getWindow().getDecorView(), EditText.class).setText("书虫");
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        click(edit, R.id.modify_sex);
        // Row 1 of the option list is "女", as the next assertion shows.
        row(find(dialog().getWindow().getDecorView(), RecyclerView.class), 1).performClick();
        settle();
        assertEquals("女", text(edit, R.id.user_sex));
        // An avatar from a gallery that has no file path for it.
        click(edit, R.id.modify_avatar);
        // The negative button of the avatar chooser leads to the gallery pick, an ACTION_PICK
        // started for a result.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The returned Uri carries no file path, so the avatar has to be read through the Uri
        // itself.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(withoutPath(picture(edit))));
        click(edit, R.id.modify_done);
        waitUntil(edit::isFinishing);

        // Shown again: on the user tab and in the editor.
        MainActivity main = userTab();
        assertEquals("书虫", text(main, R.id.user_name));
        // The uploaded avatar's URL is stored in the session under a face-upload path named after
        // the account.
        assertTrue(UserSession.getUserInfo().getFaceImg().startsWith("http://publisher.example/shop/upload/face/reader_"));
        click(main, R.id.user_modify_info);
        ModifyUserInfoActivity again = follow(main, ModifyUserInfoActivity.class);
        assertEquals("书虫", text(again, R.id.user_nick_name));
        assertEquals("女", text(again, R.id.user_sex));
        assertEquals("北京", text(again, R.id.user_city));
    }

    @Test
    public void J43_changePassword() {
        assertTrue(login("reader", "123456").isFinishing());
        SecurityCenterActivity security = launch(SecurityCenterActivity.class);
        click(security, R.id.security_modify_password);
        ModifyPasswordActivity change = follow(security, ModifyPasswordActivity.class);
        String code = sendCode(change, R.id.modify_password_send_captcha);
        type(change, R.id.modify_password_password, "changed7");
        type(change, R.id.modify_password_password_again, "changed7");

        // A wrong code is refused.
        type(change, R.id.modify_password_captcha, code.equals("111111") ? "222222" : "111111");
        // The refused change leaves the screen open, so the same screen can retry with the right
        // code.
        assertEquals(change.getString(R.string.text_modify_error), toastAfter(change, R.id.modify_password_done));
        assertFalse(change.isFinishing());

        type(change, R.id.modify_password_captcha, code);
        assertEquals(change.getString(R.string.text_modify_success), toastAfter(change, R.id.modify_password_done));
        assertTrue(change.isFinishing());

        signOut();
        // As in J41, the old password is refused and only the new one logs in.
        assertFalse(login("reader", "123456").isFinishing());
        assertTrue(login("reader", "changed7").isFinishing());
    }

    @Test
    public void J44_phoneAndEmail() {
        assertTrue(login("reader", "123456").isFinishing());
        SecurityCenterActivity security = launch(SecurityCenterActivity.class);

        click(security, R.id.security_mail_verify);
        ModifyPhoneActivity mail = follow(security, ModifyPhoneActivity.class);
        assertEquals(mail.getString(R.string.format_verified_email, "re****@mail.example"), text(mail, R.id.modify_phone_tip1));
        // In e-mail mode the field with this id takes the new address.
        type(mail, R.id.modify_phone_password_again, "shelf@mail.example");
        type(mail, R.id.modify_phone_captcha, sendCode(mail, R.id.modify_phone_send_captcha));
        assertEquals(mail.getString(R.string.text_modify_success), toastAfter(mail, R.id.modify_phone_done));
        assertTrue(mail.isFinishing());

        click(security, R.id.security_phone_verify);
        ModifyPhoneActivity phone = follow(security, ModifyPhoneActivity.class);
        // The phone is masked keeping the first three and last four digits: 13800000000 shows as
        // 138****0000.
        assertEquals(phone.getString(R.string.format_verified_phone, "138****0000"), text(phone, R.id.modify_phone_tip1));
        type(phone, R.id.modify_phone_password_again, "13900000009");
        type(phone, R.id.modify_phone_captcha, sendCode(phone, R.id.modify_phone_send_captcha));
        assertEquals(phone.getString(R.string.text_modify_success), toastAfter(phone, R.id.modify_phone_done));
        assertTrue(phone.isFinishing());

        // The account now logs in with the new phone and carries the new e-mail.
        signOut();
        // The new phone now works as the login name with the unchanged password, and the e-mail
        // from the first step is kept.
        assertTrue(login("13900000009", "123456").isFinishing());
        assertEquals("shelf@mail.example", UserSession.getEmail());
    }

    @Test
    public void J45_logout() {
        assertTrue(login("reader", "123456").isFinishing());
        SecurityCenterActivity security = fromUserTab(R.id.user_security_center, SecurityCenterActivity.class);
        // Logging out needs no confirmation: the screen finishes right on the click.
        click(security, R.id.security_logout);
        assertTrue(security.isFinishing());
        // All three session values are cleared to empty strings.
        assertEquals("", UserSession.getUserName());
        assertEquals("", UserSession.getPhone());
        assertEquals("", UserSession.getEmail());

        ShadowAlertDialog.reset();
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("type", "user"));
        // The prompt opens as the user tab launches, so dialog() reads it without waiting.
        assertEquals(main.getString(R.string.text_login_tip), message(dialog()));
    }

    @Test
    public void J46_userCentre() {
        signIn();
        MainActivity main = userTab();
        assertEquals("爱书人", text(main, R.id.user_name));
        assertEquals("完成度100%", text(main, R.id.item_processbar_label));

        // entries and screens are parallel arrays: entries[i] must open screens[i], so the two
        // must change together.
        int[] entries = {R.id.user_setting, R.id.user_msg, R.id.user_modify_info, R.id.user_my_comment,
                R.id.user_my_picture, R.id.user_view_history, R.id.user_my_collect, R.id.user_old_book_manage,
                R.id.user_security_center, R.id.user_suggest_and_feedback};
        Class<?>[] screens = {SettingActivity.class, MsgListActivity.class, ModifyUserInfoActivity.class,
                MyCommentTabListActivity.class, CommentListActivity.class, ViewHistoryTabListActivity.class,
                MyCollectTabListActivity.class, OldBookActivity.class, SecurityCenterActivity.class,
                SuggestAndComplaintActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // performClick on the view is used directly instead of the helper, and each started
            // intent is taken before the next click.
            main.findViewById(entries[i]).performClick();
            Intent started = nextStarted(main);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Two entries reuse a general screen and tell it which list to show through the "type"
            // extra.
            if (entries[i] == R.id.user_my_picture) assertEquals("image", started.getStringExtra("type"));
            if (entries[i] == R.id.user_old_book_manage) assertEquals("user", started.getStringExtra("type"));
        }

        // Signed out: the tab asks for a login; leaving the login screen returns to the home tab.
        signOut();
        ShadowAlertDialog.reset();
        MainActivity out = launch(MainActivity.class, new Intent().putExtra("type", "user"));
        // The positive button of the login prompt opens the login screen for a result.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult prompt = shadowOf(out).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), prompt.intent.getComponent().getClassName());
        assertEquals("view", prompt.intent.getStringExtra("from"));
        // A cancelled login, with no data, sends the main screen away from the user tab.
        shadowOf(out).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);
        settle();
        // Tab 1 is where a cancelled login lands, the home tab named in the comment above.
        assertEquals(1, MainActivity.currentTab);
    }

    @Test
    public void J47_messages() {
        signIn();
        MsgListActivity msgs = fromUserTab(R.id.user_msg, MsgListActivity.class);
        assertEquals(msgs.getString(R.string.label_user_msg), text(msgs, R.id.toolbar_title));
        RecyclerView list = (RecyclerView) msgs.findViewById(R.id.list);
        // The server returns four messages, and the list is read only after all four are bound.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // Each row's text begins with the message title followed by "|".
        assertTrue(rows(list).get(0).startsWith("您的评论收到了回复|"));
        assertTrue(rows(list).get(3).startsWith("系统维护公告|"));
        TextView first = (TextView) row(list, 0).findViewById(R.id.item_description);
        // Unread messages show their description in bold; the message in row 2 is already read.
        assertSame(Typeface.DEFAULT_BOLD, first.getTypeface());
        assertSame(Typeface.DEFAULT, ((TextView) row(list, 2).findViewById(R.id.item_description)).getTypeface());

        row(list, 0).performClick();
        NewsDetailActivity detail = follow(msgs, NewsDetailActivity.class);
        // Opening a message loads its detail, and that view marks it as read.
        waitUntil(() -> text(detail, R.id.news_detail_title).equals("您的评论收到了回复"));
        WebView content = (WebView) detail.findViewById(R.id.news_detail_content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("收到了编辑回复"));

        // Read now.
        MsgListActivity again = launch(MsgListActivity.class);
        RecyclerView list2 = (RecyclerView) again.findViewById(R.id.list);
        waitUntil(() -> list2.getAdapter().getItemCount() == 4);
        assertSame(Typeface.DEFAULT, ((TextView) row(list2, 0).findViewById(R.id.item_description)).getTypeface());
        assertSame(Typeface.DEFAULT_BOLD, ((TextView) row(list2, 1).findViewById(R.id.item_description)).getTypeface());
    }

    @Test
    public void J48_viewHistory() {
        // Both pages are viewed before signing in, and the history still lists them afterwards.
        BookInfoActivity book = launch(BookInfoActivity.class, new Intent().putExtra("id", "b01"));
        waitUntil(() -> allText(book).contains("山间来信"));
        IssueInfoActivity issue = launch(IssueInfoActivity.class, new Intent().putExtra("id", "pc01"));
        waitUntil(() -> allText(issue).contains("2024年第3期"));

        signIn();
        ViewHistoryTabListActivity history = fromUserTab(R.id.user_view_history, ViewHistoryTabListActivity.class);
        assertEquals(history.getString(R.string.label_user_view_history), text(history, R.id.toolbar_title));
        // The history has a "book" tab and a "per" tab for issues, each with one entry here.
        RecyclerView books = list(tab(history, "book"));
        assertEquals(1, books.getAdapter().getItemCount());
        assertTrue(rows(books).get(0).contains("山间来信"));
        // The book row also carries its price as text.
        assertTrue(rows(books).get(0).contains("39.80"));
        RecyclerView issues = list(tab(history, "per"));
        assertEquals(1, issues.getAdapter().getItemCount());
        assertTrue(rows(issues).get(0).contains("2024年第3期"));

        // Each row opens its detail screen with the item's "id" extra, matching what was viewed.
        row(books, 0).performClick();
        Intent open = nextStarted(history);
        assertEquals(BookInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("b01", open.getStringExtra("id"));
        row(issues, 0).performClick();
        open = nextStarted(history);
        assertEquals(IssueInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("pc01", open.getStringExtra("id"));
    }

    @Test
    public void J49_collections() {
        signIn();
        MyCollectTabListActivity collect = fromUserTab(R.id.user_my_collect, MyCollectTabListActivity.class);
        // Collections have three tabs: books, issues and reviews, keyed "book", "per" and
        // "report".
        Fragment books = tab(collect, "book"), issues = tab(collect, "per"), reviews = tab(collect, "report");
        waitUntil(() -> list(books).getAdapter().getItemCount() == 1 && list(issues).getAdapter().getItemCount() == 1
                && list(reviews).getAdapter().getItemCount() == 1);
        assertTrue(rows(list(books)).get(0).contains("雨巷旧事"));
        assertTrue(rows(list(issues)).get(0).contains("文史月刊 2024年第3期"));
        assertTrue(rows(list(reviews)).get(0).contains("在山与信之间——读《山间来信》"));

        // Delete selected: only the checked book goes.
        ((CheckBox) row(list(books), 0).findViewById(R.id.item_check)).setChecked(true);
        click(collect, R.id.collect_clear_select);
        // Only the books tab becomes empty; the other two keep their single entry, so their tips
        // stay hidden.
        waitUntil(() -> tipShown(books));
        assertFalse(tipShown(issues));
        assertFalse(tipShown(reviews));

        // Delete all.
        click(collect, R.id.collect_clear_all);
        waitUntil(() -> tipShown(issues) && tipShown(reviews));

        // A fresh screen reloads all three tabs, and each shows its empty tip, so the deletions
        // were kept.
        MyCollectTabListActivity again = launch(MyCollectTabListActivity.class);
        waitUntil(() -> tipShown(tab(again, "book")) && tipShown(tab(again, "per")) && tipShown(tab(again, "report")));
    }

    @Test
    public void J50_settings() {
        signIn();
        SettingActivity setting = fromUserTab(R.id.user_setting, SettingActivity.class);

        // Image switch, kept for the next visit.
        CheckBox images = (CheckBox) setting.findViewById(R.id.setting_show_image_cellular);
        // The image switch starts checked.
        assertTrue(images.isChecked());
        // The click both unchecks the box and stores false in AppCache.
        images.performClick();
        assertFalse(AppCache.isShowImage());
        // A new settings screen reads the stored value, so its box starts unchecked.
        assertFalse(((CheckBox) launch(SettingActivity.class).findViewById(R.id.setting_show_image_cellular)).isChecked());

        // Clear history.
        AppCache.addSearchHistory("山间");
        assertEquals(setting.getString(R.string.text_clear_finish), toastAfter(setting, R.id.setting_clear_history));
        assertTrue(AppCache.getSearchHistory().isEmpty());

        // Help, about and copyright pages.
        click(setting, R.id.setting_help_center);
        WebActivity help = follow(setting, WebActivity.class);
        assertEquals(help.getString(R.string.label_help_center), text(help, R.id.toolbar_title));
        WebView helpPage = (WebView) help.findViewById(R.id.web);
        waitUntil(() -> "http://www.publisher.example/zhsj/wap/help.html".equals(shadowOf(helpPage).getLastLoadedUrl()));

        click(setting, R.id.setting_about_us);
        WebActivity about = follow(setting, WebActivity.class);
        assertEquals(about.getString(R.string.label_about_us), text(about, R.id.toolbar_title));
        WebView aboutPage = (WebView) about.findViewById(R.id.web);
        waitUntil(() -> shadowOf(aboutPage).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(aboutPage).getLastLoadDataWithBaseURL().data.contains("出版文学、历史"));

        click(setting, R.id.setting_copyright);
        WebActivity copyright = follow(setting, WebActivity.class);
        assertEquals(copyright.getString(R.string.label_copyright), text(copyright, R.id.toolbar_title));
        WebView copyrightPage = (WebView) copyright.findViewById(R.id.web);
        waitUntil(() -> shadowOf(copyrightPage).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(copyrightPage).getLastLoadDataWithBaseURL().data.contains("版权归"));

        // The address entry opens the map screen.
        click(setting, R.id.setting_address);
        assertEquals(MapActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
    }

    @Test
    public void J51_feedback() {
        signIn();
        SuggestAndComplaintActivity feedback = fromUserTab(R.id.user_suggest_and_feedback, SuggestAndComplaintActivity.class);
        type(feedback, R.id.suggest_phone, "13800000000");
        type(feedback, R.id.suggest_email, "reader@mail.example");
        type(feedback, R.id.suggest_detail, "希望增加电子书试读。");
        // A successful submission shows the success toast and closes the screen.
        assertEquals(feedback.getString(R.string.text_submit_success), toastAfter(feedback, R.id.suggest_done));
        assertTrue(feedback.isFinishing());
    }

    // ---- rules ----

    /** Phone, passwords, code, agreement: the first failing check is flagged; then the server's refusals. */
    @Test
    public void register_checksInOrderAndRefusals() {
        // Each failing click below flags exactly one problem: the first check in order that fails.
        // Fixing that field then moves the flag to the next check.
        RegisterActivity register = launch(RegisterActivity.class);
        EditText phone = (EditText) register.findViewById(R.id.register_phone);
        EditText password = (EditText) register.findViewById(R.id.register_password);
        EditText again = (EditText) register.findViewById(R.id.register_password_again);
        EditText captcha = (EditText) register.findViewById(R.id.register_captcha);

        // "1391111" has only seven digits, so the phone field is flagged and the password field,
        // though empty, is not.
        type(register, R.id.register_phone, "1391111");
        click(register, R.id.register_done);
        assertEquals(register.getString(R.string.text_input_phone_error), String.valueOf(phone.getError()));
        assertNull(password.getError());

        type(register, R.id.register_phone, "13911112222");
        click(register, R.id.register_done);
        assertEquals(register.getString(R.string.text_input_password_empty), String.valueOf(password.getError()));

        type(register, R.id.register_password, "qwerty1");
        click(register, R.id.register_done);
        assertEquals(register.getString(R.string.text_input_password_again_empty), String.valueOf(again.getError()));

        // With both passwords entered, the next failure is a mismatch, flagged on the repeat field
        // before the empty code field is checked.
        type(register, R.id.register_password_again, "qwerty2");
        click(register, R.id.register_done);
        assertEquals(register.getString(R.string.text_input_different_password), String.valueOf(again.getError()));

        type(register, R.id.register_password_again, "qwerty1");
        click(register, R.id.register_done);
        assertEquals(register.getString(R.string.text_input_captcha_empty), String.valueOf(captcha.getError()));

        String code = sendCode(register, R.id.register_send_captcha);
        type(register, R.id.register_captcha, code.equals("111111") ? "222222" : "111111");
        // The agreement is checked on the device before any request goes out, so the wrong code is
        // not reported yet.
        assertEquals(register.getString(R.string.text_disagree_legal_error), toastAfter(register, R.id.register_done));

        ((CheckBox) register.findViewById(R.id.register_legal)).setChecked(true);
        // With the agreement checked the request goes out, and the server refuses the wrong code.
        assertEquals(register.getString(R.string.text_verify_code_error), toastAfter(register, R.id.register_done));

        // A phone that has an account already.
        type(register, R.id.register_phone, "13800000000");
        // A correct code for a phone that already has an account still gets refused, with the
        // repeat message, and the screen stays open.
        type(register, R.id.register_captcha, sendCode(register, R.id.register_send_captcha));
        assertEquals(register.getString(R.string.text_phone_repeat), toastAfter(register, R.id.register_done));
        assertFalse(register.isFinishing());
    }

    /** New password, its length, the repeat, the code, then equality; a recovery needs no code field. */
    @Test
    public void password_checksInOrder() {
        // Writing the session directly gives the password screen a user and phone without going
        // through a login.
        UserSession.saveUserName("reader");
        UserSession.savePhone("13800000000");
        ModifyPasswordActivity change = launch(ModifyPasswordActivity.class);
        assertEquals(change.getString(R.string.text_input_password_empty), toastAfter(change, R.id.modify_password_done));
        // "abc1234".substring(1) is "bc1234", six characters, one short of the seven-character
        // minimum named in the message.
        type(change, R.id.modify_password_password, "abc1234".substring(1));
        assertEquals("密码长度最少为7位", toastAfter(change, R.id.modify_password_done));
        type(change, R.id.modify_password_password, "abc1234");
        assertEquals(change.getString(R.string.text_input_password_again_empty), toastAfter(change, R.id.modify_password_done));
        type(change, R.id.modify_password_password_again, "abc1235");
        // Unlike registration, this screen checks for an empty code before comparing the two
        // passwords.
        assertEquals(change.getString(R.string.text_input_captcha_empty), toastAfter(change, R.id.modify_password_done));
        type(change, R.id.modify_password_captcha, "123456");
        assertEquals(change.getString(R.string.text_input_different_password), toastAfter(change, R.id.modify_password_done));
        assertFalse(change.isFinishing());

        // The "backpassword" type, with phone and code passed in the intent, makes the screen use
        // them instead of its code field, so the empty field is never flagged.
        ModifyPasswordActivity recover = launch(ModifyPasswordActivity.class, new Intent()
                .putExtra("type", "backpassword").putExtra("phone", "13800000000").putExtra("captcha", "123456"));
        type(recover, R.id.modify_password_password, "abc1234");
        type(recover, R.id.modify_password_password_again, "abc1235");
        assertEquals(recover.getString(R.string.text_input_different_password), toastAfter(recover, R.id.modify_password_done));
        // With matching passwords the request goes out; the code handed over was never sent: refused.
        type(recover, R.id.modify_password_password_again, "abc1234");
        // The code passed in was never sent by the server, so the request is refused and the
        // screen stays open.
        assertEquals(recover.getString(R.string.text_modify_error), toastAfter(recover, R.id.modify_password_done));
        assertFalse(recover.isFinishing());
    }

    /** After a code is sent its button stays off for 30 s, counting down, on each screen that sends one. */
    @Test
    public void codeButtons_countDown30s() {
        // The session phone is what the password screen sends its code to, as it has no phone
        // field.
        UserSession.saveUserName("reader");
        UserSession.savePhone("13800000000");
        RegisterActivity register = launch(RegisterActivity.class);
        // "139" is too short, so no code is requested and the button stays enabled.
        type(register, R.id.register_phone, "139");
        click(register, R.id.register_send_captcha);
        assertTrue(register.sendCaptchaButton.isEnabled());
        type(register, R.id.register_phone, "13911112222");
        checkCountdown(register, register.sendCaptchaButton);

        // The "phone" type opens the screen in phone-change mode, where this field takes the new
        // number.
        ModifyPhoneActivity phone = launch(ModifyPhoneActivity.class, new Intent().putExtra("type", "phone"));
        type(phone, R.id.modify_phone_password_again, "13911112222");
        checkCountdown(phone, phone.sendCaptchaButton);

        ModifyPasswordActivity password = launch(ModifyPasswordActivity.class);
        checkCountdown(password, password.sendCaptchaButton);
    }

    private static void checkCountdown(Activity activity, TextView button) {
        button.performClick();
        // idle() runs the main-looper tasks already due, which disables the button and shows 30
        // right after the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        assertEquals(activity.getString(R.string.format_resend_captcha, 30), button.getText().toString());
        // Each simulated second takes the label down by one, from 29 to 1, with the button still
        // disabled.
        for (int left = 29; left > 0; left--) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(activity.getString(R.string.format_resend_captcha, left), button.getText().toString());
            assertFalse(button.isEnabled());
        }
        // The 30th second restores the plain send label and enables the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.label_send_captcha), button.getText().toString());
        assertTrue(button.isEnabled());
        settle();
    }

    /** Ten profile fields at 10 % each: the label, and the bar as that many tenths of the full width. */
    @Test
    public void profileCompletion() {
        signIn();
        MainActivity main = userTab();
        View full = main.findViewById(R.id.item_process);
        // A zero width would make the bar check below pass trivially, so a laid-out width is
        // required.
        int width = full.getWidth();
        assertTrue(width > 0);
        assertEquals("完成度100%", text(main, R.id.item_processbar_label));
        // The bar width is the full width cut down to whole tenths: a width of 1085 gives 1085 /
        // 10 * 10 = 1080 at 100%.
        assertEquals(width / 10 * 10, main.findViewById(R.id.item_processbar).getLayoutParams().width);

        // A profile with four of the ten fields filled, in the editor.
        UserSession.saveUserInfo(new Gson().fromJson(
                "{\"nickname\":\"书虫\",\"sex\":\"2\",\"qq\":\"10002\",\"faceImg\":\"http://publisher.example/shop/upload/face/a.png\","
                        + "\"age\":\"\",\"income\":\"\",\"place\":\"\",\"profession\":\"\",\"netEquipment\":\"\",\"netAddress\":\"\"}",
                UserInfoModel.ListEntity.class));
        ModifyUserInfoActivity edit = launch(ModifyUserInfoActivity.class);
        // The editor works out the figure from the saved profile on launch, with no server reply
        // needed.
        assertEquals("完成度40%", text(edit, R.id.item_processbar_label));
        int bar = (int) edit.getResources().getDimension(R.dimen.item_image_height);
        // In the editor the full bar width comes from the item_image_height dimension; with 250
        // px, 4 tenths is 250 / 10 * 4 = 100.
        assertEquals(bar / 10 * 4, edit.findViewById(R.id.item_processbar).getLayoutParams().width);
    }
}
