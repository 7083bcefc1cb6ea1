/*
 * One screen serves three flows chosen by the type extra: changing the bound phone, changing the
 * bound email, and the first step of password recovery. onCreate adapts the title, labels, input
 * type and masked current value to the flow. onClick validates input and sends captcha requests as
 * tag 0 and update requests as tag 1. In the recovery flow it sends no update; it opens
 * ModifyPasswordActivity with the phone and captcha instead. onResult maps the server's string
 * answer to toasts. The captcha button starts a countdown by passing 30 as arg1 of message 0 to
 * PhoneCaptchaHandler.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.BaseModel;

public class ModifyPhoneActivity extends BaseActivity {


    /**
     * Read once in onCreate and compared with "phone", "email" and "backpassword" in onCreate,
     * onClick and onResult. With any other value, neither button does anything and the layout
     * keeps its defaults.
     */
    String type;

    TextView tipLine1;
    TextView tipLine2;
    TextView phoneLabel;
    EditText phoneOrEmailInput;//email or phone
    EditText captchaInput;
    TextView sendCaptchaButton;
    /**
     * The last email typed. The next field holds the last phone typed, and both are reread from
     * the input on every click.
     */
    String inputValue;
    String phone;
    Handler handler = new Handler(new PhoneCaptchaHandler(this));

    @Override
    public boolean onResult(int tag, BaseModel2 model) {
        if (super.onResult(tag, model)) {
            dismissProgress();
            return false;
        }
        switch (tag) {
            // Tag 1 answers both phone and email updates. "true" finishes the screen and "false"
            // shows the verify-code error. The literal string "null" shows the email-repeat or
            // phone-repeat message, depending on type. A null, empty or other string gives the
            // generic error.
            case 1:
                String result;
                result = ((BaseModel) model).getRData();
                if (result == null || result.isEmpty()) {
                    ToastUtils.show(this, R.string.text_modify_error);
                } else if (result.equals("true")) {
                    ToastUtils.show(this, R.string.text_modify_success);
                    finish();
                } else if (result.equals("false")) {
                    ToastUtils.show(this, R.string.text_verify_code_error);
                } else if (result.equals("null")) {
                    if (type.equals("email")) {
                        ToastUtils.show(this, R.string.text_email_repeat);
                    } else {
                        ToastUtils.show(this, R.string.text_phone_repeat_2);
                    }
                } else {
                    ToastUtils.show(this, R.string.text_modify_error);
                }
                // The progress dialog shown before each update request is dismissed here,
                // whichever answer arrives.
                dismissProgress();
                return false;
            // Tag 2 follows the same string answers as tag 1. "true" opens ModifyPasswordActivity
            // with no extras and closes this screen, and "null" always shows the phone-repeat
            // message.
            case 2:
                result = ((BaseModel) model).getRData();
                if (result == null || result.isEmpty()) {
                    ToastUtils.show(this, R.string.text_modify_error);
                } else if (result.equals("true")) {
                    startActivity(new Intent(this, ModifyPasswordActivity.class));
                    finish();
                } else if (result.equals("false")) {
                    ToastUtils.show(this, R.string.text_verify_code_error);
                } else if (result.equals("null")) {
                    ToastUtils.show(this, R.string.text_phone_repeat_2);
                } else {
                    ToastUtils.show(this, R.string.text_modify_error);
                }
                dismissProgress();
                return false;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_phone_send_captcha:
                // The phone and recovery flows both check the typed number and send the code to
                // it. The email flow sends a code for the typed email together with the session
                // phone. Invalid input returns early, so the button stays enabled and no countdown
                // starts.
                if (type.equals("phone") || type.equals("backpassword")) {
                    phone = phoneOrEmailInput.getText().toString();
                    if (!CommonUtils.isPhoneNumber(phone)) {
                        ToastUtils.show(this, R.string.text_input_phone_error);
                        break;
                    }
                    sendCaptchaButton.setEnabled(false);
                    handler.sendMessage(handler.obtainMessage(0, 30, 0));
                    RequestDispatcher.sendRequest(0, MemberApi.
                            sendPhoneCode(phone), this);
                } else if (type.equals("email")) {
                    inputValue = phoneOrEmailInput.getText().toString();
                    if (!CommonUtils.isEmail(inputValue)) {
                        ToastUtils.show(this, R.string.text_input_email_error);
                        break;
                    }
                    sendCaptchaButton.setEnabled(false);
                    handler.sendMessage(handler.obtainMessage(0, 30, 0));
                    RequestDispatcher.sendRequest(0, MemberApi.sendEmailCode(
                            UserSession.getPhone(), inputValue), this
                    );
                }

                break;
            case R.id.modify_phone_done:
                // Each update flow checks the format first, then a non-empty captcha, and only
                // then shows progress and sends tag 1. Any failure shows one toast and sends
                // nothing.
                if (type.equals("phone")) {
                    phone = phoneOrEmailInput.getText().toString();
                    if (!CommonUtils.isPhoneNumber(phone)) {
                        ToastUtils.show(this, R.string.text_input_phone_error);
                    } else {
                        String captcha = captchaInput.getText().toString();
                        if (captcha.isEmpty()) {
                            ToastUtils.show(this, R.string.text_input_captcha_empty);
                        } else {
                            showProgress(R.string.text_loading);
                            RequestDispatcher.sendRequest(1, MemberApi.updatePhone(
                                    UserSession.getPhone(), phone, captcha), this
                            );
                        }
                    }
                } else if (type.equals("email")) {
                    inputValue = phoneOrEmailInput.getText().toString();
                    if (!CommonUtils.isEmail(inputValue)) {
                        ToastUtils.show(this, R.string.text_input_email_error);
                    } else {
                        String captcha = captchaInput.getText().toString();
                        if (captcha.isEmpty()) {
                            ToastUtils.show(this, R.string.text_input_captcha_empty);
                        } else {
                            showProgress(R.string.text_loading);
                            RequestDispatcher.sendRequest(1, MemberApi.updateEmail(
                                    UserSession.getPhone(), inputValue, captcha), this
                            );
                        }
                    }
                } else if (type.equals("backpassword")) {
                    phone = phoneOrEmailInput.getText().toString();
                    if (!CommonUtils.isPhoneNumber(phone)) {
                        ToastUtils.show(this, R.string.text_input_phone_error);
                    } else {
                        String captcha = captchaInput.getText().toString();
                        if (captcha.isEmpty()) {
                            ToastUtils.show(this, R.string.text_input_captcha_empty);
                        } else {
                            startActivity(new Intent(this, ModifyPasswordActivity.class).
                                    putExtra("type", "backpassword").
                                    putExtra("phone", phone). putExtra("captcha", captcha));
                            finish();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        type = getIntent().getStringExtra("type");
        tipLine1 = (TextView) findViewById(R.id.modify_phone_tip1);
        tipLine2 = (TextView) findViewById(R.id.modify_phone_tip2);
        phoneLabel = (TextView) findViewById(R.id.modify_phone);
        phoneOrEmailInput = (EditText) findViewById(R.id.modify_phone_password_again);
        captchaInput = (EditText) findViewById(R.id.modify_phone_captcha);
        sendCaptchaButton = (TextView) findViewById(R.id.modify_phone_send_captcha);
        sendCaptchaButton.setOnClickListener(this);
        Button done = (Button) findViewById(R.id.modify_phone_done);
        done.setOnClickListener(this);
        if (type.equals("phone")) {
            // The masked phone tip is shown only when the session has a non-empty user name.
            // Otherwise both tip lines are hidden.
            if (UserSession.getUserName() != null && !UserSession.getUserName().isEmpty()) {
                String phone = UserSession.getPhone();
                // Only 11-character numbers are masked, keeping characters 0–2 and 7–10 around
                // "****". Any other length is shown in full.
                String tip = phone.length() == 11 ? phone.substring(0, 3)
                        + "****" +
                        phone.substring(7) :
                        phone;
                tipLine1.setText(getString(R.string.format_verified_phone, tip));
                tipLine2.setText(getString(R.string.text_change_phone_tip));
            } else {
                tipLine1.setVisibility(View.GONE);
                tipLine2.setVisibility(View.GONE);
            }
            setTitle(R.string.label_phone_verify);
            phoneOrEmailInput.setInputType(InputType.TYPE_CLASS_PHONE);
            phoneLabel.setText(getString(R.string.label_phone));
        } else if (type.equals("email")) {
            if (UserSession.getEmail() != null && !UserSession.getEmail().isEmpty()) {
                String email = UserSession.getEmail();
                if (email.contains("@")) {
                    String[] sp = email.split("@");
                    String first2Char = sp[0].substring(0, Math.min(sp[0].length(), 2));
                    email = first2Char + "****@" + sp[1];
                }
                tipLine1.setText(getString(R.string.format_verified_email, email));
                tipLine2.setText(getString(R.string.text_change_email_tip));
            } else {
                tipLine1.setVisibility(View.GONE);
                tipLine2.setVisibility(View.GONE);
            }
            phoneOrEmailInput.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            phoneLabel.setText(getString(R.string.label_email));
            setTitle(R.string.label_mail_verify);
        } else if (type.equals("backpassword")) {
            setTitle(R.string.label_find_back_password);
            done.setText(R.string.label_next);
            phoneOrEmailInput.setInputType(InputType.TYPE_CLASS_PHONE);
            phoneLabel.setText(getString(R.string.label_phone));
            tipLine1.setVisibility(View.GONE);
            tipLine2.setVisibility(View.GONE);
        }
    }
}
