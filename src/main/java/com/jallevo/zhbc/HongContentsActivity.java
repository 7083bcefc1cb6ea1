/*
 * Loads one of four kinds of content into a WebView, chosen by the "type" intent extra: an item
 * from a channel's contents, a special's introduction, a special channel's introduction, or a news
 * entry. onCreate sets up the WebView, reads the intent extras, shows a progress indicator and
 * sends one request whose id (0 to 3) matches the type. onResult routes the reply by that id,
 * fills the title, time and content views, and then either dismisses the progress or shows an
 * error dialog. A five-entry share dialog is built at creation, and onCreateOptionsMenu may reveal
 * the toolbar's more button and build the popup that popupmenu later places beside a view.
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
import com.jallevo.zhbc.api.NewsApi;
import com.jallevo.zhbc.api.SpecialChannelApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.HongChanInfoModel;
import com.jallevo.zhbc.model.HongInfoModel;
import com.jallevo.zhbc.model.HongModel;
import com.jallevo.zhbc.model.NewsListModel;
import com.jallevo.zhbc.model.ShareListModel;

import java.util.ArrayList;
import java.util.List;

public class HongContentsActivity extends BaseActivity {
    /**
     * Entry whose contents the last successful case-0 reply showed; it stays null until such a
     * reply arrives, and the other cases never set it.
     */
    HongModel.ListEntity currentEntry;
    ShareMenuPopup popupMenu;
    ImageButton moreButton;
    String type;
    /**
     * Index into the first entry's contents list, taken from the "position" extra with a default
     * of 0.
     */
    int position;
    AlertDialog shareDialog;
    String shareText;
    private TextView titleView;
    private TextView timeView;
    private WebView contentView;
    private String channel;
    private String year;
    private String specialId;
    private String schannelId;
    private String videoNewsId;
    /**
     * Declared before shareAdapter because field initializers run in order, and the adapter is
     * constructed with this list.
     */
    private List<ShareListModel> shareItems = new ArrayList<>();
    private ShareListAdapter shareAdapter = new ShareListAdapter(shareItems);
    private View.OnClickListener moreClickListener = new HongContentsMenuClickListener(this);

    /**
     * Builds an empty dialog, places inside it a vertical list backed by the given adapter, and
     * gives the adapter an item-click listener that receives both this activity and the dialog;
     * the dialog must exist before that listener is created.
     */
    private AlertDialog createShareDialog(ShareListAdapter adapter) {
        AlertDialog dlg = SimpleDialog.create(this).build();
        RecyclerView lst = new RecyclerView(this);
        LinearMeasureLayoutManager lstMgr = new LinearMeasureLayoutManager(this);
        lstMgr.setOrientation(RecyclerView.VERTICAL);
        lst.setLayoutManager(lstMgr);
        lst.setAdapter(adapter);
        adapter.setItemClickListener(new HongContentsShareListener(this,dlg));
        dlg.setView(lst);
        return dlg;
    }

    /**
     * Null or empty content is replaced by the no-data string, so the WebView never loads a bare
     * style block. Example: "<p>hi</p>" is loaded as the style rule (images inline, at most 90%
     * wide, height scaled) followed by "<p>hi</p>", as UTF-8 text/html with empty base and history
     * URLs.
     */
    private void loadContent(String content) {
        if (content == null || content.isEmpty()) {
            content = getString(R.string.text_no_data);
        }
        contentView.loadDataWithBaseURL("", "<style>img{display: inline; height: auto; max-width: 90%;}</style>" + content, "text/html", "UTF-8", "");
    }

    /**
     * Routes each reply by the request id sent from onCreate. It returns true for ids 0 to 3 and
     * false for any other id, and also returns false, without touching views or progress, when the
     * base class's onResult returns true.
     */
    @Override
    public boolean onResult(final int id, BaseModel2 result) {
        if (super.onResult(id, result)) {
            return false;
        }
        switch (id) {
            case 0: {
                HongModel mod= (HongModel)result;
                List<HongModel.ListEntity> entList=mod.getList();
                // A null or empty list, or contents without the position, is treated as a failed
                // request, and the error text from the model is shown in a dialog.
                if (entList == null || entList.isEmpty()
                        || entList.get(0).getContents().size() <= position) {
                    dismissProgress();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip).setMessage(mod.getError())
                            .setNegativeButton(R.string.label_cancel, new HongContentsExitListener(this))
                            .show();
                } else {
                    // Only the first entry is used. With position 2, its contents list must hold
                    // at least three items to reach this branch.
                    HongModel.ListEntity ent = entList.get(0);
                    currentEntry=ent;
                    List<HongModel.ListContentsEntity> contents=ent.getContents();
                    titleView.setText(contents.get(position).getNewsTitle());
                    timeView.setText(contents.get(position).getNewsModified());
                    // A non-zero flag means the entry links to a page instead of inline content
                    int linkFlag = Integer.parseInt(contents.get(position).getNewsCheckComment());
                    if(linkFlag!=0){
                        // Every "fg" in the reserve field is replaced by "wap" before the URL is
                        // loaded. Title and time are hidden, so only the WebView is shown.
                        String newsUrl=contents.get(position).getReserve1().replace("fg","wap");
                        contentView.loadUrl(newsUrl);
                        titleView.setVisibility(View.GONE);
                        timeView.setVisibility(View.GONE);
                        contentView.setVisibility(View.VISIBLE);
                    }
                    else{
                        // Inline path: the HTML body goes through loadContent, and the title and
                        // time set above stay visible.
                        loadContent(contents.get(position).getNewsContent());
                        titleView.setVisibility(View.VISIBLE);
                        timeView.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.VISIBLE);
                    }
                    dismissProgress();
                }
                return true;
            }
            // Reply to the getSpecialInfo request. Only the first entry's intro text is shown, and
            // the title and time views are hidden because this case never fills them.
            case 1: {
                HongInfoModel mod= (HongInfoModel)result;
                List<HongInfoModel.ListEntity> entList=mod.getList();
                if (entList == null || entList.isEmpty()) {
                    dismissProgress();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip).setMessage(mod.getError())
                            .setNegativeButton(R.string.label_cancel, new HongContentsCloseListener(this))
                            .show();
                } else {
                    HongInfoModel.ListEntity ent=entList.get(0);
                    loadContent(ent.getIntor());
                    titleView.setVisibility(View.GONE);
                    timeView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    dismissProgress();
                }
                return true;
            }
            // Reply to the getSpecialChannelInfo request. It is handled like case 1 but reads the
            // channelintro field of the first entry.
            case 2: {
                HongChanInfoModel mod = (HongChanInfoModel) result;
                List<HongChanInfoModel.ListEntity> entList = mod.getList();
                if (entList == null || entList.isEmpty()) {
                    dismissProgress();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip).setMessage(mod.getError())
                            .setNegativeButton(R.string.label_cancel, new HongContentsBackListener(this))
                            .show();
                } else {
                    HongChanInfoModel.ListEntity ent = entList.get(0);
                    loadContent(ent.getChannelintro());
                    titleView.setVisibility(View.GONE);
                    timeView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    dismissProgress();
                }
                return true;
            }
            // Reply to the getNewsInfo request. The first entry's title, modified time and content
            // are all shown.
            case 3: {
                NewsListModel mod= (NewsListModel)result;
                List<NewsListModel.ListEntity> entList=mod.getList();
                if (entList == null || entList.isEmpty()) {
                    dismissProgress();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip).setMessage(mod.getError())
                            .setNegativeButton(R.string.label_cancel, new HongContentsConfirmExitListener(this))
                            .show();
                } else {
                    NewsListModel.ListEntity ent = entList.get(0);
                    titleView.setText(ent.getNewsTitle());
                    timeView.setText(ent.getNewsModified());
                    loadContent(ent.getNewsContent());
                    titleView.setVisibility(View.VISIBLE);
                    timeView.setVisibility(View.VISIBLE);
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
        contentView.setWebViewClient(new HongContentsWebViewClient(this));
        contentView.setWebChromeClient(new HongContentsWebChromeClient(this));
        // File access, content access, cross-file URL access and JavaScript are all turned off,
        // and the single-column layout fits the loaded page to one column.
        WebSettings set=contentView.getSettings();
        set.setAllowContentAccess(false);
        set.setAllowFileAccess(false);
        set.setAllowFileAccessFromFileURLs(false);
        set.setAllowUniversalAccessFromFileURLs(false);
        set.setDefaultTextEncodingName("UTF-8");
        set.setDisplayZoomControls(false);
        set.setJavaScriptEnabled(false);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The extras for channel, year, special, special channel and video news id may be null;
        // each request below reads only the one that its type needs.
        position=getIntent().getIntExtra("position",0);
        type=getIntent().getStringExtra("type");
        channel=getIntent().getStringExtra("channel");
        year=getIntent().getStringExtra("year");
        specialId=getIntent().getStringExtra("specialid");
        schannelId=getIntent().getStringExtra("schannelid");
        videoNewsId=getIntent().getStringExtra("videonewsid");
        // The progress indicator is dismissed only inside onResult cases 0 to 3.
        showProgress(R.string.text_loading);
        // The "type" extra must be present because equals is called on it directly. Each
        // recognised value sends exactly one request, whose id selects the matching case in
        // onResult, and a value matching none of the four sends nothing.
        if(type.equals("contents")) {
            RequestDispatcher.sendRequest(0, SpecialChannelApi.getChannelsByName(channel),this);
        }
        if(type.equals("category")){
            RequestDispatcher.sendRequest(1, SpecialChannelApi.getSpecialInfo(specialId),this);
        }
        if(type.equals("viewall")){
            RequestDispatcher.sendRequest(2, SpecialChannelApi.getSpecialChannelInfo(schannelId),this);
        }
        if(type.equals("video")){
            RequestDispatcher.sendRequest(3, NewsApi.getNewsInfo(videoNewsId),this);
        }

        // Clearing first keeps exactly five entries, in this order, in the list that the share
        // adapter was built with.
        shareItems.clear();
        shareItems.add(new ShareListModel(R.drawable.ic_share_qq, getString(R.string.label_share_to_qq)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_qzone, getString(R.string.label_share_to_qzone)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin, getString(R.string.label_share_weixin)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin_moments, getString(R.string.label_share_weixin_moments)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weibo, getString(R.string.label_share_weibo)));
        // The dialog is built only after the list is filled, and is stored for later display.
        shareDialog = createShareDialog(shareAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The more button and popup are set up for a null, empty or any other type except "per"
        // and "msg"; for those two types both fields stay null.
        if(type==null||type.isEmpty()||(!(type.equals("per"))&&!(type.equals("msg")))){
        moreButton=(ImageButton)findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        // The popup is created with both offsets set to 0 and made focusable, with a focus-change
        // listener on its content view.
        popupMenu=new ShareMenuPopup(this,moreClickListener,0,0);
        popupMenu.getContentView().setOnFocusChangeListener(new HongContentsFocusListener(this));
        popupMenu.setFocusable(true);}
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown and is not used again.
        contentView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the WebView follows the activity's lifecycle.
        contentView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        contentView.onResume();
    }


    /**
     * Reads moreButton and popupMenu, which only onCreateOptionsMenu assigns. Example: with the
     * view at screen (500, 100) and a 48×48 button, xOffset = -72 - 24 = -96 and yOffset = 24 + 12
     * = 36, so the popup appears at (404, 136).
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
