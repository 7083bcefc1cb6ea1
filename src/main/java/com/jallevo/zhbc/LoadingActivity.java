/*
 * Runs the launch screen. onCreate sends the launch-ad request (id 0) and the stay-time request
 * (id 1), and onResult records what each returns. When the second of the two answers, onResult
 * posts message 1, carrying the stay time in arg1, to the handler whose LoadingHandlerCallback
 * picks the next screen. The skip button posts message 0 once, and onDestroy clears every queued
 * message so nothing is handled after the activity is gone.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.api.AdRequests;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.model.AdListModel;
import com.jallevo.zhbc.model.BaseModel;

import java.util.List;

/**
 * 启动页：显示启动广告和跳过倒计时，由 LoadingHandlerCallback 决定下一页
 */
public class LoadingActivity extends BaseActivity {

    /** 广告停留的默认秒数 */
    private static final int DEFAULT_STAY_TIME = 3;

    boolean hasAd = false;
    /**
     * jumpRequested keeps the skip button from posting message 0 more than once.
     */
    boolean jumpRequested = false;
    Handler handler = new Handler(new LoadingHandlerCallback(this));
    LSCImageView adImage;
    Button jumpButton;

    /**
     * stayTime holds the default until request 1 answers with a number; it is sent as arg1 of
     * message 1.
     */
    private int stayTime = DEFAULT_STAY_TIME;
    /** 尚未答复的请求数：0 广告，1 停留时间 */
    private int pending = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        adImage = (LSCImageView) findViewById(R.id.loading_ad);
        jumpButton = (Button) findViewById(R.id.loading_jump);
        jumpButton.setOnClickListener(this);
        RequestDispatcher.sendRequest(0, AdRequests.startAdRequest(), this);
        RequestDispatcher.sendRequest(1, AdRequests.adStayTimeRequest(), this);
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 model) {
        // A failed request leaves no ad or the default stay time.
        if (!super.onResult(requestId, model)) {
            switch (requestId) {
                case 0: {
                    AdListModel adModel = (AdListModel) model;
                    List<AdListModel.ListEntity> list = adModel.getList();
                    // With a missing or empty list, hasAd stays false and the image is left as it
                    // was; only the first entry's picture is loaded, from the path and the picture
                    // joined directly.
                    if (list != null && !list.isEmpty()) {
                        hasAd = true;
                        adImage.setImageURI(Uri.parse(adModel.getPath() + list.get(0).getPicture()));
                    }
                    break;
                }
                case 1: {
                    try {
                        // Surrounding spaces are trimmed, so " 5 " gives 5; text such as "abc", or
                        // a null rData, throws and is caught, which restores the default of 3.
                        stayTime = Integer.parseInt(((BaseModel) model).getRData().trim());
                    } catch (RuntimeException e) {
                        stayTime = DEFAULT_STAY_TIME;
                    }
                    break;
                }
            }
        }
        // The countdown starts once both requests have answered.
        if (--pending == 0) {
            handler.sendMessage(handler.obtainMessage(1, stayTime, 0));
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loading_jump && !jumpRequested) {
            jumpRequested = true;
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all messages stops a queued countdown or jump from starting a screen after this
        // one is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Finishing right after starting cls keeps this screen off the back stack, so Back from the
     * next screen does not return here.
     */
    void startActivityAndFinish(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }
}
