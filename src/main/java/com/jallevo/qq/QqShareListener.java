/*
 * Receives QQ share results and only prints them: the response text on completion and both error
 * fields on failure. Cancellation does nothing.
 */
package com.jallevo.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {

    final QqManager manager;

    QqShareListener(QqManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object response) {
        System.out.println(response.toString());
    }

    @Override
    public void onError(UiError error) {
        System.out.println(error.a);
        System.out.println(error.b);
    }
}
