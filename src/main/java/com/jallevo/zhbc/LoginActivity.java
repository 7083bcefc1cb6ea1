/*
 * Drives sign-in. onClick checks the two fields in turn and sends the login request with id 1.
 * onResult turns the reply into either an error dialog or a stored session. A successful reply's
 * first user fills UserSession's name, phone and email before the screen moves on and finishes, so
 * later screens find them saved. The register and forgot-password buttons only open other screens.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.model.LoginInfoModel;

import java.util.List;

/**
 * Login with account and password. With from=loading a login goes on to MainActivity; from any
 * other caller the screen closes with RESULT_OK. Also opens registration and password recovery.
 */
public class LoginActivity extends BaseActivity {

    EditText accountInput, passwordInput;
    /** 启动来源，"loading" 表示由启动页进入 */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // from is read once; null or any value but "loading" takes the RESULT_OK path, because the
        // comparison below calls equals on the literal.
        from = getIntent().getStringExtra("from");
        accountInput = (EditText) findViewById(R.id.login_account);
        passwordInput = (EditText) findViewById(R.id.login_password);
        findViewById(R.id.login_done).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_forget_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_done:
                String account = accountInput.getText().toString();
                // Account is checked before password, so with both empty only the account toast
                // shows; neither field is trimmed, so a lone space passes and is sent.
                if (account.isEmpty()) {
                    ToastUtils.show(this, R.string.text_input_account_empty);
                    break;
                }
                String password = passwordInput.getText().toString();
                if (password.isEmpty()) {
                    ToastUtils.show(this, R.string.text_input_password_empty);
                    break;
                }
                showProgress(R.string.text_loading);
                // Request id 1 is the one case that onResult handles.
                RequestDispatcher.sendRequest(1, MemberApi.login(account, password), this);
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_forget_password:
                // Password recovery reuses ModifyPhoneActivity, selected by the "backpassword"
                // type.
                startActivity(new Intent(this, ModifyPhoneActivity.class).putExtra("type", "backpassword"));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onResult(int tag, BaseModel2 model) {
        // A result the base class handles only closes the progress here; no dialog or navigation
        // follows.
        if (super.onResult(tag, model)) {
            dismissProgress();
            return false;
        }
        switch (tag) {
            case 1:
                dismissProgress();
                // A login is accepted when the reply lists the user; anything else is a failure.
                List<LoginInfoModel.ListEntity> list = ((LoginInfoModel) model).getList();
                if (list == null || list.isEmpty()) {
                    // The dialog's OK button goes to LoginDismissClickListener, and nothing is
                    // saved to UserSession on this path.
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip)
                            .setMessage(R.string.text_login_error)
                            .setPositiveButton(R.string.label_ok, new LoginDismissClickListener(this))
                            .build().show();
                    return true;
                }
                // Only the first listed user is stored, and its values go to UserSession as
                // returned, without checks.
                LoginInfoModel.ListEntity data = list.get(0);
                UserSession.saveUserName(data.getUserName());
                UserSession.savePhone(data.getPhone());
                UserSession.saveEmail(data.getEmail());
                if ("loading".equals(from)) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    // RESULT_OK is set before finish so that the caller's onActivityResult sees
                    // it; leaving by Back instead gives the default RESULT_CANCELED.
                    setResult(RESULT_OK);
                }
                finish();
                return true;
            default:
                break;
        }
        return false;
    }
}
