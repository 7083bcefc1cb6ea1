/*
 * Subclasses override handleResult to act on request results by tag. onResult passes them only
 * non-null models, so with the default handleResult every non-null result is reported as
 * unhandled.
 */
package com.jallevo.zhbc.app;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.R;

/**
 * Base of the app's screens. A null model (a failed request or parse) is handled here with an
 * error toast and reported as handled; any other result is given to handleResult.
 */
public class BaseActivity extends com.jallevo.lscframe.ui.BaseActivity {

  @Override
  public boolean onResult(int tag, BaseModel2 model) {
    if (model == null) {
      ToastUtils.show(this, R.string.text_load_error);
      return true;
    }
    // Whatever handleResult returns becomes onResult's return value.
    return handleResult(tag, model);
  }

  /**
   * Returns true when the result is already handled; here only a null model is.
   */
  public boolean handleResult(int tag, BaseModel2 model) {
    return model == null;
  }

  /**
   * The theme has no action bar: a layout's Toolbar R.id.toolbar becomes it, so that the screens'
   * options menus are created; the title is shown by the layout's own title view.
   */
  @Override
  public void onContentChanged() {
    super.onContentChanged();
    // Runs after every setContentView, so a layout without a Toolbar leaves the action bar unset.
    View toolbar = findViewById(R.id.toolbar);
    if (toolbar instanceof Toolbar) {
      setSupportActionBar((Toolbar) toolbar);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
  }

  /**
   * The title also goes to the layout's title view R.id.toolbar_title.
   */
  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    View titleView = findViewById(R.id.toolbar_title);
    // Layouts without this view show the title only through the window title.
    if (titleView instanceof TextView) {
      ((TextView) titleView).setText(title);
    }
  }
}
