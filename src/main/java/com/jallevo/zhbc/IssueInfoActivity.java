/*
 * Displays one periodical issue with its cover, details and article list, and offers favourites,
 * sharing and links to search, comments, introduction and news. onCreate starts requests 0 and 1
 * together. onResult fills the header and the view history from request 0, rebuilds the flat
 * column list from request 1, and updates the favourite button from request 2. onClick starts the
 * actions that don't depend on the issue at once, but ignores the others until request 0 has set
 * issue.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.weibo.WeiboShareManager;
import com.jallevo.zhbc.adapter.IssueContentAdapter;
import com.jallevo.zhbc.adapter.ShareListAdapter;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.api.PeriodicalApi;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.IssueContentListModel;
import com.jallevo.zhbc.model.IssueInfoModel;
import com.jallevo.zhbc.model.ShareListModel;
import com.jallevo.zhbc.model.ViewHistoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One issue of a periodical: request 0 loads the issue, 1 its columns and articles, 2 saves it
 * as a favourite. The "id" extra is the issue's periodical content id.
 */
public class IssueInfoActivity extends BaseActivity {
    /**
     * The cover, title and detail views are filled only from the result of request 0.
     */
    private LSCImageView coverImage;
    private TextView titleView;
    private TextView editorView;
    private TextView issnView;
    private TextView typeView;
    private TextView priceView;
    private TextView createTimeView;
    private TextView descriptionView;
    /**
     * Starts a favourite save through request 2, and is disabled once the save succeeds.
     */
    private TextView favoriteButton;

    /**
     * The "id" extra; it is sent with every request and stored as the id of the history entry.
     */
    String issueId;
    /**
     * Null until request 0 succeeds; onClick uses this to ignore share, comment, introduction and
     * news taps until then.
     */
    IssueInfoModel.ListEntity issue;
    /** Columns and their articles in one flat list: view type 0 a column, 1 an article. */
    List<IssueContentListModel.ListEntity> listItems = new ArrayList<>();
    /**
     * Shows listItems, and is notified after request 1 replaces them.
     */
    private IssueContentAdapter contentAdapter;

    /**
     * Built once in onCreate; its rows come from shareItems in QQ, Qzone, WeChat, Moments, Weibo
     * order.
     */
    AlertDialog shareDialog;
    String shareText;
    private List<ShareListModel> shareItems = new ArrayList<>();

    ImageButton moreButton;
    /**
     * Created in onCreateOptionsMenu, so popupmenu must not run before the menu has been built.
     */
    ShareMenuPopup popupWindow;
    /**
     * One click handler for the popup's items, created together with the activity.
     */
    private View.OnClickListener popupListener = new IssueInfoMenuClickListener(this);

