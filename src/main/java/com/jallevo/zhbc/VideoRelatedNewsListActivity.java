/*
 * Lists every related news item for the video whose id arrives in the "scontentid" extra. onCreate
 * binds RelatedNewsAdapter to newsList and sends request 0 for all related news. onResult copies
 * the whole reply into newsList, or on a null list shows a dialog whose cancel button goes to
 * VideoRelatedNewsExitListener. The back key finishes the screen.
 */
package com.jallevo.zhbc;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;

import com.b.a.p;
import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.RelatedNewsAdapter;
import com.jallevo.zhbc.api.VideoApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.VideoRelatedNewsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多相关资讯
 */
public class VideoRelatedNewsListActivity extends BaseActivity {

    @Override
    public boolean onResult(int id, BaseModel2 result) {
        // When the base class consumes the result, only the spinner is cleared and false is
        // returned.
        if (super.onResult(id, result)) {
            dismissProgress();
            return false;
        }
        switch (id) {
            case 0:
                VideoRelatedNewsModel videoRelatedNewsModel = (VideoRelatedNewsModel) result;
                List<VideoRelatedNewsModel.ListEntity> videoRelatedNewsModels = videoRelatedNewsModel.getList();
                // Only null is treated as failure; an empty list leaves an empty screen without
                // the dialog.
                if (videoRelatedNewsModels == null) {
                    dismissProgress();
                    SimpleDialog.create(this).setTitle(R.string.label_tip).setMessage(videoRelatedNewsModel.getError())
                            .setNegativeButton(R.string.label_cancel, new VideoRelatedNewsExitListener(this)).show();
                    return true;
                }
                newsList.clear();
                // No cap is applied here, unlike the six items shown on the video detail screen.
                newsList.addAll(videoRelatedNewsModels);
                newsAdapter.notifyDataSetChanged();
                dismissProgress();
                return true;
        }
        return false;
    }

    private RelatedNewsAdapter newsAdapter;
    /**
     * The adapter holds this instance from onCreate, so results are copied into it instead of
     * assigning a new list.
     */
    List<VideoRelatedNewsModel.ListEntity> newsList = new ArrayList<>();

    private String contentId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videorelatednewslist);

        RecyclerView newsListView = (RecyclerView) findViewById(R.id.videoList_list);
        newsListView.setLayoutManager(new LinearMeasureLayoutManager(this));
        newsAdapter = new RelatedNewsAdapter(newsList);
        newsAdapter.setItemClickListener(new VideoRelatedNewsClickListener(this));
        newsListView.setAdapter(newsAdapter);
        newsListView.addItemDecoration(new p(this).d(R.dimen.item_vertical_margin)
                .b(R.color.colorDivider).a().c());
        // Read after the list is set up but before the request that uses it; it is null when the
        // caller sent no id.
        contentId = getIntent().getStringExtra("scontentid");

        showProgress(R.string.text_loading);
        RequestDispatcher.sendRequest(0, VideoApi.getAllVideoRelatedNews(contentId), this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {      //拦截返回键
            case KeyEvent.KEYCODE_BACK:
                // finish is called, and the event still goes on to super.onKeyDown.
                finish();
                Log.e("back-home","yes");
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
