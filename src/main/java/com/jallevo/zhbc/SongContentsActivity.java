/*
 * Shows one detail page chosen by the "type" extra: contents, introduction, viewall or about each
 * send one request, tagged 0 to 3, and onResult renders the matching reply into a single WebView.
 * For tag 0 the "position" extra picks one item from the topic's contents, shown either as inline
 * HTML with title and time or as a remote page; the other tags show only HTML. A five-entry share
 * list feeds a dialog, and onCreateOptionsMenu builds the share popup that popupmenu places beside
 * the toolbar button, so popupmenu depends on that menu call having run.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.ShareListAdapter;
import com.jallevo.zhbc.api.SongApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.ShareListModel;
import com.jallevo.zhbc.model.SongAboutInfoModel;
import com.jallevo.zhbc.model.SongChanInfoModel;
import com.jallevo.zhbc.model.SongInfoModel;
import com.jallevo.zhbc.model.SongModel;

import java.util.ArrayList;
import java.util.List;

public class SongContentsActivity extends BaseActivity {
    ImageButton moreButton;
    private WebView contentWebView;
    private TextView titleView, timeView;
    private  String channel, schannelId, specialId;
    AlertDialog shareDialog;
    private List<ShareListModel> shareItems = new ArrayList<>();
    /**
     * Adapter over shareItems; onCreate fills the list before building the dialog that uses it.
     */
    private ShareListAdapter shareAdapter = new ShareListAdapter(shareItems);
    String contentType, shareText;
    /**
     * Index into the contents of the first topic; read from the intent with default 0 and
     * bounds-checked in onResult.
     */
    int position;
    SongModel.ListEntity songEntity;
    ShareMenuPopup shareDialogPopup;
    /**
     * Created with the instance, so it is ready when onCreateOptionsMenu passes it to
     * ShareMenuPopup.
     */
    private View.OnClickListener shareClickListener = new SongContentsMenuClickListener(SongContentsActivity.this);

    // 处理分享列表
    private AlertDialog createShareDialog(ShareListAdapter shareAdapter) {
        // 创建 Dialog
        AlertDialog dialog = SimpleDialog.create(this).build();
        // 创建 RecyclerView
        RecyclerView recyclerView = new RecyclerView(this);
        // 设置 Layout Manager
        LinearMeasureLayoutManager layoutManager = new LinearMeasureLayoutManager(this);
        // The dialog body is a vertical RecyclerView over the shared adapter; the item listener is
        // given this activity and the dialog itself.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 设置 Adapter
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.setItemClickListener(new SongContentsShareListener(SongContentsActivity.this,dialog));
        // 设置 Dialog 的 View
        dialog.setView(recyclerView);
        return dialog;
    }

    private void loadContent(String contentData) {
        // Null or empty content is replaced by the text_no_data string; the style rule prepended
        // below keeps images inline, at most 90% wide, with height scaled.
        if (contentData == null || contentData.isEmpty()) {
            contentData = getString(R.string.text_no_data);
        }
        contentWebView.loadDataWithBaseURL("",
                "<style>img{display: inline; height: auto; max-width: 90%;}</style>" + contentData,
                "text/html",
                "UTF-8",
                "");
    }

    @Override
    public boolean onResult(int tag, BaseModel2 model) {
        boolean handled = false;
        // A reply the superclass takes returns false at once, without dismissing the progress
        // indicator here.
        if (super.onResult(tag, model)) {
            return false;
        } else {
            switch (tag) {
                case 0:
                    // 获取到专题内容进行显示
                    SongModel songModel = (SongModel)model;
                    List<SongModel.ListEntity> songListEntity = songModel.getList();
                    // The reply is rejected when the list is null or empty, or when position is
                    // not below the first topic's contents size; with 3 items, position 3 fails
                    // and 0 to 2 pass.
                    if (songListEntity == null || songListEntity.isEmpty()
                            || songListEntity.get(0).getContents().size() <= position) {
                        dismissProgress();
                        SimpleDialog.create(this)
                                .setTitle(R.string.label_tip)
                                .setMessage(songModel.getError())
                                .setNegativeButton(R.string.label_cancel, new SongContentsExitDialogListener(SongContentsActivity.this))
                                .show();
                    } else {
                        songEntity = songListEntity.get(0);
                        List<SongModel.ListContentsEntity> newContentEntity = songEntity.getContents();
                        titleView.setText(newContentEntity.get(position).getNewsTitle());
                        timeView.setText(newContentEntity.get(position).getNewsModified());
                        int isSNews;
                        // The item's newsCheckComment is parsed as an integer and decides how it
                        // is shown: non-zero loads a web page, zero loads the item's own HTML.
                        isSNews = Integer.parseInt(newContentEntity.get(position).getNewsCheckComment());
                        if( isSNews != 0){
                            // 加载 wap 网页
                            String reserve1 = newContentEntity.get(position).getReserve1();
                            // String.replace swaps every occurrence of "fg" in reserve1 for "wap"
                            // to form the address that is loaded; title and time are then hidden.
                            String weburl = reserve1.replace("fg", "wap");
                            contentWebView.loadUrl(weburl);
                            titleView.setVisibility(View.GONE);
                            timeView.setVisibility(View.GONE);
                            contentWebView.setVisibility(View.VISIBLE);

                        }else{

                            // Zero means the item's newsContent HTML is shown inline below its
                            // title and time.
                            loadContent(newContentEntity.get(position).getNewsContent());
                            titleView.setVisibility(View.VISIBLE);
                            timeView.setVisibility(View.VISIBLE);
                            contentWebView.setVisibility(View.VISIBLE);
                        }
                        dismissProgress();
                    }
                    // Set for every tag 0 reply, error dialog included.
                    handled = true;
                    break;
                case 1:
                    // 获取 专题简介 详情内容
                    SongInfoModel songInfoModel = (SongInfoModel)model;
                    List<SongInfoModel.ListEntity> songInfoListEntity = songInfoModel.getList();
                    if (songInfoListEntity == null || songInfoListEntity.isEmpty()) {
                        dismissProgress();
                        SimpleDialog.create(this)
                                .setTitle(R.string.label_tip)
                                .setMessage(songInfoModel.getError())
                                .setNegativeButton(R.string.label_cancel, new SongContentsFinishDialogListener(SongContentsActivity.this))
                                .show();
                    } else {
                        // Tags 1 to 3 share one pattern: show one HTML field of the first entry
                        // with title and time hidden, or open an error dialog when the list is
                        // null or empty; only the field read and the dialog listener differ.
                        loadContent(songInfoListEntity.get(0).getIntor());
                        titleView.setVisibility(View.GONE);
                        timeView.setVisibility(View.GONE);
                        contentWebView.setVisibility(View.VISIBLE);
                        dismissProgress();
                    }
                    handled = true;
                    break;
                case 2:
                    // 获取 全部 详情内容
                    SongChanInfoModel songChanInfoModel = (SongChanInfoModel)model;
                    List<SongChanInfoModel.ListEntity> songChanInfoListEntity = songChanInfoModel.getList();
                    if (songChanInfoListEntity == null || songChanInfoListEntity.isEmpty()) {
                        dismissProgress();
                        SimpleDialog.create(this)
                                .setTitle(R.string.label_tip)
                                .setMessage(songChanInfoModel.getError())
                                .setNegativeButton(R.string.label_cancel, new SongContentsCloseDialogListener(SongContentsActivity.this))
                                .show();
                    } else {
                        // The view-all reply shows the channel intro of its first entry.
                        loadContent(songChanInfoListEntity.get(0).getChannelintro());
                        titleView.setVisibility(View.GONE);
                        timeView.setVisibility(View.GONE);
                        contentWebView.setVisibility(View.VISIBLE);
                        dismissProgress();
                    }
                    handled = true;
                    break;
                case 3:
                    // 获取 专题相关 详情内容
                    SongAboutInfoModel songAboutInfoModel = (SongAboutInfoModel)model;
                    List<SongAboutInfoModel.ListEntity> songAboutInfoListEntity = songAboutInfoModel.getList();
                    if (songAboutInfoListEntity == null || songAboutInfoListEntity.isEmpty()) {
                        dismissProgress();
                        SimpleDialog.create(this)
                                .setTitle(R.string.label_tip)
                                .setMessage(songAboutInfoModel.getError())
                                .setNegativeButton(R.string.label_cancel, new SongContentsQuitDialogListener(SongContentsActivity.this))
                                .show();
                    } else {
                        loadContent(songAboutInfoListEntity.get(0).getNewsContent());
                        titleView.setVisibility(View.GONE);
                        timeView.setVisibility(View.GONE);
                        contentWebView.setVisibility(View.VISIBLE);
                        dismissProgress();
                    }
                    handled = true;
                    break;
            }
        }
        // True only for tags 0 to 3; any other tag returns false.
        return handled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        // 获取内容标题和时间控件
        titleView = (TextView)findViewById(R.id.news_detail_title);
        timeView = (TextView)findViewById(R.id.news_detail_time);

        // 获取内容控件
        contentWebView = (WebView)findViewById(R.id.news_detail_content);
        contentWebView.setWebViewClient(new SongContentsWebViewClient(this));
        contentWebView.setWebChromeClient(new SongContentsWebChromeClient(this));
        contentWebView.getSettings().setAllowContentAccess(false);
        contentWebView.getSettings().setAllowFileAccess(false);
        contentWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        contentWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        contentWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        contentWebView.getSettings().setDisplayZoomControls(false);
        contentWebView.getSettings().setJavaScriptEnabled(false);
        contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 获取 专题内容 传值
        position = getIntent().getIntExtra("position", 0);
        contentType = getIntent().getStringExtra("type");
        channel = getIntent().getStringExtra("channel");
        specialId = getIntent().getStringExtra("specialid");
        schannelId = getIntent().getStringExtra("schannelid");

        // 显示等待进度
        showProgress(R.string.text_loading);
        // 发送请求
        if (contentType.equals("contents")) {
            RequestDispatcher.sendRequest(0, SongApi.getSongList(channel), this);
        }
        if (contentType.equals("introduction")) {
            RequestDispatcher.sendRequest(1, SongApi.getSpecialInfo(specialId), this);
        }
        if (contentType.equals("viewall")) {
            RequestDispatcher.sendRequest(2, SongApi.getSpecialChannelInfo(schannelId), this);
        }
        if (contentType.equals("about")) {
            RequestDispatcher.sendRequest(3, SongApi.getSpecialAboutReport(specialId), this);
        }

        // The list is cleared first so it holds exactly these five share targets in this order;
        // the adapter and the dialog built next read it.
        shareItems.clear();
        shareItems.add(new ShareListModel(R.drawable.ic_share_qq, getString(R.string.label_share_to_qq)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_qzone, getString(R.string.label_share_to_qzone)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin, getString(R.string.label_share_weixin)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin_moments, getString(R.string.label_share_weixin_moments)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weibo, getString(R.string.label_share_weibo)));
        // 初始化 分享 对话框
        shareDialog = createShareDialog(shareAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share button and popup are set up unless the type is "per" or "msg"; a null or empty
        // type also gets them.
        if (contentType == null || contentType.isEmpty() || (! contentType.equals("per") && !contentType.equals("msg"))) {
            moreButton = (ImageButton)findViewById(R.id.toolbar_more);
            moreButton.setVisibility(View.VISIBLE);
            shareDialogPopup = new ShareMenuPopup(this, shareClickListener, 0, 0);
            // The popup is focusable, and its content view reports focus changes to
            // SongContentsFocusChangeListener.
            shareDialogPopup.getContentView().setOnFocusChangeListener(new SongContentsFocusChangeListener(this));
            shareDialogPopup.setFocusable(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused and resumed with the activity, and destroyed after
        // super.onDestroy().
        contentWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        contentWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contentWebView.destroy();
    }

    public void popupmenu(View v){
        // Places the share popup relative to v's screen position and moreButton's size, so
        // moreButton and shareDialogPopup must already be set by onCreateOptionsMenu. With v at
        // (500, 100) and a 48 by 48 button, x = 500 - 72 - 24 = 404 and y = 100 + 24 + 12 = 136.
        int[] src = new int[2];
        v.getLocationOnScreen(src);
        int[] loc = new int[]{(src[0] - 72 - moreButton.getWidth()/2),src[1] + moreButton.getHeight()/2 + moreButton.getHeight()/4};
        shareDialogPopup.showAtLocation(v, Gravity.NO_GRAVITY,loc[0] ,loc[1]);

    }
}
