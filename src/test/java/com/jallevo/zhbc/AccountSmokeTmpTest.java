package com.jallevo.zhbc;

import android.content.Intent;
import android.widget.EditText;
import com.jallevo.zhbc.app.UserSession;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountSmokeTmpTest extends AppTestBase {
    static void type(android.app.Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }
    static String dlg() { android.app.Dialog d = ShadowDialog.getLatestDialog(); return d == null ? "none" : String.join("|", texts(d.getWindow().getDecorView())); }

    @Test
    public void smoke() throws Exception {
        LoginActivity l = launch(LoginActivity.class, new Intent().putExtra("from", "loading"));
        System.out.println("=== login\n" + allText(l));
        type(l, R.id.login_account, "reader"); type(l, R.id.login_password, "bad");
        click(l, R.id.login_done);
        settle(); settle();
        System.out.println("=== bad login dialog: " + dlg() + " toast=" + ShadowToast.getTextOfLatestToast() + " dialogs=" + ShadowDialog.getShownDialogs());
        click(l, R.id.login_register);
        RegisterActivity r = follow(l, RegisterActivity.class);
        type(r, R.id.register_phone, "13900000009"); type(r, R.id.register_password, "abcdefg1"); type(r, R.id.register_password_again, "abcdefg1");
        click(r, R.id.register_send_captcha);
        System.out.println("=== code " + server.lastCode() + " btn=" + ((android.widget.TextView) r.findViewById(R.id.register_send_captcha)).getText());
        type(r, R.id.register_captcha, server.lastCode());
        r.findViewById(R.id.register_legal).performClick();
        click(r, R.id.register_done);
        System.out.println("=== register dialog: " + dlg() + " user=" + UserSession.getUserName());
        click(r, R.id.register_agreement);
        System.out.println("=== agreement: " + dlg());
        UserSession.saveUserName("");
        type(l, R.id.login_account, "13900000009"); type(l, R.id.login_password, "abcdefg1");
        click(l, R.id.login_done);
        System.out.println("=== login ok user=" + UserSession.getUserName() + " phone=" + UserSession.getPhone() + " finishing=" + l.isFinishing() + " next=" + nextStarted(l));
        click(l, R.id.login_forget_password);
        ModifyPhoneActivity p = follow(l, ModifyPhoneActivity.class);
        System.out.println("=== backpw\n" + allText(p));
        for (Class<? extends android.app.Activity> c : java.util.Arrays.asList(SecurityCenterActivity.class, SettingActivity.class, SuggestAndComplaintActivity.class, MsgListActivity.class, ViewHistoryTabListActivity.class, MyCollectTabListActivity.class, ModifyPasswordActivity.class)) {
            signIn(); UserSession.savePhone("13800000000");
            System.out.println("=== " + c.getSimpleName() + "\n" + allText(launch(c)));
        }
        ModifyPhoneActivity e = launch(ModifyPhoneActivity.class, new Intent().putExtra("type", "email"));
        System.out.println("=== email\n" + allText(e));
    }
}
