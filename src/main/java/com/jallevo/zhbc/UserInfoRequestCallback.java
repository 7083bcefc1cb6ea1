/*
 * OkHttp callback for the user info update request. Both outcomes dismiss the progress dialog
 * first. A response body is parsed with Gson into BaseModel, and the screen closes only on
 * success. Otherwise a toast reports the error, as it does for a network failure.
 */
package com.jallevo.zhbc;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;
import com.google.gson.Gson;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.model.BaseModel;

import java.io.IOException;

class UserInfoRequestCallback implements Callback {

    final ModifyUserInfoActivity activity;

    UserInfoRequestCallback(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        activity.dismissProgress();
        ToastUtils.show(activity, R.string.text_modify_error);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        activity.dismissProgress();
        // string() reads the whole body and consumes it, so it can be read only once here.
        String result = response.body().string();
        LSCLog.logDebug(result);
        Gson gson = new Gson();
        BaseModel out = gson.fromJson(result, BaseModel.class);
        // Success needs RData to be exactly "true". Any other value, or an empty body, keeps the
        // screen open and shows the error toast.
        if (out != null && out.getRData().equals("true")) {
            activity.finish();
        } else {
            ToastUtils.show(activity, R.string.text_modify_error);
        }
    }
}
