/*
 * Handler callback that drives the loading screen through two messages. Message 1 runs an ad
 * countdown by re-posting itself every second. Message 0 then routes the user to the main screen
 * when a user name is stored, or to login otherwise. It reads and writes the activity's handler,
 * hasAd, jumpRequested, adImage and jumpButton.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.app.UserSession;

/**
 * 启动页消息处理器回调
 */
class LoadingHandlerCallback implements Handler.Callback
{
    /** 活动 */
    final LoadingActivity activity;

    /**
     * 启动页消息处理器回调构造函数
     * @param activity 活动
     */
    LoadingHandlerCallback(final LoadingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(final Message msg)
    {
        boolean isHandled = true;

        switch (msg.what)
        {
            case 0: {
                // The null check comes before isEmpty so a missing name routes to login instead of
                // throwing.
                if (UserSession.getUserName() != null && !UserSession.getUserName().isEmpty())
                {
                    LSCLog.logDebug("open main activity.");

                    activity.startActivityAndFinish(MainActivity.class);
                }
                else
                {
                    // The extra "from" = "loading" tells LoginActivity where it was opened from;
                    // this screen is finished afterwards.
                    activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("from", "loading"));
                    activity.finish();
                }
            } break;

            case 1: {
                // Without an ad, the flow goes straight to routing.
                if (!activity.hasAd)
                    activity.handler.sendEmptyMessage(0);
                else
                {
                    // 倒计时：每秒重发一次，直到 arg1 降到 arg2
                    if (msg.arg1 > msg.arg2)
                    {
                        activity.adImage.setVisibility(View.VISIBLE);
                        activity.jumpButton.setVisibility(View.VISIBLE);
                        activity.jumpButton.setText(activity.getString(R.string.format_jump, msg.arg1));
                        // Posts message 1 with arg1 reduced by one after 1000 ms. For example,
                        // arg1=3 and arg2=0 show 3, 2 and 1 at one-second steps, then arg1=0 ends
                        // the countdown.
                        activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1, msg.arg1 - 1, msg.arg2), 1000L);
                    }
                    else if (!activity.jumpRequested)
                        activity.handler.sendEmptyMessage(0);
                }
            } break;

            // Returning false for other codes lets the Handler handle them itself.
            default:
                isHandled = false;
                break;
        }

        return isHandled;
    }
}
