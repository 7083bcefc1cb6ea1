/*
 * Shows an open-day channel page: an HTML introduction in a WebView, a list of content items, and
 * a dialog for picking among sibling channels. onCreate wires the views, builds the channel dialog
 * and the content list, shows a progress indicator and sends request 0. onResult then fills the
 * intro, the content list, the channel names and the channel label from the first entity of the
 * response. The adapters are bound once to the contents and channelNames lists, which are refilled
 * in place and then notified. The toolbar menu and view-all buttons open OpendayContentsActivity
 * with a type extra and an id taken from the loaded channel, so they act only after a successful
 * load.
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
import com.jallevo.zhbc.adapter.OpendayListAdapter;
import com.jallevo.zhbc.adapter.StringListAdapter;
import com.jallevo.zhbc.api.OpendayApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.OpendayModel;

import java.util.ArrayList;
import java.util.List;

public class OpendayActivity extends BaseActivity
{
    private TextView viewAllButton;
    private TextView menuButton;
    private ImageView backButton;
    private WebView introWebView;
    private ImageView channelImage;
    private OpendayListAdapter contentAdapter;
    /**
     * Backing list of contentAdapter; onResult clears and refills this same instance before
     * notifying, because the adapter was built on it and a new list would not be seen.
     */
    private List<OpendayModel.ListContentsEntity> contents = new ArrayList<>();
    /**
     * Filled from the response's channel list; channelAdapter on the next line is built over this
     * list, and onCreate passes the same instance as titles to the dialog's click listener.
     */
    private List<String> channelNames = new ArrayList<>();
    private StringListAdapter channelAdapter = new StringListAdapter(channelNames);
    private AlertDialog channelDialog;

    /**
     * Stays null until a response with a non-empty list arrives; onClick checks it before starting
     * OpendayContentsActivity.
     */
    private OpendayModel.ListChannelEntity channel;
    TextView channelText;
    OpendayModel.ListEntity listEntity;
    String channelId = "";

    /**
     * Builds a dialog whose only view is a vertical RecyclerView over adapter; the click listener
     * is given the label, titles, activity and this same dialog at creation. Called once from
     * onCreate, after channelText has been looked up.
     */
    private AlertDialog createChannelDialog(TextView channelText, List<String> titles, StringListAdapter adapter, OpendayActivity context)
    {
        AlertDialog dialog = SimpleDialog.create(this).build();

        RecyclerView list = new RecyclerView(this);

        RecyclerView.LayoutManager layoutManager = new LinearMeasureLayoutManager(this);
        ((LinearMeasureLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

        adapter.setClickListener(new OpendayChannelSelectListener(this, channelText, titles, context, dialog));

        dialog.setView(list);
        return dialog;
    }

    private void loadIntro(String introText)
    {
        // A null or empty intro is replaced by the no-data string, so the WebView always receives
        // some text.
        if (introText == null || introText.isEmpty())
            introText = getString(R.string.text_no_data);
        // Prepends a CSS rule that keeps images inline and scales them down to at most 90% of the
        // width, with height following the width so proportions hold.
        introText = "<style>img{display: inline; height: auto; max-width: 90%;}</style>" + introText;
        introWebView.loadDataWithBaseURL("", introText, "text/html", "UTF-8", "");
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 result)
    {
        // handled stays false when the base class consumed the result; only request 0, handled
        // below, returns true.
        boolean handled = false;
        if (super.onResult(requestId, result))
        {
            // The progress shown in onCreate is dismissed on this path too.
            dismissProgress();
        }
        else
        {
            switch (requestId)
            {
                case 0:
                {
                    OpendayModel model = (OpendayModel) result;
                    List<OpendayModel.ListEntity> list = model.getList();
                    // A null or empty list carries the server's error message, and the dialog's
                    // cancel button takes the no-content path.
                    if (list == null || list.isEmpty())
                    {
                        dismissProgress();
                        SimpleDialog.create(this).setTitle(R.string.label_tip).setMessage(model.getError())
                                .setNegativeButton(R.string.label_cancel, new OpendayCancelListener(this)).show();
                    }
                    else
                    {
                        // Only the first entity is used: its channel supplies the intro and label,
                        // its contents the list, and its channel list the dialog names.
                        listEntity = list.get(0);
                        channel = listEntity.getChannel();
                        // The intro loads before the contents check, so it is shown even when the
                        // error dialog below appears.
                        loadIntro(channel.getChannelintro());
                        List<OpendayModel.ListContentsEntity> listContents = listEntity.getContents();
                        // An entity without contents shows the error dialog with a different
                        // negative-button listener than the empty-list case above.
                        if(listContents == null)
                        {
                            dismissProgress();
                            SimpleDialog.create(this).setTitle(R.string.label_tip).setMessage(model.getError())
                                    .setNegativeButton(R.string.label_cancel, new OpendayExitListener(this)).show();
                        }
                        else
                        {
                            contents.clear();
                            contents.addAll(listContents);
                            contentAdapter.notifyDataSetChanged();

                            List<OpendayModel.ListChannellistEntity> channellistEntities = listEntity.getChannellist();
                            channelNames.clear();
                            // Example: three sibling channels produce three names in response
                            // order, replacing any names left from an earlier response.
                            for (int i = 0; i < channellistEntities.size(); ++i)
                            {
                                channelNames.add(channellistEntities.get(i).getChannelname());
                            }
                            channelAdapter.notifyDataSetChanged();
                            String twoLevelName = listEntity.getChannel().getChannelname();
                            channelText.setText(twoLevelName);

                            dismissProgress();
                        }

                    }
                    handled = true;
                }
                    break;
                default:
                    break;
            }
        }

        return handled;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Both the channel arrow image and the channel label open the same dialog; its list is
            // empty until a response has filled channelNames.
            case R.id.openday_channel_img:
            case R.id.openday_channel:
            {
                channelDialog.show();
            }
            break;
            case R.id.back:
            {
                finish();
            }
            break;
            case R.id.toolbar_menu:
            {
                // Before a channel has loaded, or after its request failed, both do nothing.
                if (channel == null) break;
                // Type category with specialid makes OpendayContentsActivity send its request 1;
                // the view-all button below sends type viewall with schannelid, which selects
                // request 2 there.
                Intent category = new Intent(this, OpendayContentsActivity.class);
                category.putExtra("type", "category");
                category.putExtra("specialid", channel.getSpecialid());
                startActivity(category);
            }
            break;
            case R.id.openday_viewall:
            {
                if (channel == null) break;
                Intent viewall = new Intent(this, OpendayContentsActivity.class);
                viewall.putExtra("type", "viewall");
                viewall.putExtra("schannelid", channel.getSchannelid());
                startActivity(viewall);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_openday);

        // Configurate introduction WebView.
        introWebView = (WebView) findViewById(R.id.openday_intro);
        introWebView.setWebViewClient(new OpendayWebViewClient(this));
        introWebView.setWebChromeClient(new OpendayWebChromeClient(this));
        // Security settings.
        introWebView.getSettings().setAllowContentAccess(false);
        introWebView.getSettings().setAllowFileAccess(false);
        introWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        introWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        introWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        introWebView.getSettings().setDisplayZoomControls(false);
        introWebView.getSettings().setJavaScriptEnabled(false);
        // Responsive design.
        introWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        viewAllButton = (TextView) findViewById(R.id.openday_viewall);
        viewAllButton.setOnClickListener(this);

        menuButton = (TextView) findViewById(R.id.toolbar_menu);
        menuButton.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        channelText = (TextView) findViewById(R.id.openday_channel);
        channelText.setOnClickListener(this);

        // Must follow the channelText lookup above, because the label is handed to the dialog's
        // click listener when the dialog is built.
        channelDialog = createChannelDialog(channelText, channelNames, channelAdapter, this);

        channelImage = (ImageView) findViewById(R.id.openday_channel_img);
        channelImage.setOnClickListener(this);

        // Configurate content list.
        RecyclerView contentList = (RecyclerView) findViewById(R.id.openday_list);
        RecyclerView.LayoutManager layoutManager = new LinearMeasureLayoutManager(this);
        contentList.setLayoutManager(layoutManager);
        contentAdapter = new OpendayListAdapter(contents);
        contentAdapter.setClickListener(new OpendayChannelItemListener(this));
        contentList.setAdapter(contentAdapter);

        showProgress(R.string.text_loading);
        // Request id 0 routes the response to case 0 of onResult, which dismisses the progress
        // shown above on each of its paths.
        RequestDispatcher.sendRequest(0, OpendayApi.getOpenday(""), this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Releases the intro WebView once the activity's own teardown has run.
        introWebView.destroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Forwards the activity's pause and resume to the WebView so it pauses and resumes with
        // the screen.
        introWebView.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        introWebView.onResume();
    }
}
