/*
 * Shows one open-day item in a WebView, choosing what to load from the type extra: contents sends
 * request 0 for a channel and picks the item at position, category sends request 1 for a special
 * id, and viewall sends request 2 for a channel id. onResult fills the title, time and WebView for
 * the matching request id and dismisses the progress, or shows an error dialog with a
 * request-specific negative-button listener when the response list is empty. A toolbar more button
 * opens a share popup placed beside it, and a share dialog over five share targets is built at the
 * end of onCreate. The more button and popup are created only in onCreateOptionsMenu, so popupmenu
 * depends on that having run.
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
import com.jallevo.zhbc.api.OpendayApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.OpendayChanInfoModel;
import com.jallevo.zhbc.model.OpendayInfoModel;
import com.jallevo.zhbc.model.OpendayModel;
import com.jallevo.zhbc.model.ShareListModel;

import java.util.ArrayList;
import java.util.List;

public class OpendayContentsActivity extends BaseActivity
{
    private TextView titleText;
    private TextView timeText;
    private WebView contentWebView;

    OpendayModel.ListEntity listEntity;
    String type;
    /**
     * Index into the first entity's contents, read in onCreate from the position extra with 0 as
     * default; onResult checks it against the list size before use.
     */
    int position;

    private String channel;
    private String specialId;
    private String schannelId;

    /**
     * Backing list of shareAdapter, filled in place in onCreate before the share dialog is built.
     */
    private List<ShareListModel> shareItems = new ArrayList<>();
    private ShareListAdapter shareAdapter = new ShareListAdapter(shareItems);
    AlertDialog shareDialog;
    String shareText;

    ImageButton moreButton;
    /**
     * Built at field initialisation with this activity and passed to the ShareMenuPopup created in
     * onCreateOptionsMenu.
     */
    private View.OnClickListener moreClickListener = new OpendayContentsMenuListener(this);
    ShareMenuPopup popupMenu;

    /**
     * Builds a dialog holding a vertical RecyclerView over adapter; the item click listener is
     * given this same dialog at creation.
     */
    private AlertDialog createShareDialog(ShareListAdapter adapter)
    {
        AlertDialog dialog = SimpleDialog.create(this).build();

        RecyclerView list = new RecyclerView(this);

        RecyclerView.LayoutManager layoutManager = new LinearMeasureLayoutManager(this);
        ((LinearMeasureLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);

        adapter.setItemClickListener(new OpendayContentsShareDialogListener(this, dialog));

        dialog.setView(list);

        return dialog;
    }

    private void loadContent(String content)
    {
        // Null or empty content falls back to the no-data string; the CSS prepended next keeps
        // images inline and no wider than 90% of the page, with height scaling with width.
        if (content == null || content.isEmpty())
            content = getString(R.string.text_no_data);
        content = "<style>img{display: inline; height: auto; max-width: 90%;}</style>" + content;
        contentWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 response)
    {
        boolean handled = false;
        // handled stays false here, and no progress is dismissed on this path.
        if (super.onResult(requestId, response))
        {
            // Handled by super class.
            handled = false;
        }
        else
        {
            switch (requestId)
            {
                case 0:
                {
                    OpendayModel model = (OpendayModel) response;
                    List<OpendayModel.ListEntity> list = model.getList();
                    // Guards against a position past the end: with three contents, positions 0 to
                    // 2 load and position 3 shows the error dialog.
                    if (list == null || list.isEmpty()
                            || list.get(0).getContents().size() <= position)
                    {
                        dismissProgress();
                        SimpleDialog.create(this).setTitle(R.string.label_tip).setMessage(model.getError())
                                .setNegativeButton(R.string.label_cancel, new OpendayContentsCancelListener(this)).show();
                        handled = true;
                    }
                    else
                    {
                        listEntity = list.get(0);
                        List<OpendayModel.ListContentsEntity> entities = listEntity.getContents();
                        titleText.setText(entities.get(position).getNewsTitle());
                        timeText.setText(entities.get(position).getNewsModified());
                        // The check flag arrives as a numeric string; any non-zero value loads a
                        // page by URL instead of inline HTML, and the title and time views are
                        // hidden.
                        if (Integer.parseInt(entities.get(position).getNewsCheckComment()) != 0)
                        {
                            String url = entities.get(position).getReserve1();
                            // String.replace swaps every occurrence of fg with wap, not only the
                            // first, before the URL is loaded.
                            url = url.replace("fg", "wap");
                            contentWebView.loadUrl(url);
                            titleText.setVisibility(View.GONE);
                            timeText.setVisibility(View.GONE);
                            contentWebView.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // Zero loads the item body as HTML and keeps the title and time
                            // visible above it.
                            loadContent(entities.get(position).getNewsContent());
                            titleText.setVisibility(View.VISIBLE);
                            timeText.setVisibility(View.VISIBLE);
                            contentWebView.setVisibility(View.VISIBLE);
                        }

                        dismissProgress();
                        handled = true;
                    }

                }
                break;
                case 1:
                {
                    // Request 1 (category) shows the first entity's introduction text on its own,
                    // with title and time hidden.
                    OpendayInfoModel model = (OpendayInfoModel) response;
                    List<OpendayInfoModel.ListEntity> entities = model.getList();
                    if (entities == null || entities.isEmpty())
                    {
                        dismissProgress();
                        // Each request id has its own negative-button listener: cancel for 0, exit
                        // for 1 and quit for 2.
                        SimpleDialog.create(this).setTitle(R.string.label_tip).setMessage(model.getError())
                                .setNegativeButton(R.string.label_cancel, new OpendayContentsExitListener(this)).show();
                        handled = true;
                    }
                    else
                    {
                        loadContent(entities.get(0).getIntor());
                        titleText.setVisibility(View.GONE);
                        timeText.setVisibility(View.GONE);
                        contentWebView.setVisibility(View.VISIBLE);
                        dismissProgress();
                        handled = true;
                    }
                }
                break;
                case 2:
                {
                    // Request 2 (viewall) shows the first entity's channel introduction, laid out
                    // like request 1.
                    OpendayChanInfoModel model = (OpendayChanInfoModel) response;
                    List<OpendayChanInfoModel.ListEntity> entities = model.getList();
                    if (entities == null || entities.isEmpty())
                    {
                        dismissProgress();
                        SimpleDialog.create(this).setTitle(R.string.label_tip).setMessage(model.getError())
                                .setNegativeButton(R.string.label_cancel, new OpendayContentsQuitListener(this)).show();
                        handled = true;
                    }
                    else
                    {
                        loadContent(entities.get(0).getChannelintro());
                        titleText.setVisibility(View.GONE);
                        timeText.setVisibility(View.GONE);
                        contentWebView.setVisibility(View.VISIBLE);
                        dismissProgress();
                        handled = true;
                    }
                }
                break;
                default:
                    break;
            }
        }

        return handled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_detail);

        titleText = (TextView) findViewById(R.id.news_detail_title);
        timeText = (TextView) findViewById(R.id.news_detail_time);
        // Configurate content WebView.
        contentWebView = (WebView) findViewById(R.id.news_detail_content);
        contentWebView.setWebViewClient(new OpendayContentsWebViewClient(this));
        contentWebView.setWebChromeClient(new OpendayContentsWebChromeClient(this));
        // Security settings.
        contentWebView.getSettings().setAllowContentAccess(false);
        contentWebView.getSettings().setAllowFileAccess(false);
        contentWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        contentWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        contentWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        contentWebView.getSettings().setDisplayZoomControls(false);
        contentWebView.getSettings().setJavaScriptEnabled(false);
        // Responsive design.
        contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The extras read here decide the request: position and channel serve contents, specialid
        // serves category, and schannelid serves viewall.
        position = getIntent().getIntExtra("position", 0);
        type = getIntent().getStringExtra("type");
        channel = getIntent().getStringExtra("channel");
        specialId = getIntent().getStringExtra("specialid");
        schannelId = getIntent().getStringExtra("schannelid");

        showProgress(R.string.text_loading);
        // The three checks are independent; one type value matches at most one of them, and its
        // request id selects the matching case in onResult.
        if (type.equals("contents"))
        {
            RequestDispatcher.sendRequest(0, OpendayApi.getOpenday(channel), this);
        }

        if (type.equals("category"))
        {
            RequestDispatcher.sendRequest(1, OpendayApi.getOpendaySpecial(specialId), this);
        }

        if (type.equals("viewall"))
        {
            RequestDispatcher.sendRequest(2, OpendayApi.getOpendayChannel(schannelId), this);
        }

        // Five share targets in fixed order; shareAdapter was built over this same list at field
        // initialisation, so the dialog built below shows them.
        shareItems.clear();
        shareItems.add(new ShareListModel(R.drawable.ic_share_qq, getString(R.string.label_share_to_qq)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_qzone, getString(R.string.label_share_to_qzone)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin, getString(R.string.label_share_weixin)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin_moments, getString(R.string.label_share_weixin_moments)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weibo, getString(R.string.label_share_weibo)));
        shareDialog = createShareDialog(shareAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The more button is shown unless type is per or msg; a null or empty type also shows it.
        // When skipped, moreButton and popupMenu stay null.
        if (type == null || type.isEmpty() || (!type.equals("per") && !type.equals("msg")))
        {
            moreButton = (ImageButton) findViewById(R.id.toolbar_more);
            moreButton.setVisibility(View.VISIBLE);
            popupMenu = new ShareMenuPopup(this, moreClickListener, 0, 0);
            popupMenu.getContentView().setOnFocusChangeListener(new OpendayContentsFocusListener(this));
            popupMenu.setFocusable(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the content WebView once the activity's own teardown has run.
        contentWebView.destroy();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Forwards the activity's pause and resume to the WebView so it follows the screen's
        // lifecycle.
        contentWebView.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        contentWebView.onResume();
    }

    /**
     * Positions the popup from the clicked view's screen location and moreButton's size;
     * moreButton and popupMenu must already be set by onCreateOptionsMenu.
     */
    public void popupmenu(View view)
    {
        int[] moreButtonLocation = new int[2];
        view.getLocationOnScreen(moreButtonLocation);
        // Place the popup to the left of and below the more button.
        int[] popupmenuUpLeftCorner = {moreButtonLocation[0] - 72 - moreButton.getWidth()/2, moreButtonLocation[1] + moreButton.getHeight()/2 + moreButton.getHeight()/4};
        // Example: a view at x 1000, y 100 with a button 96 wide and 90 high gives x 1000 - 72 -
        // 48 = 880 and y 100 + 45 + 22 = 167, integer division dropping the remainder of 90/4.
        popupMenu.showAtLocation(view, Gravity.NO_GRAVITY, popupmenuUpLeftCorner[0], popupmenuUpLeftCorner[1]);
    }
}
