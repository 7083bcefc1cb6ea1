/*
 * Lists video channels: onCreate sends request tag 0, and onResult copies the returned list into
 * the adapter's backing list or shows an error dialog when the list is null. Row clicks go to
 * VideoChanItemClickListener, the back view finishes the activity, and the hardware back key also
 * starts MainActivity.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.VideoChannelListAdapter;
import com.jallevo.zhbc.api.VideoApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.VideoChanListModel;

import java.util.ArrayList;
import java.util.List;

public class VideoChanListActivity extends BaseActivity {
    private VideoChannelListAdapter channelAdapter;
    /**
     * Backing list shared with channelAdapter; replies refill it in place.
     */
    List<VideoChanListModel.ListEntity> channels = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videochanlist);
        findViewById(R.id.back).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.videochan_list);
        LinearMeasureLayoutManager layoutManager = new LinearMeasureLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        channelAdapter = new VideoChannelListAdapter(channels);
        channelAdapter.setItemClickListener(new VideoChanItemClickListener(VideoChanListActivity.this));
        recyclerView.setAdapter(channelAdapter);
        showProgress(R.string.text_loading);
        RequestDispatcher.sendRequest(0, VideoApi.getVideoChannelList(), this);
    }

    @Override
    public boolean onResult(int tag, BaseModel2 model) {
        boolean handled = false;
        if (super.onResult(tag, model)) {
            dismissProgress();
        } else {
            switch (tag) {
                case 0:
                    VideoChanListModel videoChanListModel = (VideoChanListModel) model;
                    List<VideoChanListModel.ListEntity> chanlist = videoChanListModel.getList();
                    // Only a null list is an error here; an empty list is accepted and shows no
                    // rows.
                    if (chanlist == null) {
                        dismissProgress();
                        SimpleDialog.create(this)
                                .setTitle(R.string.label_tip)
                                .setMessage(videoChanListModel.getError())
                                .setNegativeButton(R.string.label_cancel, new VideoChanExitListener(VideoChanListActivity.this))
                                .show();
                    } else {
                        // Clearing before addAll makes each reply replace the rows instead of
                        // appending to them.
                        channels.clear();
                        channels.addAll(chanlist);
                        channelAdapter.notifyDataSetChanged();
                        dismissProgress();
                    }
                    // True for every tag 0 reply; other tags and replies the superclass took
                    // return false.
                    handled = true;
                    break;
                default:
                    break;

            }
        }
        return handled;
    }

    @Override
    public void onClick(View v) {
        // Only the back view is wired to this listener in onCreate, so it is the only id handled.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key starts MainActivity and logs a line, then falls through to
            // super.onKeyDown so the superclass's own key handling still runs; other keys go
            // straight to the superclass.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                Log.e("back-home","yes");
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
