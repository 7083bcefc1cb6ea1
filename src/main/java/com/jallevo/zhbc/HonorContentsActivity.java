/*
 * Requests the full entry list and displays the content of the entry at the intent's "position"
 * index in a WebView, with the title and time views hidden. onCreate sets up the WebView, sends
 * the request only for the "contents" type, and builds a five-entry share dialog. onResult takes
 * the reply with id 0, records the chosen entry and loads its content, or shows an error dialog if
 * the list is null or too short. onCreateOptionsMenu always reveals the toolbar's more button and
 * builds the popup that popupmenu later positions.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.os.Bundle;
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
import com.jallevo.zhbc.api.HonorApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.HonorListModel;
import com.jallevo.zhbc.model.ShareListModel;

import java.util.ArrayList;
import java.util.List;

public class HonorContentsActivity extends BaseActivity {
    /**
     * Entry shown by the last successful reply; null until one arrives.
     */
    HonorListModel.ListEntity currentItem;
    ShareMenuPopup popupMenu;
    ImageButton moreButton;
    AlertDialog shareDialog;
    String shareText;
    private TextView titleView;
    private TextView timeView;
    private WebView contentView;
    private String type;
    /**
     * Index into the reply's list itself, taken from the "position" extra with a default of 0.
     */
    private int position;
    private List<ShareListModel> shareItems = new ArrayList<>();
    /**
     * Constructed from shareItems, which must already be initialised above it, because field
     * initializers run in order.
     */
    private ShareListAdapter shareAdapter = new ShareListAdapter(shareItems);
    private View.OnClickListener moreClickListener = new HonorContentsMenuClickListener(this);

    /**
     * Places a vertical list backed by the adapter inside a new dialog, and gives the adapter a
     * click listener that holds both this activity and that dialog.
     */
    private AlertDialog createShareDialog(ShareListAdapter adapter) {
        AlertDialog dlg = SimpleDialog.create(this).build();
        RecyclerView lst = new RecyclerView(this);
        LinearMeasureLayoutManager lstMgr = new LinearMeasureLayoutManager(this);
        lstMgr.setOrientation(RecyclerView.VERTICAL);
        lst.setLayoutManager(lstMgr);
        lst.setAdapter(adapter);
        adapter.setItemClickListener(new HonorContentsShareListener(this,dlg));
        dlg.setView(lst);
        return dlg;
    }

    /**
     * Null or empty content becomes the no-data string before the style rule is prepended and the
     * page is loaded as UTF-8 HTML.
     */
    private void loadContent(String content) {
        if (content == null || content.isEmpty()) {
            content = getString(R.string.text_no_data);
        }
        contentView.loadDataWithBaseURL("", "<style>img{display: inline; height: auto; max-width: 90%;}</style>" + content, "text/html", "UTF-8", "");
    }

    /**
     * Returns false without touching the views when the base class's onResult returns true. Only
     * id 0 is handled and returns true; any other id returns false.
     */
    @Override
    public boolean onResult(final int id, BaseModel2 result) {
        if (super.onResult(id, result)) {
            return false;
        }
        switch (id) {
            case 0: {
                HonorListModel mod= (HonorListModel)result;
                List<HonorListModel.ListEntity> entList=mod.getList();
                // With position 3 the list needs at least four entries; a null or shorter list
                // shows the model's error text instead.
                if (entList == null || entList.size() <= position) {
                    dismissProgress();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip).setMessage(mod.getError())
                            .setNegativeButton(R.string.label_cancel, new HonorContentsCloseClickListener(this))
                            .show();
                } else {
                    HonorListModel.ListEntity ent = entList.get(position);
                    currentItem=ent;
                    loadContent(ent.getNewsContent());
                    // The title and time views are never filled in this activity, so they are
                    // hidden and only the content is shown.
                    titleView.setVisibility(View.GONE);
                    timeView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    dismissProgress();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        titleView= (TextView) findViewById(R.id.news_detail_title);
        timeView= (TextView) findViewById(R.id.news_detail_time);
        contentView= (WebView) findViewById(R.id.news_detail_content);
        contentView.setWebViewClient(new HonorContentsWebViewClient(this));
        contentView.setWebChromeClient(new HonorContentsChromeClient(this));
        WebSettings set=contentView.getSettings();
        set.setAllowContentAccess(false);
        set.setAllowFileAccess(false);
        set.setAllowFileAccessFromFileURLs(false);
        set.setAllowUniversalAccessFromFileURLs(false);
        set.setDefaultTextEncodingName("UTF-8");
        set.setDisplayZoomControls(false);
        set.setJavaScriptEnabled(false);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        position=getIntent().getIntExtra("position",0);
        type=getIntent().getStringExtra("type");
        showProgress(R.string.text_loading);
        // The "type" extra must be present since equals is called on it. Only "contents" sends a
        // request, and its id 0 matches the single case in onResult.
        if(type.equals("contents")) {
            RequestDispatcher.sendRequest(0, HonorApi.getHonorList(),this);
        }

        // Clearing first keeps exactly five share entries in this order before the dialog is built
        // over them.
        shareItems.clear();
        shareItems.add(new ShareListModel(R.drawable.ic_share_qq, getString(R.string.label_share_to_qq)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_qzone, getString(R.string.label_share_to_qzone)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin, getString(R.string.label_share_weixin)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin_moments, getString(R.string.label_share_weixin_moments)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weibo, getString(R.string.label_share_weibo)));
        shareDialog = createShareDialog(shareAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Unlike the type check used elsewhere, this shows the more button and builds the popup
        // for every type.
        moreButton=(ImageButton)findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        popupMenu=new ShareMenuPopup(this,moreClickListener,0,0);
        popupMenu.getContentView().setOnFocusChangeListener(new HonorContentsFocusListener(this));
        popupMenu.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contentView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        contentView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        contentView.onResume();
    }


    /**
     * Depends on onCreateOptionsMenu having assigned moreButton and popupMenu. Example: with the
     * view at (300, 50) and a 40×40 button, x = 300 - 72 - 20 = 208 and y = 50 + 20 + 10 = 80.
     */
    public void popupmenu(View v){
        int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        int xOffset = -72 - moreButton.getWidth() / 2;
        int yOffset = moreButton.getHeight() / 2 + moreButton.getHeight() / 4;
        int x = pos[0] + xOffset;
        int y = pos[1] + yOffset;
        popupMenu.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
    }
}
