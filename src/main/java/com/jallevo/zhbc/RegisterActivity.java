/*
 * Registers an account with phone, password and SMS captcha. The send-captcha button checks the
 * phone, disables itself, posts a countdown message carrying 30 and sends request 0. The done
 * button chains the field and agreement checks before sending request 1 with the phone, password
 * and captcha fields. The agreement link sends request 2, and its reply is shown in a WebView
 * dialog. handleResult reads the register reply's rData as an outcome code, and on success stores
 * the user's phone and name in UserSession before offering a non-cancelable next-step dialog.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.api.AppRequests;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.LoginInfoModel;
import com.jallevo.zhbc.model.UserInfoModel;

public class RegisterActivity extends BaseActivity {

    /**
     * Form values read by the validators and by the register request; each matching input gets a
     * text watcher in onCreate.
     */
    String phone;
    String password;
    String passwordAgain;
    String captcha;
    TextView sendCaptchaButton;
    EditText phoneInput, passwordInput, passwordAgainInput, captchaInput;
    /**
     * Also sends its clicks to onClick, where its id reaches the default branch and does nothing.
     */
    private CheckBox legalCheckBox;
    /**
     * 验证码计时器
     */
    Handler countdownHandler = new Handler(new CaptchaCountdownCallback(this));

    @Override
    public boolean handleResult(int requestType, BaseModel2 model) {
        // Replies the base class consumes only dismiss the progress indicator and report false.
        if (super.handleResult(requestType, model)) {
            dismissProgress();
            return false;
        }

        switch (requestType) {
            case 1:
                LoginInfoModel loginInfoModel = (LoginInfoModel) model;
                String rData = loginInfoModel.getRData();
                // rData holds the outcome as text. Empty or "null" means the phone is already
                // registered, "false" means a wrong captcha, and anything else counts as success.
                if (rData.isEmpty() || rData.equals("null")) {
                    ToastUtils.show(this, R.string.text_phone_repeat);
                    return true;
                } else if (rData.equals("false")) {
                    ToastUtils.show(this, R.string.text_verify_code_error);
                    return true;
                } else {
                    // On success the first list entry supplies the phone and user name; the new
                    // user-info entry gets only its account set.
                    LoginInfoModel.ListEntity data = loginInfoModel.getList().get(0);
                    UserInfoModel.ListEntity infoEntity = new UserInfoModel.ListEntity();
                    infoEntity.setAccount(data.getPhone());
                    UserSession.saveUserInfo(infoEntity);
                    UserSession.saveUserName(data.getUserName());
                    UserSession.savePhone(data.getPhone());
                    AlertDialog dialog = SimpleDialog.create(this)
                            .setMessage(R.string.text_register_success_tip)
                            .setNegativeButton(R.string.label_later, new OpenUserMainClickListener(this))
                            .setPositiveButton(R.string.label_filling_info, new CreateUserInfoClickListener(this))
                            .build();
                    // The dialog cannot be dismissed by back or an outside tap, so the user must
                    // choose one of its two buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                    return true;
                }
            case 2:
                // Request 2 returns the agreement text in rData; the progress started by the
                // agreement click is dismissed before the dialog opens.
                BaseModel baseModel = (BaseModel) model;
                dismissProgress();
                createAgreementDialog(baseModel.getRData()).show();
                return true;
        }

        // Request 0, the captcha send, and any other id are left unhandled here.
        return false;
    }

    /**
     * Builds an agreement dialog around an inflated WebView. The dialog's cancel text gets a
     * listener that holds the dialog.
     */
    private AlertDialog createAgreementDialog(String content) {
        AlertDialog dialog = SimpleDialog.create(this).build();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_agreement_dialog, null);
        dialog.setView(view);
        WebView agreement = (WebView) view.findViewById(R.id.item_content);
        agreement.setWebViewClient(new RegisterWebViewClient(this));
        agreement.setWebChromeClient(new RegisterWebChromeClient(this));

        // JavaScript and file and content access are switched off, zoom controls are hidden and a
        // single-column layout is used for the supplied HTML.
        WebSettings settings = agreement.getSettings();

        // 禁用文件访问
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 消耗长按事件
        agreement.setOnLongClickListener(new ConsumeLongClickListener(this));

        loadAgreementContent(agreement, content);

        TextView cancelText = (TextView) view.findViewById(R.id.item_cancel);
        cancelText.setOnClickListener(new RegisterDismissClickListener(this, dialog));

        return dialog;
    }

    private void loadAgreementContent(WebView agreementContent, String content) {
        // A null or empty agreement shows the "no data" string resource instead of a blank page.
        content = content == null || content.isEmpty() ? getString(R.string.text_no_data) : content;

        StringBuilder contentBuilder = new StringBuilder();

        // 解决图片太大不能完全显示的问题
        contentBuilder.append("<style>img{display: inline; height: auto; max-width: 100%;}</style>");
        contentBuilder.append(content);

        // Loads the style rule plus content as inline HTML, with an empty base URL and an empty
        // history URL.
        agreementContent.loadDataWithBaseURL("", contentBuilder.toString(), "text/html", "UTF-8", "");
    }

    private boolean isLegalChecked() {
        // Shows a toast when unchecked, so the user sees why registration did not proceed.
        boolean result = legalCheckBox.isChecked();
        if (!result) {
            ToastUtils.show(this, R.string.text_disagree_legal_error);
        }
        return result;
    }

    private boolean isCaptchaValid() {
        // Only checks that some captcha was entered; its correctness is reported by the server
        // through rData "false".
        if (captcha == null || captcha.isEmpty()) {
            captchaInput.setError(getString(R.string.text_input_captcha_empty));
            captchaInput.requestFocus();
            return false;
        }

        return true;
    }

    private boolean isPhoneValid() {
        // Format rules live in CommonUtils.isPhoneNumber; a failure marks the phone input and
        // focuses it.
        if (!CommonUtils.isPhoneNumber(phone)) {
            phoneInput.setError(getString(R.string.text_input_phone_error));
            phoneInput.requestFocus();
            return false;
        }

        return true;
    }

    private boolean isPasswordValid() {
        // Checks run in order: empty password, empty confirmation, then mismatch. Only the first
        // failure gets an error mark and focus.
        if (password == null || password.isEmpty()) {
            passwordInput.setError(getString(R.string.text_input_password_empty));
            passwordInput.requestFocus();
            return false;
        }

        if (passwordAgain == null || passwordAgain.isEmpty()) {
            passwordAgainInput.setError(getString(R.string.text_input_password_again_empty));
            passwordAgainInput.requestFocus();
            return false;
        }

        if (!password.equals(passwordAgain)) {
            passwordAgainInput.setError(getString(R.string.text_input_different_password));
            passwordAgainInput.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        Request registerRequest;

        switch (view.getId()) {
            case R.id.register_send_captcha:
                // The captcha request uses the phone input's current text, while the check above
                // it reads the phone field.
                if (isPhoneValid()) {
                    sendCaptchaButton.setEnabled(false); // 发送过一次验证码后禁用发送按钮 30 秒
                    // Posts what 0 with arg1 30 and arg2 0 to the countdown handler right after
                    // disabling the button.
                    countdownHandler.sendMessage(countdownHandler.obtainMessage(0, 30, 0));
                    RequestDispatcher.sendRequest(0, MemberApi.sendPhoneCode(phoneInput.getText().toString()), this);
                }

                break;
            case R.id.register_agreement:
                showProgress(R.string.text_loading);
                RequestDispatcher.sendRequest(2, AppRequests.userAgreementRequest(), this);
                break;
            case R.id.register_done:
                // The && chain stops at the first failing check, so only that field shows an
                // error, and the agreement toast appears only once all fields pass.
                if (isPhoneValid()// 验证手机
                        && isPasswordValid()// 验证密码
                        && isCaptchaValid()// 验证验证码
                        && isLegalChecked()) {// 检查同意
                        registerRequest = MemberApi.registerAccount(phone, password, captcha);
                        RequestDispatcher.sendRequest(1, registerRequest, this);
                        LSCLog.logDebug("check pass");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // Each input gets a text watcher; the buttons, checkbox and agreement link all send clicks
        // to onClick.
        sendCaptchaButton = (TextView) findViewById(R.id.register_send_captcha);
        sendCaptchaButton.setOnClickListener(this);

        phoneInput = (EditText) findViewById(R.id.register_phone);
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));

        passwordInput = (EditText) findViewById(R.id.register_password);
        passwordInput.addTextChangedListener(new PasswordTextWatcher(this));

        passwordAgainInput = (EditText) findViewById(R.id.register_password_again);
        passwordAgainInput.addTextChangedListener(new PasswordAgainTextWatcher(this));

        captchaInput = (EditText) findViewById(R.id.register_captcha);
        captchaInput.addTextChangedListener(new CaptchaTextWatcher(this));

        legalCheckBox = (CheckBox) findViewById(R.id.register_legal);
        legalCheckBox.setOnClickListener(this);

        findViewById(R.id.register_agreement).setOnClickListener(this);
        findViewById(R.id.register_done).setOnClickListener(this);
    }

}
