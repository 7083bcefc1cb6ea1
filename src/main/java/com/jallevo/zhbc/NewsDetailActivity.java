/*
 * Shows one content item, chosen by the "type" and "id" extras, with a title, a publish time and
 * an HTML body in a WebView. onCreate picks the request: "per" asks for a periodical column (id
 * 2), "msg" marks a notice read (id 3) and fetches its detail (id 1), and anything else fetches a
 * news item (id 0). onResult matches these ids, fills the title and time, and passes the body to
 * loadContent. A null list in a reply shows the error in a dialog instead. Only plain news gets
 * the toolbar "more" button; its popup menu is built in onCreateOptionsMenu and positioned by
 * popupmenu, and a five-entry share dialog is built in onCreate.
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
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.api.NewsApi;
import com.jallevo.zhbc.api.PeriodicalApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.IssueContentInfoModel;
import com.jallevo.zhbc.model.MsgDetailModel;
import com.jallevo.zhbc.model.NewsListModel;
import com.jallevo.zhbc.model.ShareListModel;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends BaseActivity {
    /**
     * Set only in onCreateOptionsMenu when the content is plain news; popupmenu relies on it and
     * on moreButton being set there.
     */
    ShareMenuPopup moreMenu;
    ImageButton moreButton;
    AlertDialog shareDialog;
    String shareText;
    /**
     * Holds the news item from the last id-0 reply; it stays null for the "per" and "msg" types.
     */
    NewsListModel.ListEntity newsEntry;
    String contentId;
    private String contentType;
    private WebView contentView;
    private TextView titleView;
    private TextView timeView;
    private List<ShareListModel> shareItems = new ArrayList<>();
    /**
     * Adapter bound to shareItems at construction, so onCreate fills that same list in place
     * before building the dialog.
     */
    private ShareListAdapter shareAdapter = new ShareListAdapter(shareItems);


    private View.OnClickListener popupItemListener = new NewsDetailMenuListener(this);

    /**
     * The dialog is built before the list view so the item listener can receive it.
     */
    private AlertDialog createShareDialog(ShareListAdapter adapter) {
        AlertDialog dialog = SimpleDialog.create(this)
                .build();
        RecyclerView listView = new RecyclerView(this);
        LinearMeasureLayoutManager manager = new LinearMeasureLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(new NewsShareItemListener(this, dialog));
        dialog.setView(listView);
        return dialog;
    }

    /**
     * Null or empty bodies are replaced with the no-data text, so the WebView never loads a blank
     * page.
     */
    private void loadContent(String content) {

        if (content == null || content.isEmpty()) {
            content = getString(R.string.text_no_data);
        }
        // The prepended style keeps inline images scaled to at most 90% of the width with their
        // aspect ratio kept.
        contentView.loadDataWithBaseURL("", "<style>img{display: inline; height: auto; max-width: 90%;}</style>" + content, "text/html", "UTF-8", "");
    }

    @Override
    public boolean onResult(int id, BaseModel2 model) {
        // If the base class takes the reply, this returns false without handling it here.
        if (super.onResult(id, model)) {
            return false;
        }
        // Each case matches the request id sent in onCreate for the content type.
        switch (id) {
            case 0: {
                NewsListModel newsList = (NewsListModel) model;
                List<NewsListModel.ListEntity> contentList = newsList.getList();
                if (contentList == null) {
                    dismissProgress();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip)
                            .setMessage(newsList.getError())
                            .setNegativeButton(R.string.label_cancel, new NewsDetailExitListener(this))
                            .show();
                    return true;
                }
                // Only the first entry of the list is shown.
                newsEntry = contentList.get(0);
                titleView.setText(newsEntry.getNewsTitle());
                timeView.setText(getString(R.string.format_public_time, newsEntry.getNewsCreated()));
                loadContent(newsEntry.getNewsContent());
                dismissProgress();
                return true;
            }
            case 1: {
                MsgDetailModel msgDetailModel = (MsgDetailModel) model;
                List<MsgDetailModel.ListEntity> contentList = msgDetailModel.getList();
                if (contentList == null) {
                    dismissProgress();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip)
                            .setMessage(msgDetailModel.getError())
                            .setNegativeButton(R.string.label_cancel, new NewsDetailCancelListener(this))
                            .show();
                    return true;
                }
                MsgDetailModel.ListEntity entity = contentList.get(0);
                titleView.setText(entity.getTitle());
                timeView.setText(getString(R.string.format_public_time, entity.getEditDate()));
                loadContent(entity.getContent());
                dismissProgress();

                return true;
            }
            case 2: {
                IssueContentInfoModel contentInfoModel = (IssueContentInfoModel) model;
                List<IssueContentInfoModel.ListEntity> contentList = contentInfoModel.getList();
                if (contentList == null) {
                    dismissProgress();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip)
                            .setMessage(contentInfoModel.getError())
                            .setNegativeButton(R.string.label_cancel, new NewsDetailQuitListener(this))
                            .show();
                    return true;
                }

                IssueContentInfoModel.ListEntity listEntity = contentList.get(0);

                titleView.setText(listEntity.getTitle());
                // Unlike the other cases, the periodical's creation time goes through
                // CommonUtils.formatDate before it is displayed.
                timeView.setText(getString(R.string.format_public_time, CommonUtils.formatDate(listEntity.getCreateTime())));

                loadContent(listEntity.getContent());
                dismissProgress();
                return true;
            }
            // Reply to the mark-as-read request. Its content is not used; for "msg" both this
            // reply and the detail reply close the progress indicator.
            case 3: {
                MsgDetailModel noticeRead = (MsgDetailModel) model;

                dismissProgress();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        titleView = (TextView) findViewById(R.id.news_detail_title);
        timeView = (TextView) findViewById(R.id.news_detail_time);
        contentView = (WebView) findViewById(R.id.news_detail_content);

        contentView.setWebViewClient(new NewsWebViewClient(this));
        contentView.setWebChromeClient(new NewsWebChromeClient(this));
        // The WebView gets no file or content access and no JavaScript. Pages are laid out in a
        // single column and decoded as UTF-8.
        WebSettings settings = contentView.getSettings();
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contentType = getIntent().getStringExtra("type");
        contentId = getIntent().getStringExtra("id");

        // Without an id there is nothing to load, so no request is sent and only the no-data
        // dialog appears.
        if (contentId == null) {
            SimpleDialog.create(this)
                    .setMessage(R.string.text_no_data)
                    .setNegativeButton(R.string.label_cancel, new NewsDetailFinishListener(this))
                    .show();
        } else {
            showProgress(R.string.text_loading);
            // The content type picks one of three request paths; null or any other value takes the
            // news branch.
            if (contentType != null && contentType.equals("per")) {
                RequestDispatcher.sendRequest(2, PeriodicalApi.getIssueColumnText(contentId), this);
            } else if (contentType != null && contentType.equals("msg")) {
                // For notices, the read mark is sent before the detail request, under its own id
                // 3.
                RequestDispatcher.sendRequest(3,MemberApi.markNoticeRead(contentId,UserSession.getUserName()),this);
                RequestDispatcher.sendRequest(1, MemberApi.getNoticeDetail(contentId), this);
            } else {
                RequestDispatcher.sendRequest(0, NewsApi.getNewsInfo(contentId), this);
            }
        }

        // Clears first so the list holds exactly five entries; their order sets the rows of the
        // share dialog.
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

        // The condition is true for every type except "per" and "msg", the same split onCreate
        // uses to pick the news request.
        if (contentType == null || contentType.isEmpty() || (!contentType.equals("per") && !contentType.equals("msg"))) {
            moreButton = (ImageButton) findViewById(R.id.toolbar_more);
            moreButton.setVisibility(View.VISIBLE);

            moreMenu = new ShareMenuPopup(this, popupItemListener, 0, 0);
            moreMenu.getContentView().setOnFocusChangeListener(new NewsDetailFocusListener(this));
            moreMenu.setFocusable(true);
        }

        // The menu itself is left to the base class; this only adds the toolbar button and popup.
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls super first, then destroys the WebView so it does not outlive the activity.
        contentView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the WebView follows the activity lifecycle.
        contentView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        contentView.onResume();
    }

    /**
     * Places the popup from the clicked view's screen position and moreButton's size. For example,
     * with the view at x=1000 and a 48x50 button, x = 1000-72-24 = 904 and y = top+25+12 = top+37
     * under integer division.
     */
    public void popupmenu(View view) {

        int[] location = new int[2];

        view.getLocationOnScreen(location);
        int[] loc = new int[]{location[0] - 72 - moreButton.getWidth() / 2, location[1] + moreButton.getHeight() / 2 + moreButton.getHeight() / 4};

        moreMenu.showAtLocation(view, Gravity.NO_GRAVITY, loc[0], loc[1]);

    }

}