    /**
     * Puts the share list in a vertical RecyclerView as the dialog's only view; the item listener
     * receives this same dialog so it can close it.
     */
    private AlertDialog createShareDialog(ShareListAdapter shareAdapter) {
        AlertDialog dialog = SimpleDialog.create(this).build();

        RecyclerView recyclerView = new RecyclerView(this);
        LinearMeasureLayoutManager layoutManager = new LinearMeasureLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(shareAdapter);

        // The listener is attached before the dialog is returned, so every show uses it.
        shareAdapter.setItemClickListener(new IssueInfoShareListener(this, dialog));
        dialog.setView(recyclerView);
        return dialog;
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 result) {
        if (super.onResult(requestId, result)) {
            dismissProgress();
            return true;
        }
        switch (requestId) {
            case 0: {
                // Request 0 returns the issue as the first element of a list.
                IssueInfoModel model = (IssueInfoModel) result;
                List<IssueInfoModel.ListEntity> list = model.getList();
                if (list == null || list.isEmpty()) {
                    ToastUtils.show(this, R.string.text_no_data);
                    // With no issue there is nothing to show, so the activity closes.
                    finish();
                    return true;
                }
                issue = list.get(0);
                // The cover name is relative; prefixing the response path gives the URL used for
                // both the image and the view history.
                issue.setCover(model.getPath() + issue.getCover());
                // When images should not be loaded, only the placeholder is shown.
                if (CommonUtils.shouldLoadImage()) {
                    // Pixel dimensions that set the target size for loading the cover.
                    int height = getResources().getDimensionPixelOffset(R.dimen.item_image_height);
                    int width = getResources().getDimensionPixelOffset(R.dimen.item_image_width);
                    coverImage.setPlaceholder(R.drawable.img_holder).setTargetSize(width, height)
                            .setImageURI(Uri.parse(issue.getCover()));
                } else {
                    coverImage.setImageResource(R.drawable.img_holder);
                }
                titleView.setText(issue.getContentName());
                editorView.setText(getString(R.string.format_chief_editor, issue.getEditor()));
                issnView.setText(issue.getNumber());
                typeView.setText(issue.getType());
                priceView.setText(getString(R.string.format_rmb, issue.getPrice()));
                createTimeView.setText(CommonUtils.formatDate(issue.getCreateTime()));
                descriptionView.setText(issue.getChannelDescription());

                // Records the visit with the issue id, the full cover URL, the price and the name.
                ViewHistoryModel historyModel = new ViewHistoryModel();
                historyModel.setId(issueId);
                historyModel.setImage(issue.getCover());
                historyModel.setPrice(issue.getPrice());
                historyModel.setTitle(issue.getContentName());
                AppCache.addViewIssueHistory(historyModel);
                // Requests 0 and 2 close the progress; request 1 only refreshes the list.
                dismissProgress();
                return true;
            }
            case 1: {
                // Request 1 returns a list of columns, each of them a list of entities.
                List<List<IssueContentListModel.ListEntity>> columns = ((IssueContentListModel) result).getList();
                // Cleared first, so a repeated response replaces the list instead of appending to
                // it.
                listItems.clear();
                if (columns != null) {
                    // Each inner list is one column: its first entry is the column itself, the
                    // rest are its articles.
                    for (List<IssueContentListModel.ListEntity> column : columns) {
                        for (int i = 0; i < column.size(); i++) {
                            // For two columns of sizes 3 and 1, the flat list becomes header,
                            // article, article, header.
                            column.get(i).setViewType(i == 0 ? 0 : 1);
                            listItems.add(column.get(i));
                        }
                    }
                }
                // Also notified when columns is null, and the list then shows empty.
                contentAdapter.notifyDataSetChanged();
                return true;
            }
            case 2: {
                // A non-empty rData string counts as success; null or empty counts as failure.
                String id = ((BaseModel) result).getRData();
                if (id == null || id.isEmpty()) {
                    ToastUtils.show(this, R.string.label_collect_fail);
                } else {
                    ToastUtils.show(this, R.string.label_collect_success);
                    // Switches to the filled star and disables the button, so the issue cannot be
                    // saved twice from this screen.
                    favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_star_red, 0, 0);
                    favoriteButton.setText(R.string.label_has_favorite);
                    favoriteButton.setEnabled(false);
                }
                dismissProgress();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Weibo manager so that its authorisation flow can finish.
        WeiboShareManager.getInstance().handleAuthResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_info);

        coverImage = (LSCImageView) findViewById(R.id.issue_info_image);
        titleView = (TextView) findViewById(R.id.issue_info_title);
        editorView = (TextView) findViewById(R.id.issue_info_chief_editor);
        issnView = (TextView) findViewById(R.id.issue_info_issn);
        typeView = (TextView) findViewById(R.id.issue_info_type);
        priceView = (TextView) findViewById(R.id.issue_info_price);
        createTimeView = (TextView) findViewById(R.id.issue_info_create_time);
        descriptionView = (TextView) findViewById(R.id.issue_info_description);
        favoriteButton = (TextView) findViewById(R.id.issue_info_favorite);
        // The activity itself is the click listener, and onClick dispatches by view id.
        favoriteButton.setOnClickListener(this);
        findViewById(R.id.issue_info_share).setOnClickListener(this);
        findViewById(R.id.issue_info_search).setOnClickListener(this);
        findViewById(R.id.issue_info_comment).setOnClickListener(this);
        findViewById(R.id.issue_info_intro).setOnClickListener(this);
        findViewById(R.id.issue_info_news).setOnClickListener(this);

        RecyclerView contentList = (RecyclerView) findViewById(R.id.issue_info_list);
        contentList.setLayoutManager(new LinearMeasureLayoutManager(this));
        contentAdapter = new IssueContentAdapter(listItems);
        // Taps on columns and articles go to IssueInfoItemClickListener.
        contentAdapter.setListener(new IssueInfoItemClickListener(this));
        contentList.setAdapter(contentAdapter);

        // The order of these items is the order of rows in the share dialog.
        shareItems.add(new ShareListModel(R.drawable.ic_share_qq, getString(R.string.label_share_to_qq)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_qzone, getString(R.string.label_share_to_qzone)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin, getString(R.string.label_share_weixin)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin_moments, getString(R.string.label_share_weixin_moments)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weibo, getString(R.string.label_share_weibo)));
        // Built after shareItems is filled, because the adapter receives that list.
        shareDialog = createShareDialog(new ShareListAdapter(shareItems));

        // Read before the requests, since both of them need it.
        issueId = getIntent().getStringExtra("id");
        // One progress indicator covers both requests.
        showProgress(R.string.text_loading);
        RequestDispatcher.sendRequest(0, PeriodicalApi.getIssueInfo(issueId), this);
        RequestDispatcher.sendRequest(1, PeriodicalApi.getIssueColumnList(issueId), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Search and favourite don't need the loaded issue, so they are handled before the
            // null check.
            case R.id.issue_info_search:
                startActivity(new Intent(this, ContentSearchActivity.class).putExtra("id", issueId));
                return;
            case R.id.issue_info_favorite:
                // An empty user name is treated as logged out, so the login screen opens instead
                // of a save.
                if (UserSession.getUserName().isEmpty()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showProgress(R.string.text_loading);
                    // The result arrives in onResult as request 2.
                    RequestDispatcher.sendRequest(2, MemberApi.saveJournalCollection(UserSession.getUserName(), issueId), this);
                }
                return;
        }
        // The rest need the loaded issue.
        if (issue == null) return;
        switch (v.getId()) {
            case R.id.issue_info_share:
                shareDialog.show();
                break;
            case R.id.issue_info_comment:
                // Comments receive the issue id and, under "address", the periodical id.
                startActivity(new Intent(this, CommentListActivity.class)
                        .putExtra("id", issueId)
                        .putExtra("address", issue.getPeriodicalId()));
                break;
            case R.id.issue_info_intro:
                startActivity(new Intent(this, IssueIntroductionActivity.class)
                        .putExtra("id", issue.getPeriodicalId()));
                break;
            case R.id.issue_info_news:
                startActivity(new Intent(this, NewsListActivity.class)
                        .putExtra("id", issue.getPeriodicalId()));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar's more button is made visible and kept for positioning the popup.
        moreButton = (ImageButton) findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        // The popup is built here, so it exists only after the options menu has been created.
        popupWindow = new ShareMenuPopup(this, popupListener, 0, 0);
        // Focus changes on the popup's content go to IssueInfoFocusListener.
        popupWindow.getContentView().setOnFocusChangeListener(new IssueInfoFocusListener(this));
        popupWindow.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shows the popup to the left of and below the tapped view: with the view at (500, 100) and a
     * 48x48 more button, it opens at (404, 136).
     */
    public void popupmenu(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - 72 - moreButton.getWidth() / 2,
                location[1] + moreButton.getHeight() / 2 + moreButton.getHeight() / 4);
    }
}
