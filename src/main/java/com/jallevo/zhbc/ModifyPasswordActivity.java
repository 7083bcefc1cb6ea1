/*
 * Sets a new password in one of two flows. In the logged-in flow the captcha is sent to the
 * session phone. In the recovery flow the phone and captcha arrive as intent extras from the
 * previous screen. onCreate reads the type extra, and for "backpassword" it hides the captcha zone
 * and stores phone and captchaCode. onClick validates the fields and sends request tag 1, and
 * onResult turns the string answer into a toast, closing the screen only on "true".
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.model.BaseModel;

public class ModifyPasswordActivity extends BaseActivity {


    EditText password;
    EditText passwordAgain;
    EditText captcha;
    TextView sendCaptchaButton;
    /**
     * PasswordCaptchaHandler is given this activity and receives the countdown message posted from
     * onClick.
     */
    Handler handler = new Handler(new PasswordCaptchaHandler(this));
    /**
     * Stays null when the extra is missing, which selects the logged-in flow. "backpassword"
     * switches both onCreate and the done button to the recovery flow.
     */
    private String type;
    private String phone;
    /**
     * The captcha entered on the previous screen. The recovery flow submits this instead of the
     * captcha field.
     */
    private String captchaCode;



    @Override
    public boolean onResult(int tag, BaseModel2 model) {
        // When BaseActivity.onResult returns true, only the progress dialog is dismissed and the
        // tag switch is skipped.
        if (super.onResult(tag, model)) {
            dismissProgress();
            return false;
        }
        // Only tag 1, the password update, is handled; the tag 0 captcha send falls to default.
        // "true" shows success and finishes, while null, empty or any other string all show the
        // same error toast.
        switch (tag) {
            case 1:
                String result = ((BaseModel) model).getRData();
                if (result == null || result.isEmpty()) {
                    ToastUtils.show(this, R.string.text_modify_error);
                } else if (result.equals("true")) {
                    ToastUtils.show(this, R.string.text_modify_success);
                    finish();
                } else {
                    ToastUtils.show(this, R.string.text_modify_error);
                }
                return false;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_password_send_captcha:
                // Disabling first stops repeat taps while the countdown runs. Message 0 carries 30
                // as arg1 to PasswordCaptchaHandler. The code is always sent to the session phone,
                // never to a typed number.
                sendCaptchaButton.setEnabled(false);
                handler.sendMessage(handler.obtainMessage(0, 30, 0));
                RequestDispatcher.sendRequest(0, MemberApi.
                        sendPhoneCode(UserSession.getPhone()), this
                );
                break;
            case R.id.modify_password_done:
                String newPassword = password.getText().toString();
                if (newPassword.isEmpty()) {
                    ToastUtils.show(this, R.string.text_input_password_empty);
                    break;
                }
                // Lengths 1 to 6 are rejected. For example "abc123" (6) fails and "abc1234" (7)
                // passes. length() counts UTF-16 code units.
                if(newPassword.length()<7){
                    ToastUtils.show(this,"密码长度最少为7位");
                    break;
                }

                String repeatedPassword = passwordAgain.getText().toString();
                if (repeatedPassword.isEmpty()) {
                    ToastUtils.show(this, R.string.text_input_password_again_empty);
                    break;
                }

                // In the recovery flow the captcha field is never read. The request uses the phone
                // and captcha from the intent, and the only check is that both entries match.
                if (type != null) {
                    if (type.equals("backpassword")) {
                        if (!newPassword.equals(repeatedPassword)) {
                            ToastUtils.show(this, R.string.text_input_different_password);
                            break;
                        }
                        RequestDispatcher.sendRequest(1, MemberApi.updatePassword(phone,
                                captchaCode, newPassword), ModifyPasswordActivity.this);
                        break;
                    }
                }
                // In the logged-in flow the typed captcha must be non-empty and both entries must
                // match. The request identifies the user by the session user name.
                String typedCaptcha = captcha.getText().toString();

                if (typedCaptcha.isEmpty()) {
                    ToastUtils.show(this, R.string.text_input_captcha_empty);
                    break;
                }
                if (!newPassword.equals(repeatedPassword)) {
                    ToastUtils.show(this, R.string.text_input_different_password);
                    break;
                }
                RequestDispatcher.sendRequest(1, MemberApi.updatePassword(UserSession.getUserName(),
                        typedCaptcha, newPassword), ModifyPasswordActivity.this);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        password = (EditText) findViewById(R.id.modify_password_password);
        passwordAgain = (EditText) findViewById(R.id.modify_password_password_again);
        captcha = (EditText) findViewById(R.id.modify_password_captcha);
        sendCaptchaButton = (TextView) findViewById(R.id.modify_password_send_captcha);
        sendCaptchaButton.setOnClickListener(this);
        findViewById(R.id.modify_password_done).setOnClickListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            if (type != null) {
                if (type.equals("backpassword")) {
                    findViewById(R.id.modify_password_captcha_zone_place).setVisibility(View.GONE);
                    phone = intent.getStringExtra("phone");
                    captchaCode = intent.getStringExtra("captcha");
                }
            }
        }

    }
}
