/*
 * Shows one topic. On creation it sends request tag 0 for the topic list and fills the screen from
 * the first entry of the reply. That entry supplies the intro HTML for a locked-down WebView, the
 * content rows for a RecyclerView and the channel names for a picker dialog. The picker shares its
 * name list with channelAdapter, so refreshing the adapter also refreshes the dialog.
 * channelEntity is set only by that reply and holds the ids that the view-all, introduction and
 * about buttons pass to SongContentsActivity.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.SongListAdapter;
import com.jallevo.zhbc.adapter.StringListAdapter;
import com.jallevo.zhbc.api.SongApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.SongModel;

import java.util.ArrayList;
import java.util.List;

public class SongActivity extends BaseActivity {

    private ImageView backView, channelImageView;
    private TextView viewAllView, introductionView, aboutView;
    TextView channelNameView;
    private AlertDialog channelDialog;
    private WebView introWebView;
    /**
     * Backing list of contentAdapter; it is refilled in place with clear and addAll so the adapter
     * keeps the same reference.
     */
    private List<SongModel.ListContentsEntity> contentList = new ArrayList<>();
    private SongListAdapter contentAdapter;
    private List<String> channelNames = new ArrayList<>();
    /**
     * Created over channelNames when the instance is built, so the picker made in onCreate and the
     * reply handler in onResult work on the same list instance; row i of the picker is name i.
     */
    private StringListAdapter channelAdapter =  new StringListAdapter(channelNames);
    SongModel.ListEntity songEntity;
    private SongModel.ListChannelEntity channelEntity;
    String channelId = "";

    // 处理频道列表
    private AlertDialog createChannelDialog(TextView channelView, List<String> channelData, StringListAdapter channelAdapter, SongActivity songActivity) {
        // 创建 Dialog
        AlertDialog dialog = SimpleDialog.create(this).build();
        // 创建 RecyclerView
        RecyclerView recyclerView = new RecyclerView(this);
        // 设置 Layout Manager
        LinearMeasureLayoutManager layoutManager = new LinearMeasureLayoutManager(this);
        // Builds an empty dialog whose body is a vertical RecyclerView over the shared adapter;
        // rows appear once onResult refreshes channelAdapter.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 设置 Adapter
        recyclerView.setAdapter(channelAdapter);
        // The click listener is given the dialog, the channel name view, the shared name list and
        // this activity.
        channelAdapter.setClickListener(new SongChannelPickerListener(this, channelView, channelData, songActivity,  dialog));
        // 设置 Dialog 的 View
        dialog.setView(recyclerView);
        return dialog;
    }

    /**
     * Loads the intro as inline HTML; a null or empty intro is replaced by the text_no_data
     * string.
     */
    private void loadIntro(String introData) {
        if (introData == null || introData.isEmpty()) {
            introData = getString(R.string.text_no_data);
        }
        // The prepended style rule keeps images inline and caps their width at 90% of the view,
        // with height scaled to match; the base and history URLs are passed as empty strings.
        introWebView.loadDataWithBaseURL("",
                "<style>img{display: inline; height: auto; max-width: 90%;}</style>" + introData,
                "text/html",
                "UTF-8",
                "");
    }

    @Override
    public boolean onResult(int tag, BaseModel2 model) {
        // Only tag 0 is handled here; any other tag, or a reply the superclass already took,
        // returns false.
        boolean handled = false;
        if (super.onResult(tag, model)) {
            dismissProgress();
        } else {
            switch (tag) {
                case 0:
                    // 获取到专题内容时进行显示
                    SongModel songModel = (SongModel)model;
                    List<SongModel.ListEntity> songListEntity = songModel.getList();
                    // A null or empty list is treated as a failed request. The dialog shows the
                    // model's error text.
                    if (songListEntity == null || songListEntity.isEmpty()) {
                        dismissProgress();
                        SimpleDialog.create(this)
                                .setTitle(R.string.label_tip)
                                .setMessage(songModel.getError())
                                .setNegativeButton(R.string.label_cancel, new SongExitConfirmListener(SongActivity.this))
                                .show();
                    } else {
                        // Only the first topic is used; any further entries in the list are
                        // ignored.
                        songEntity = songListEntity.get(0);
                        channelEntity = songEntity.getChannel();
                        // The intro is loaded before the contents check, so it is shown even when
                        // the contents list below turns out to be null.
                        loadIntro(channelEntity.getChannelintro());
                        List<SongModel.ListContentsEntity> contentEntity = songEntity.getContents();
                        // A null contents list opens an error dialog with a different listener
                        // from the empty-list case; an empty but non-null list is accepted and
                        // shows no rows.
                        if (contentEntity == null) {
                            dismissProgress();
                            SimpleDialog.create(this)
                                    .setTitle(R.string.label_tip)
                                    .setMessage(songModel.getError())
                                    .setNegativeButton(R.string.label_cancel, new SongFinishDialogListener(SongActivity.this))
                                    .show();
                        } else {
                            // Cleared and refilled in place, so a repeated reply replaces the rows
                            // instead of appending to them.
                            contentList.clear();
                            contentList.addAll(contentEntity);
                            contentAdapter.notifyDataSetChanged();
                            List<SongModel.ListChannellistEntity> channelItems = songEntity.getChannellist();
                            channelNames.clear();
                            // Names are added in server order, so a row position in the picker
                            // matches an index in channellist. A topic without channels has none.
                            if (channelItems != null) {
                                for (int i = 0; i < channelItems.size(); i++) {
                                    channelNames.add(channelItems.get(i).getChannelname());
                                }
                            }
                            // One refresh covers the picker dialog, whose RecyclerView uses this
                            // adapter.
                            channelAdapter.notifyDataSetChanged();
                            // The label shows the name of the first entry's current channel, not
                            // the first item of channellist.
                            String channelSwitch = songEntity.getChannel().getChannelname();
                            channelNameView.setText(channelSwitch);
                            dismissProgress();
                        }
                    }
                    // Set for every tag 0 reply, including the error-dialog branches.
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
        switch(v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.song_channel:
            case R.id.song_channel_img:
                // The name label and the arrow image both open the same prebuilt dialog.
                channelDialog.show();
                break;
            case R.id.song_viewall:
                // channelEntity is only set once a tag 0 result with a list has arrived; until
                // then these three buttons do nothing.
                if (channelEntity == null) break;
                // View all passes the channel's schannelid, while introduction and about pass the
                // topic's specialid; each also sets the "type" extra.
                Intent allIntent = new Intent(this, SongContentsActivity.class);
                allIntent.putExtra("type", "viewall");
                allIntent.putExtra("schannelid", channelEntity.getSchannelid());
                startActivity(allIntent);
                break;
            case R.id.song_introduction:
                if (channelEntity == null) break;
                Intent introductionIntent = new Intent(this, SongContentsActivity.class);
                introductionIntent.putExtra("type", "introduction");
                introductionIntent.putExtra("specialid", channelEntity.getSpecialid());
                startActivity(introductionIntent);
                break;
            case R.id.song_about:
                if (channelEntity == null) break;
                Intent aboutIntent = new Intent(this, SongContentsActivity.class);
                aboutIntent.putExtra("type", "about");
                aboutIntent.putExtra("specialid", channelEntity.getSpecialid());
                startActivity(aboutIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song);

        // 初始化 专题简介
        introWebView = (WebView)findViewById(R.id.song_intro);
        introWebView.setWebViewClient(new SongWebViewClient(this));
        introWebView.setWebChromeClient(new SongWebChromeClient(this));
        // JavaScript, zoom controls, file access and content access are all turned off; text
        // defaults to UTF-8 and layout to a single column.
        introWebView.getSettings().setAllowContentAccess(false);
        introWebView.getSettings().setAllowFileAccess(false);
        introWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        introWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        introWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        introWebView.getSettings().setDisplayZoomControls(false);
        introWebView.getSettings().setJavaScriptEnabled(false);
        introWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        viewAllView = (TextView)findViewById(R.id.song_viewall);
        viewAllView.setOnClickListener(this);
        introductionView = (TextView)findViewById(R.id.song_introduction);
        introductionView.setOnClickListener(this);
        aboutView = (TextView)findViewById(R.id.song_about);
        aboutView.setOnClickListener(this);

        // 初始化 返回 频道显示
        backView = (ImageView)findViewById(R.id.back);
        backView.setOnClickListener(this);

        // The picker dialog is built right after this, while channelNames is still empty; it fills
        // in later when onResult refreshes channelAdapter.
        channelNameView = (TextView)findViewById(R.id.song_channel);
        channelNameView.setOnClickListener(this);

        // 初始化 专题频道选择 对话框
        channelDialog = createChannelDialog(channelNameView, channelNames, channelAdapter, this);

        // 给显示按钮添加 点击监听
        channelImageView = (ImageView)findViewById(R.id.song_channel_img);
        channelImageView.setOnClickListener(this);

        // 初始化专题列表
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.song_list);
        // 设置 测量适配器
        LinearMeasureLayoutManager layoutManager = new LinearMeasureLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // 添加适配器
        contentAdapter = new SongListAdapter(contentList);
        // Row clicks go to SongChannelItemClickListener. The request below is sent only after both
        // adapters and the dialog exist, so onResult has them to fill; its tag 0 matches the case
        // in onResult and it passes an empty channel argument.
        contentAdapter.setItemClickListener(new SongChannelItemClickListener(SongActivity.this));

        // 设置适配器
        recyclerView.setAdapter(contentAdapter);

        // 显示 加载进度
        showProgress(R.string.text_loading);
        // 获取 专题 数据
        RequestDispatcher.sendRequest(0, SongApi.getSongList(""), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the WebView with the activity stops its extra processing while the
        // screen is not in front.
        introWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        introWebView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy() runs after super.onDestroy(); the WebView must not be used again afterwards.
        introWebView.destroy();
    }
}
