/*
 * Base fragment that shows at most one progress dialog at a time and gives empty defaults for the
 * click and model-result callbacks.
 */
package com.jallevo.lscframe.ui;

import android.app.ProgressDialog;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.model.ResponseCallback;

public class BaseFragment extends Fragment implements View.OnClickListener, ResponseCallback {

	public void showProgress(@StringRes int messageRes) {
		// The old dialog is dismissed before the field is overwritten; otherwise it would stay on
		// screen with no reference left to close it.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		progressDialog =
				ProgressDialog.show(getActivity(), "", getString(messageRes));
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onResult(int tag, BaseModel2 model) {
		return false;
	}

	protected void dismissProgress() {
		if (progressDialog != null
				&& progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private ProgressDialog progressDialog;
}
