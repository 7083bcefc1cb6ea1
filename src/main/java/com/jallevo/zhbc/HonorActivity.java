/*
 * Shows an introduction in a WebView above a list of entries, filling both from two requests sent
 * together in onCreate. Request 0 feeds the introduction text to loadContent, and request 1
 * replaces the list's backing data in place and notifies the adapter. onResult routes each reply
 * by its id, and either reply dismisses the progress indicator, so the first one to arrive hides
 * it while the other may still be pending. The back image finishes the activity, and the WebView
 * follows the activity's pause, resume and destroy.
 */
package com.jallevo.zhbc;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.HonorListAdapter;
import com.jallevo.zhbc.api.HonorApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.HonorListModel;
import com.jallevo.zhbc.model.HonorModel;

import java.util.ArrayList;
import java.util.List;

public class HonorActivity extends BaseActivity {
    private WebView introView;
    private ImageView backButton;
    /**
     * Backing list for listAdapter. Replies change its contents in place rather than reassigning
     * the field, so the adapter keeps the same list.
     */
    private List<HonorListModel.ListEntity> honorList = new ArrayList<>();
    /**
     * First entry of the last successful request-0 reply; null before one arrives.
     */
    private HonorModel.ListEntity honor;
    private HonorListAdapter listAdapter;

    /**
     * Null or empty content becomes the no-data string. The style rule keeps images inline and at
     * most 90% wide.
     */
    private void loadContent(String content) {
        if (content == null || content.isEmpty()) {
            content = getString(R.string.text_no_data);
        }
        introView.loadDataWithBaseURL("", "<style>img{display: inline; height: auto; max-width: 90%;}</style>" + content, "text/html", "UTF-8", "");
    }

    /**
     * When the base class's onResult returns true, the progress is dismissed and false is returned
     * without further handling. Ids 0 and 1 return true and any other id returns false.
     */
    @Override
    public boolean onResult(final int id, BaseModel2 result) {
        if (super.onResult(id, result)) {
            dismissProgress();
            return false;
        }
        switch (id) {
            case 0: {
                HonorModel mod = (HonorModel) result;
                List<HonorModel.ListEntity> entList = mod.getList();
                if (entList == null || entList.isEmpty()) {
                    dismissProgress();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip).setMessage(mod.getError())
                            .setNegativeButton(R.string.label_cancel, new HonorFinishClickListener(this))
                            .show();
                } else {
                    honor = entList.get(0);
                    loadContent(honor.getChannelintro());
                    dismissProgress();
                }
                return true;
            }
            case 1: {
                final HonorListModel mod = (HonorListModel) result;
                List<HonorListModel.ListEntity> entList = mod.getList();
                // Only a null list counts as a failure. An empty list clears the shown entries and
                // raises no dialog.
                if (entList == null) {
                    dismissProgress();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip).setMessage(mod.getError())
                            .setNegativeButton(R.string.label_cancel, new HonorCloseClickListener(this))
                            .show();
                } else {
                    honorList.clear();
                    honorList.addAll(entList);
                    listAdapter.notifyDataSetChanged();
                    dismissProgress();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only the back image's id is handled; clicks on any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor);
        introView = (WebView) findViewById(R.id.honor_intro);
        introView.setWebViewClient(new HonorWebViewClient(this));
        introView.setWebChromeClient(new HonorWebChromeClient(this));
        WebSettings set = introView.getSettings();
        set.setAllowContentAccess(false);
        set.setAllowFileAccess(false);
        set.setAllowFileAccessFromFileURLs(false);
        set.setAllowUniversalAccessFromFileURLs(false);
        set.setDefaultTextEncodingName("UTF-8");
        set.setDisplayZoomControls(false);
        set.setJavaScriptEnabled(false);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The list and its adapter are set up before the requests are sent, so listAdapter is
        // non-null when the request-1 reply arrives.
        RecyclerView honorListView = (RecyclerView) findViewById(R.id.honor_list);
        honorListView.setLayoutManager(new LinearMeasureLayoutManager(this));
        listAdapter = new HonorListAdapter(honorList);
        listAdapter.setListener(new HonorItemClickListener(this));
        honorListView.setAdapter(listAdapter);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        // A single progress indicator covers both requests.
        showProgress(R.string.text_loading);
        RequestDispatcher.sendRequest(0, HonorApi.getHonorIntro(), this);
        RequestDispatcher.sendRequest(1, HonorApi.getHonorList(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        introView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        introView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        introView.onResume();
    }
}
