/*
 * OkHttp callback for the submit request: it hides the progress indicator, parses the reply as a
 * BaseModel, and reports the outcome through uiHandler as message 0 for success or 1 for failure,
 * which CreateOldBookMessageHandler then shows.
 */
package com.jallevo.zhbc;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;
import com.google.gson.Gson;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.model.BaseModel;

import java.io.IOException;

class CreateOldBookSubmitCallback implements Callback {

    final CreateOldBookActivity activity;

    CreateOldBookSubmitCallback(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {

        activity.dismissProgress();
        // A network failure is reported the same way as a rejected reply, as message 1.
        activity.uiHandler.sendEmptyMessage(1);
    }

    @Override
    public void onResponse(Response response) throws IOException {

        activity.dismissProgress();
        // A response body can be read only once, so it is kept in a local for both logging and
        // parsing.
        String body = response.body().string();
        Log.e("string", body);
        LSCLog.logDebug(body);
        BaseModel baseModel = new Gson().fromJson(body, BaseModel.class);
        // Only an rData of exactly "true" counts as success; any other string sends 1.
        if (baseModel.getRData().equals("true")) {
            activity.uiHandler.sendEmptyMessage(0);
        } else {
            activity.uiHandler.sendEmptyMessage(1);
        }
    }
}
