/*
 * Lists account-security actions: password change, phone and email verification, and logout. The
 * phone and email actions open the same ModifyPhoneActivity, told apart only by the "type" extra.
 * Logout clears five stored UserSession values by writing empty strings, then closes the screen.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;

public class SecurityCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_center);

        findViewById(R.id.security_modify_password).setOnClickListener(this);
        findViewById(R.id.security_phone_verify).setOnClickListener(this);
        findViewById(R.id.security_mail_verify).setOnClickListener(this);
        findViewById(R.id.security_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.security_modify_password:
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.security_phone_verify:
                // ModifyPhoneActivity is shared; "phone" here and "email" below choose its mode.
                startActivity(new Intent(this, ModifyPhoneActivity.class).putExtra("type", "phone"));
                break;
            case R.id.security_mail_verify:
                startActivity(new Intent(this, ModifyPhoneActivity.class).putExtra("type", "email"));
                break;
            case R.id.security_logout:
                // Logout overwrites the user name, email, phone, nickname and avatar with empty
                // strings rather than removing them, then finishes this screen.
                UserSession.saveUserName("");
                UserSession.saveEmail("");
                UserSession.savePhone("");
                UserSession.saveNickName("");
                UserSession.saveAvatar("");
                finish();
                break;
            default:
                break;
        }
    }

}
