/*
 * Shows one channel from a single response: an HTML intro in a WebView, a list of content entries,
 * and year and channel pickers. onCreate builds the views and both picker dialogs, shows progress,
 * and sends request id 0 with empty year and name arguments. For id 0, onResult keeps the first
 * entry of the response as currentEntry and its channel as channelEntry, loads the intro, and
 * refills the three lists behind the adapters. The toolbar menu and view-all targets open
 * HongContentsActivity with ids from channelEntry. The WebView follows the activity's pause,
 * resume and destroy.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.HongListAdapter;
import com.jallevo.zhbc.adapter.StringListAdapter;
import com.jallevo.zhbc.api.SpecialChannelApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.HongModel;

import java.util.ArrayList;
import java.util.List;

public class HongActivity extends BaseActivity {
    private WebView webView;
    private TextView viewAllButton;
    private TextView menuButton;
    private ImageView backButton;
    /**
     * Both are set from the first list entry of the id 0 response. channelEntry stays null until
     * then, and the click handler checks for that.
     */
    private HongModel.ListEntity currentEntry;
    private HongModel.ListChannelEntity channelEntry;
    private HongListAdapter listAdapter;
    /**
     * Each list here is the backing list of its adapter, so the clear, refill and
     * notifyDataSetChanged steps in onResult refresh what is shown.
     */
    private List<HongModel.ListContentsEntity> contentList = new ArrayList<>();
    private List<String> yearItems = new ArrayList<>();
    private StringListAdapter yearAdapter = new StringListAdapter(yearItems);
    private AlertDialog yearDialog;
    private List<String> channelItems = new ArrayList<>();
    private StringListAdapter channelAdapter = new StringListAdapter(channelItems);
    private AlertDialog channelDialog;
    TextView yearView;
    TextView channelView;
    private ImageView yearImageView;
    private ImageView channelImageView;

    /**
     * The year picker listener is given the target view, the items, this activity and the dialog
     * that holds it.
     */
    private AlertDialog createYearDialog(TextView yearButton, List<String> dataList, StringListAdapter pickAdapter, HongActivity hongActivity){
        AlertDialog hongDialog = SimpleDialog.create(this).build();
        RecyclerView view = new RecyclerView(this);
        LinearMeasureLayoutManager manager = new LinearMeasureLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        view.setLayoutManager(manager);
        view.setAdapter(pickAdapter);
        pickAdapter.setClickListener(new HongYearPicker(this, yearButton,dataList,hongActivity,hongDialog));
        hongDialog.setView(view);

        return hongDialog;
    }

    private void loadIntro(String intro) {
        // A null or empty intro is replaced by the no-data string, so the view shows that text
        // instead.
        if (intro == null || intro.isEmpty()) {
            intro = getString(R.string.text_no_data);
        }
        // The inline style caps images at 90 percent of the width, and the automatic height keeps
        // their proportions.
        webView.loadDataWithBaseURL("", "<style>img{display: inline; height: auto; max-width: 90%;}</style>" + intro, "text/html", "UTF-8", "");
    }

    /**
     * Follows the same pattern as createYearDialog but uses a channel picker listener.
     */
    private AlertDialog createChannelDialog(TextView textView,List<String> dataList, StringListAdapter pickerAdapter, HongActivity hongActivity){
        AlertDialog hongDialog = SimpleDialog.create(this).build();
        RecyclerView view = new RecyclerView(this);
        LinearMeasureLayoutManager manager = new LinearMeasureLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        view.setLayoutManager(manager);
        view.setAdapter(pickerAdapter);
        pickerAdapter.setClickListener(new HongChannelPicker(this, textView, dataList,hongActivity,hongDialog));
        hongDialog.setView(view);

        return hongDialog;
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 model) {
        if (super.onResult(requestId, model)) {
            // Ids the base class handles end here, after progress is dismissed.
            dismissProgress();
            return true;
        }

        switch (requestId) {
            // channel data request
            case 0: {
                // Id 0 answers the channel request sent from onCreate.
                HongModel hong = (HongModel) model;
                List<HongModel.ListEntity> list = hong.getList();
                // A null or empty list shows the response's error text in a dialog. The rest of the
                // screen is left as it was.
                if (list == null || list.isEmpty()) {
                    // Progress is dismissed on every exit from this case, including both error
                    // dialogs.
                    dismissProgress();
                    SimpleDialog.create(this).setTitle(R.string.label_tip)
                            .setMessage(hong.getError())
                            .setNegativeButton(R.string.label_cancel, new HongDismissFinishListener(this)).show();
                    return true;
                }
                // currentEntry, channelEntry and the intro are all set before the contents check.
                // So a reply with a channel but null contents still loads the intro and enables
                // the menu and view-all targets while the error dialog shows.
                currentEntry = list.get(0);
                channelEntry = currentEntry.getChannel();
                String intro = channelEntry.getChannelintro();
                loadIntro(intro);
                List<HongModel.ListContentsEntity> listContent = currentEntry.getContents();
                if (listContent == null) {
                    // Null contents get an error dialog with a different negative-button listener
                    // from the empty-list case. A non-null but empty list continues and clears the
                    // displayed entries.
                    dismissProgress();
                    SimpleDialog.create(this).setTitle(R.string.label_tip)
                            .setMessage(hong.getError())
                            .setNegativeButton(R.string.label_cancel, new HongExitDialogListener(this)).show();
                    return true;
                }
                // Clearing before adding means each response replaces the entries instead of
                // appending to them.
                contentList.clear();
                contentList.addAll(listContent);
                listAdapter.notifyDataSetChanged();
                // 设置channel按钮
                List<HongModel.ListChannellistEntity> channelList = currentEntry.getChannellist();
                channelItems.clear();
                for (int i = 0; i < channelList.size(); i++) {
                    channelItems.add(channelList.get(i).getChannelname());
                }
                channelAdapter.notifyDataSetChanged();
                channelView.setText(currentEntry.getChannel().getChannelname());
                // 设置year按钮
                List<String> years = currentEntry.getYears();
                yearItems.clear();
                for (int i = 0; i < years.size(); i++) {
                    yearItems.add(years.get(i));
                }
                yearAdapter.notifyDataSetChanged();
                // The year button shows the response's own year value, which is separate from the
                // list offered in the picker.
                String defaultYear = currentEntry.getYear();
                yearView.setText(defaultYear);
                dismissProgress();

                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            // Both this target and the view-all target read channelEntry from the latest response.
            // Before a channel has loaded, or after its request failed, both do nothing.
            case R.id.toolbar_menu: {
                if (channelEntry == null) break;
                intent = new Intent(this, HongContentsActivity.class);
                // The menu target sends the special id under type "category", while view-all sends
                // the getSchannelid() value under type "viewall".
                intent.putExtra("type", "category");
                intent.putExtra("specialid", channelEntry.getSpecialid());
                startActivity(intent);
                break;
            }

            case R.id.hong_viewall: {
                if (channelEntry == null) break;
                intent = new Intent(this, HongContentsActivity.class);
                intent.putExtra("type", "viewall");
                intent.putExtra("schannelid", channelEntry.getSchannelid());
                startActivity(intent);
                break;
            }
            case R.id.hong_year:
            case R.id.hong_year_img: {
                // The text and the image beside it open the same dialog. Both dialogs are built
                // once in onCreate and reused.
                yearDialog.show();
                break;
            }
            case R.id.hong_channel:
            case R.id.hong_channel_img: {
                channelDialog.show();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hong);

        webView = (WebView) findViewById(R.id.hong_intro);
        webView.setWebViewClient(new HongWebViewClient(this));
        webView.setWebChromeClient(new HongWebChromeClient(this));
        // File access, content access and JavaScript are all turned off, so the intro HTML loads
        // without running scripts.
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        viewAllButton = (TextView) findViewById(R.id.hong_viewall);
        viewAllButton.setOnClickListener(this);
        menuButton = (TextView) findViewById(R.id.toolbar_menu);
        menuButton.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        channelView = (TextView) findViewById(R.id.hong_channel);
        channelView.setOnClickListener(this);
        // Each dialog is built after its text view is found, because that view is passed to the
        // picker listener.
        channelDialog = createChannelDialog(channelView, channelItems, channelAdapter,this);
        channelImageView = (ImageView) findViewById(R.id.hong_channel_img);
        channelImageView.setOnClickListener(this);
        yearView = (TextView) findViewById(R.id.hong_year);
        yearView.setOnClickListener(this);
        yearDialog = createYearDialog(yearView,yearItems,yearAdapter,this);
        yearImageView= (ImageView) findViewById(R.id.hong_year_img);
        yearImageView.setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.hong_list);
        LinearMeasureLayoutManager manager = new LinearMeasureLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        listAdapter = new HongListAdapter(contentList);
        // Item clicks in the content list go to a listener that is handed this activity.
        listAdapter.setListener(new HongChannelItemClickListener(this));
        recyclerView.setAdapter(listAdapter);

        // This progress is dismissed in onResult on every path of case 0, and also when the base
        // class handles the id.
        showProgress(R.string.text_loading);
        RequestDispatcher.sendRequest(0, SpecialChannelApi.getChannelsByYearAndName("", ""), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the WebView once the activity itself has been destroyed.
        webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Forwarding pause and resume lets the WebView suspend and restart its own work along with
        // the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        webView.onResume();
    }

}
