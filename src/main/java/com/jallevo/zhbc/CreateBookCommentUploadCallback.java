package com.jallevo.zhbc;

import com.google.gson.Gson;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.model.BaseModel;

import java.io.IOException;

class CreateBookCommentUploadCallback implements com.squareup.okhttp.Callback {
    final CreateBookCommentActivity activity;

    CreateBookCommentUploadCallback(CreateBookCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * An IOException ends the upload the same way a rejected reply does: progress hidden and
     * text_modify_error shown.
     */
    @Override
    public void onFailure(com.squareup.okhttp.Request request, IOException e) {
        activity.dismissProgress();
        ToastUtils.show(this.activity, R.string.text_modify_error);
    }

    /**
     * Progress is hidden before parsing, so it closes on every reply. Only an rData of exactly
     * "true" counts as success; an empty body parses to no model and is a failure.
     */
    @Override
    public void onResponse(com.squareup.okhttp.Response response) throws IOException {
        this.activity.dismissProgress();
        String data = response.body().string();
        LSCLog.logDebug(data);
        BaseModel model = new Gson().fromJson(data, BaseModel.class);
        if (model != null && model.getRData().equals("true")) {
            // Success is reported through resultHandler with what 0, which
            // CreateBookCommentMessageHandler turns into the success dialog.
            activity.resultHandler.sendEmptyMessage(0);
        } else {
            ToastUtils.show(this.activity, R.string.text_modify_error);
        }
    }
}
