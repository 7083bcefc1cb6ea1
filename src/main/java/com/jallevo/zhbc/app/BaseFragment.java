/*
 * Shared fragment base whose onResult absorbs failed results, so a subclass can call super first
 * and parse only non-null models, while showError closes the progress indicator after such a
 * failure.
 */
package com.jallevo.zhbc.app;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.R;

/**
 * Base of the app's fragments. A null model (a failed request or parse) is handled here with an
 * error toast and reported as handled.
 */
public class BaseFragment extends com.jallevo.lscframe.ui.BaseFragment {

  @Override
  public boolean onResult(int tag, BaseModel2 model) {
    if (model == null) {
      // A fragment that is detached before its result arrives has no context, so it skips the
      // toast.
      if (getContext() != null) {
        ToastUtils.show(getContext(), R.string.text_load_error);
      }
      return true;
    }
    // False lets the subclass go on to handle the non-null model by its tag.
    return false;
  }

  /**
   * Ends the loading state after a result the base class handled; the error itself was shown by
   * onResult.
   */
  public void showError() {
    dismissProgress();
  }
}
