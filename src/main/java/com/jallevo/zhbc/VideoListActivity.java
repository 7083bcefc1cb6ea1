/*
 * Shows the videos of the channel named by the "schannelid" extra in a two-column grid, using an
 * optional "title" extra as the toolbar title. onCreate binds the adapter to the videos list and
 * sends request 0. onResult fills that list, or shows an error dialog whose cancel button goes to
 * VideoListExitListener. The back button and the back key both start MainActivity, and the menu
 * button opens the channel list.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.VideoListAdapter;
import com.jallevo.zhbc.api.VideoApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.GridMeasureLayoutManager;
import com.jallevo.zhbc.model.VideoListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表（经过筛选）
 */
public class VideoListActivity extends BaseActivity {

    private TextView titleView;
    private String channelId = "";

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                // The back button finishes this screen first and then starts MainActivity.
                Intent videoMainActivity = new Intent(this, MainActivity.class);
                startActivity(videoMainActivity);
                break;

            case R.id.toolbar_menu:
                // Opens the channel list without finishing this screen.
                Intent videoChanActivity = new Intent(this, VideoChanListActivity.class);
                startActivity(videoChanActivity);
                break;
        }
    }

    @Override
    public boolean onResult(int id, BaseModel2 result) {
        // If the base class consumes the result, the spinner is cleared and false is returned
        // without updating the grid.
        if (super.onResult(id, result)) {
            dismissProgress();
            return false;
        }
        switch (id) {
            case 0:
                VideoListModel videoListModel = (VideoListModel) result;
                List<VideoListModel.ListEntity> videoModels = videoListModel.getList();
                // Only a null list counts as failure here. An empty list clears the grid and shows
                // nothing, with no dialog.
                if (videoModels == null) {
                    dismissProgress();
                    SimpleDialog.create(this).setTitle(R.string.label_tip).setMessage(videoListModel.getError())
                            .setNegativeButton(R.string.label_cancel, new VideoListExitListener(this)).show();
                    return true;
                }
                videos.clear();
                // Every returned video is shown, with no cap.
                videos.addAll(videoModels);
                videoAdapter.notifyDataSetChanged();
                dismissProgress();
                return true;
        }
        return false;
    }

    private TextView menuButton;
    private VideoListAdapter videoAdapter;
    /**
     * Shared with the adapter created in onCreate, so results must be copied into this same
     * instance.
     */
    List<VideoListModel.ListEntity> videos = new ArrayList<>();
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        RecyclerView videoListView = (RecyclerView) findViewById(R.id.videoList_list);
        videoListView.setLayoutManager(new GridMeasureLayoutManager(this, 2));
        videoAdapter = new VideoListAdapter(videos);
        videoAdapter.setItemClickListener(new VideoListItemClickListener(this));
        videoListView.setAdapter(videoAdapter);
        // getStringExtra gives null when the extra is missing, and that null replaces the empty
        // default before it goes into the request.
        channelId = getIntent().getStringExtra("schannelid");

        menuButton = (TextView) findViewById(R.id.toolbar_menu);
        menuButton.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        titleView = (TextView)findViewById(R.id.toolbar_title);
        // The title is set only when the extra is present; otherwise the layout's own title stays.
        if (getIntent().getStringExtra("title") != null)
            titleView.setText(getIntent().getStringExtra("title"));

        showProgress(R.string.text_loading);
        RequestDispatcher.sendRequest(0, VideoApi.getVideoList(channelId), this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {      //拦截返回键
            case KeyEvent.KEYCODE_BACK:
                // The back key starts MainActivity without calling finish here, then hands the
                // event to super.onKeyDown.
                Intent videoMainActivity = new Intent(this, MainActivity.class);
                startActivity(videoMainActivity);
                Log.e("back-home","yes");
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
