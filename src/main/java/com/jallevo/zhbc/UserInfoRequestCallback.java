package com.jallevo.zhbc;

import com.a.a.aw;
import com.a.a.bc;
import com.a.a.q;
import com.google.a.j;
import com.jallevo.lscframe.log.DebugLog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.model.BaseModel;

import java.io.IOException;

class UserInfoRequestCallback implements q {

    final ModifyUserInfoActivity activity;

    UserInfoRequestCallback(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * On this IOException path the progress is hidden and the modify-error toast is shown. The
     * activity stays open.
     */
    @Override
    public void a(aw request, IOException e) {
        activity.dismissProgress();
        ToastUtils.show(activity, R.string.text_modify_error);
    }

    @Override
    public void a(bc response) throws IOException {
        activity.dismissProgress();
        String result = response.h().f();
        DebugLog.logDebug(result);
        j gson = new j();
        BaseModel out = gson.a(result, BaseModel.class);
        // Success needs RData to be exactly "true". Any other value keeps the screen open and
        // shows the error toast.
        if (out.getRData().equals("true")) {
            activity.finish();
        } else {
            ToastUtils.show(activity, R.string.text_modify_error);
        }
    }
}
