/*
 * Application entry point. super.onCreate runs first, then the stored user session is loaded, then
 * QQ, WeChat and Weibo are initialised with keys from string resources.
 */
package com.jallevo.zhbc.app;

import com.jallevo.lscframe.ui.BaseApplication;
import com.jallevo.qq.QqManager;
import com.jallevo.wechat.WeChatManager;
import com.jallevo.weibo.WeiboShareManager;
import com.jallevo.zhbc.R;

/**
 * The application: sets the contexts the static helpers read, loads the stored user and registers
 * the share services with the app ids from the settings.
 */
public class AppApplication extends BaseApplication {

  @Override
  public void onCreate() {
    super.onCreate();
    // Application.onCreate runs before any activity is created, so every screen starts with the
    // session and the share services ready.
    UserSession.loadPreferences();
    QqManager.init(this, getString(R.string.qq_app_id));
    WeChatManager.init(this, getString(R.string.wechat_app_id), getString(R.string.wechat_app_secret));
    WeiboShareManager.init(this, getString(R.string.weibo_app_key), getString(R.string.weibo_redirect_url));
  }
}
