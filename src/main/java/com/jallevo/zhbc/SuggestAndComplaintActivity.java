/*
 * Collects a phone number, an email and a free-text detail, checks them in that order and sends
 * them with the session user name as request tag 1. The reply either finishes the screen with a
 * success toast or keeps it open with an error toast.
 */
package com.jallevo.zhbc;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.api.AppRequests;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.BaseModel;

public class SuggestAndComplaintActivity extends BaseActivity {

    EditText phoneInput, emailInput, detailInput;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_and_complaint);
        phoneInput = (EditText)findViewById(R.id.suggest_phone);
        emailInput = (EditText)findViewById(R.id.suggest_email);
        detailInput = (EditText)findViewById(R.id.suggest_detail);
        submitButton = (Button)findViewById(R.id.suggest_done);
        submitButton.setOnClickListener(this);
    }

    @Override
    public boolean onResult(int tag, BaseModel2 model) {
        // The method returns false on every path, even after handling tag 1.
        if (super.onResult(tag, model)) {
            dismissProgress();
        } else {
            switch (tag) {
                case 1:
                    BaseModel baseModel = (BaseModel)model;
                    String result = baseModel.getRData();
                    // Only response data equal to "1" counts as success; null, empty or any other
                    // value shows the error toast.
                    if (result != null && ! result.isEmpty() && result.equals("1")) {
                        ToastUtils.show(this, R.string.text_submit_success);
                        // The screen closes only on success; on error the activity stays open with
                        // the inputs as entered.
                        finish();
                    } else {
                        ToastUtils.show(this, R.string.text_submit_error);
                    }
                    // Progress is dismissed on both outcomes.
                    dismissProgress();
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.suggest_done:
                // Validation stops at the first failing field, shows a toast for it and sends
                // nothing; phone is checked with CommonUtils.isPhoneNumber, email with
                // CommonUtils.isEmail, and the detail only for being non-empty.
                String phone = phoneInput.getText().toString();
                if (! CommonUtils.isPhoneNumber(phone)) {
                    ToastUtils.show(this, R.string.text_input_phone_error);
                    break;
                }
                String email = emailInput.getText().toString();
                if (!CommonUtils.isEmail(email)) {
                    ToastUtils.show(this, R.string.text_input_email_error);
                    break;
                }
                String detail = detailInput.getText().toString();
                if (detail.isEmpty()) {
                    ToastUtils.show(this, R.string.text_input_detail_tip);
                    break;
                }

                // The progress indicator shown here is dismissed in onResult when the tag 1 reply
                // arrives.
                showProgress(R.string.text_loading);
                RequestDispatcher.sendRequest(1, AppRequests.addFeedbackRequest(UserSession.getUserName(), phone, email, detail), this);
                break;
            default:
                break;
        }
    }
}
