/*
 * Shows a channel page: an HTML introduction in a WebView, a list of the channel's contents, and a
 * dialog for choosing among the channels the server returns. onCreate wires the views, builds the
 * channel dialog once and sends request 0 with an empty channel id, and onResult fills all three
 * parts from the first entry of the response. The contents list and the channel-name list are
 * owned here and shared by reference with their adapters, so each refresh edits them in place and
 * then notifies the adapter. The toolbar menu and the view-all button both open
 * BoContentsActivity, passing a "type" extra of "category" or "viewall" and the matching id from
 * the loaded channel.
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
import com.jallevo.zhbc.adapter.BoListAdapter;
import com.jallevo.zhbc.adapter.StringListAdapter;
import com.jallevo.zhbc.api.SpecialRequests;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.BoModel;

import java.util.ArrayList;
import java.util.List;

public class BoActivity extends BaseActivity {
    /**
     * Shared with contentsAdapter by reference, so onResult refills this list in place rather than
     * replacing it.
     */
    private final List<BoModel.ListContentsEntity> contentsList = new ArrayList<>();
    /**
     * The same instance backs channelAdapter and is handed to the selection listener, so a row
     * index in the dialog and an index into this list always refer to the same name.
     */
    private final List<String> channelNames = new ArrayList<>();
    private final StringListAdapter channelAdapter = new StringListAdapter(channelNames);
    private WebView introWebView;
    private TextView viewAllButton;
    private TextView menuText;
    private ImageView backButton;
    private BoListAdapter contentsAdapter;
    private AlertDialog channelDialog;
    String channelId = "";
    TextView channelText;
    /**
     * Stays null until a response with a non-empty list arrives, which is why onClick checks it
     * before reading any ids.
     */
    private BoModel.ListChannelEntity channel;
    private ImageView channelImage;

    /**
     * Holds the first element of the most recent successful response list.
     */
    BoModel.ListEntity currentEntry;

    /**
     * The parameters carry the same names as the fields, and onCreate passes in those fields, so
     * the dialog's rows, its click listener and the activity all work on the same adapter and name
     * list. The listener also gets the dialog and the channel label.
     */
    private AlertDialog buildChannelDialog(final TextView channelView,
                                           final List<String> channelNames, StringListAdapter channelAdapter, final BoActivity boActivity) {
        final AlertDialog dialog = SimpleDialog.create(this).build();
        final RecyclerView list = new RecyclerView(this);

        final LinearMeasureLayoutManager manager = new LinearMeasureLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(manager);

        list.setAdapter(channelAdapter);
        channelAdapter.setClickListener(new BoChannelSelectListener(this, channelView, channelNames, boActivity, dialog));
        dialog.setView(list);
        return dialog;
    }

    /**
     * A null or empty body is replaced by the no-data string. The style prefix sets images to auto
     * height with at most 90% width, so wide images fit the single-column layout.
     */
    private void showHtml(String html) {
        if (html == null || html.isEmpty()) {
            html = getString(R.string.text_no_data);
        }

        html = "<style>img{display: inline; height: auto; max-width: 90%;}</style>" + html;
        introWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    /**
     * When the base class handles the result, the progress indicator is dismissed and false is
     * returned without reading the model.
     */
    @Override
    public boolean onResult(int id, BaseModel2 value) {
        if (super.onResult(id, value)) {
            dismissProgress();
            return false;
        }

        switch (id) {
            case 0:
                final BoModel model = (BoModel) value;

                final List<BoModel.ListEntity> boList = model.getList();

                // An empty or null list gives a dialog showing the model's error, whose cancel
                // button uses BoExitListener.
                if (boList == null || boList.isEmpty()) {
                    dismissProgress();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip)
                            .setMessage(model.getError())
                            .setNegativeButton(R.string.label_cancel, new BoExitListener(this))
                            .show();
                    return true;
                } else {

                    // Only the first entry of the response is shown, even when the server returns
                    // several.
                    currentEntry = boList.get(0);

                    channel = currentEntry.getChannel();

                    showHtml(channel.getChannelintro());

                    final List<BoModel.ListContentsEntity> newList = currentEntry.getContents();

                    // Null contents give an error dialog. An empty list is not treated as an
                    // error: it simply clears the displayed list.
                    if (newList == null) {
                        dismissProgress();
                        SimpleDialog.create(this)
                                .setTitle(R.string.label_tip)
                                .setMessage(model.getError())
                                .setNegativeButton(R.string.label_cancel, new BoCloseClickListener(this))
                                .show();
                        return true;
                    } else {
                        contentsList.clear();
                        contentsList.addAll(newList);
                        contentsAdapter.notifyDataSetChanged();

                        final List<BoModel.ListChannellistEntity> channelList = currentEntry.getChannellist();
                        // Names are copied in server order, so row i of the dialog matches entry i
                        // of channelList.
                        channelNames.clear();

                        for (int i = 0; i < channelList.size(); i++) {
                            channelNames.add(channelList.get(i).getChannelname());
                        }

                        channelAdapter.notifyDataSetChanged();

                        // The label shows the name of the current channel, not the first name in
                        // the dialog list.
                        channelText.setText(currentEntry.getChannel().getChannelname());

                        dismissProgress();
                        return true;
                    }
                }
        }

        // Result ids other than 0 are not handled here.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_menu:
                // Before a channel has loaded, or after its request failed, both do nothing.
                if (channel == null) break;
                final Intent intent = new Intent(this, BoContentsActivity.class);
                intent.putExtra("type", "category");
                intent.putExtra("specialid", channel.getSpecialid());
                startActivity(intent);
                break;

            case R.id.bo_channel:
            case R.id.bo_channel_img:
                // The dialog always exists here because onCreate builds it, but it has no rows
                // until the first result fills channelNames.
                channelDialog.show();
                break;

            case R.id.bo_viewall:
                if (channel == null) break;
                final Intent viewAllIntent = new Intent(this, BoContentsActivity.class);
                viewAllIntent.putExtra("type", "viewall");
                viewAllIntent.putExtra("schannelid", channel.getSchannelid());
                startActivity(viewAllIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bo);

        introWebView = (WebView) findViewById(R.id.bo_intro);
        introWebView.setWebViewClient(new OverrideUrlWebViewClient(this));
        introWebView.setWebChromeClient(new BoWebChromeClient(this));
        introWebView.getSettings().setAllowContentAccess(false);
        introWebView.getSettings().setAllowFileAccess(false);
        introWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        introWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        introWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        introWebView.getSettings().setDisplayZoomControls(false);
        introWebView.getSettings().setJavaScriptEnabled(false);
        introWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        viewAllButton = (TextView) findViewById(R.id.bo_viewall);
        viewAllButton.setOnClickListener(this);

        menuText = (TextView) findViewById(R.id.toolbar_menu);
        menuText.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        channelText = (TextView) findViewById(R.id.bo_channel);
        channelText.setOnClickListener(this);

        // This must run after channelText has been looked up, because the dialog's listener is
        // given that view.
        channelDialog = buildChannelDialog(channelText, channelNames, channelAdapter, this);

        channelImage = (ImageView) findViewById(R.id.bo_channel_img);
        channelImage.setOnClickListener(this);

        final RecyclerView list = (RecyclerView) findViewById(R.id.bo_list);

        list.setLayoutManager(new LinearMeasureLayoutManager(this));

        // The adapter is created before the request is sent, so onResult always has an adapter to
        // notify.
        contentsAdapter = new BoListAdapter(contentsList);
        contentsAdapter.setItemClickListener(new BoChannelItemClickListener(this));
        list.setAdapter(contentsAdapter);

        showProgress(R.string.text_loading);
        // Request id 0 matches the only case that onResult handles.
        RequestDispatcher.sendRequest(0, SpecialRequests.channelRequest(""), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView only after the base class has finished its own teardown.
        introWebView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        introWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        introWebView.onResume();
    }
}
