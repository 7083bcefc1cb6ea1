/*
 * Shows one book review. onCreate sends request 0 for the review and request 1 for its related
 * books together. onResult fills the title, author line, praise count, WebView content and the
 * related book list. Tapping the praise view sends request 2, and a success reply raises the count
 * locally. The toolbar more button opens a ShareMenuPopup whose clicks and focus changes are
 * handled by separate listener classes. Those classes, and the share dialog's
 * BookReviewShareListener, work through this activity's package-visible fields.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.weibo.WeiboShareManager;
import com.jallevo.zhbc.adapter.BookListAdapter;
import com.jallevo.zhbc.adapter.ShareListAdapter;
import com.jallevo.zhbc.api.ReportApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.BookReviewListModel;
import com.jallevo.zhbc.model.NewBookListModel;
import com.jallevo.zhbc.model.ShareListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One review, by the report id in the "id" extra. Request 0 loads the review, 1 its books, 2
 * praises it.
 */
public class BookReviewDetailActivity extends BaseActivity {
    /**
     * Created in onCreateOptionsMenu. popupmenu must not run before it exists.
     */
    ShareMenuPopup popupMenu;
    ImageButton moreButton;
    /**
     * Built once in onCreate from shareItems. The row order there decides the index
     * BookReviewShareListener receives.
     */
    AlertDialog shareDialog;
    /**
     * Taken from the first item of response 0. It stays null until then, which the praise click
     * checks.
     */
    BookReviewListModel.ListEntity reviewEntry;
    /** The report id, also the id of the shared review page. */
    String reportId;
    String shareText;
    /**
     * The same list object is given to bookAdapter. Response 1 refills it in place, so the adapter
     * sees the new items.
     */
    List<NewBookListModel.ListEntity> dependenceBooks = new ArrayList<>();
    private BookListAdapter bookAdapter;
    private WebView contentView;
    private TextView titleView;
    private TextView authorView;
    private TextView praiseView;
    private List<ShareListModel> shareItems = new ArrayList<>();
    /**
     * Wraps shareItems when the object is constructed. The rows are added in onCreate before the
     * dialog is built.
     */
    private ShareListAdapter shareAdapter = new ShareListAdapter(shareItems);
    private View.OnClickListener popupListener = new BookReviewDetailPopupClickListener(this);

    /**
     * Builds an AlertDialog holding a vertical RecyclerView of share rows. The row listener
     * receives the dialog so it can dismiss it after a tap.
     */
    private AlertDialog createShareDialog(ShareListAdapter adapter) {
        AlertDialog dialog = SimpleDialog.create(this).build();
        RecyclerView listView = new RecyclerView(this);
        LinearMeasureLayoutManager manager = new LinearMeasureLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(new BookReviewShareListener(this, dialog));
        dialog.setView(listView);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_review_detail);
        setTitle(R.string.label_book_review);
        titleView = (TextView) findViewById(R.id.review_detail_title);
        authorView = (TextView) findViewById(R.id.review_detail_author);
        praiseView = (TextView) findViewById(R.id.review_detail_praise);
        // Praise taps go to this activity's onClick.
        praiseView.setOnClickListener(this);
        contentView = (WebView) findViewById(R.id.review_detail_content);
        contentView.setWebViewClient(new BookReviewDetailWebViewClient(this));
        contentView.setWebChromeClient(new BookReviewDetailChromeClient(this));

        RecyclerView bookList = (RecyclerView) findViewById(R.id.review_detail_books);
        bookList.setLayoutManager(new LinearMeasureLayoutManager(this));
        bookAdapter = new BookListAdapter(dependenceBooks);
        bookAdapter.setClickListener(new BookReviewItemClickListener(this));
        bookList.setAdapter(bookAdapter);

        // A missing id extra gives null, which is passed to all three requests unchanged.
        reportId = getIntent().getStringExtra("id");
        // Progress is dismissed on response 0, or when the base class handles a result. Response 1
        // leaves it alone.
        showProgress(R.string.text_loading);
        // Both requests go out at once and may answer in either order.
        RequestDispatcher.sendRequest(0, ReportApi.getReportInfo(reportId), this);
        RequestDispatcher.sendRequest(1, ReportApi.getReportBooks(reportId), this);

        // Row order is QQ, QZone, WeChat, WeChat moments, Weibo, giving indexes 0 to 4.
        shareItems.add(new ShareListModel(R.drawable.ic_share_qq, getString(R.string.label_share_to_qq)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_qzone, getString(R.string.label_share_to_qzone)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin, getString(R.string.label_share_weixin)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin_moments, getString(R.string.label_share_weixin_moments)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weibo, getString(R.string.label_share_weibo)));
        shareDialog = createShareDialog(shareAdapter);
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 result) {
        // The base class sees every result first. When it reports the result handled, progress
        // closes and nothing else here runs.
        if (super.onResult(requestId, result)) {
            dismissProgress();
            return true;
        }
        switch (requestId) {
            case 0: {
                dismissProgress();
                BookReviewListModel model = (BookReviewListModel) result;
                List<BookReviewListModel.ListEntity> list = model.getList();
                // No review: the server's error text (or the no-data text) in a dialog that closes
                // the screen.
                if (list == null || list.isEmpty()) {
                    Object error = model.getError();
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip)
                            .setMessage(error == null || error.toString().isEmpty()
                                    ? getString(R.string.text_no_data) : error.toString())
                            .setNegativeButton(R.string.label_cancel, new BookReviewDetailExitListener(this))
                            .show();
                    return true;
                }
                // Only the first review in the list is shown.
                reviewEntry = list.get(0);
                // The author image becomes the response path plus the stored value: path "p/" and
                // "a.jpg" give "p/a.jpg".
                reviewEntry.setAuthorimg(model.getPath() + reviewEntry.getAuthorimg());
                titleView.setText(reviewEntry.getTitle());
                // Author and creation time are joined by two spaces.
                authorView.setText(reviewEntry.getAuthor() + "  " + reviewEntry.getCreatetime());
                praiseView.setText(getString(R.string.format_praise, reviewEntry.getPraiseCount()));
                // Images are limited to 90% of the page width.
                contentView.loadDataWithBaseURL("", "<style>img{display: inline; height: auto; max-width: 90%;}</style>"
                        + reviewEntry.getContent(), "text/html", "UTF-8", "");
                return true;
            }
            case 1: {
                // This branch does not dismiss progress; response 0 does.
                NewBookListModel model = (NewBookListModel) result;
                List<NewBookListModel.ListEntity> list = model.getList();
                // A null list keeps the current books. An empty list clears them.
                if (list != null) {
                    for (NewBookListModel.ListEntity entity : list) {
                        // Each cover URL is prefixed with the response path.
                        entity.setBookCover(model.getPath() + entity.getBookCover());
                    }
                    dependenceBooks.clear();
                    dependenceBooks.addAll(list);
                    bookAdapter.notifyDataSetChanged();
                }
                return true;
            }
            case 2: {
                dismissProgress();
                // Only "true" counts as a recorded praise.
                if ("true".equals(((BaseModel) result).getRData())) {
                    // The count rises by one locally and is not reloaded from the server.
                    reviewEntry.setPraiseCount(reviewEntry.getPraiseCount() + 1);
                    praiseView.setText(getString(R.string.format_praise, reviewEntry.getPraiseCount()));
                    ToastUtils.show(this, R.string.text_praise_success);
                } else {
                    ToastUtils.show(this, R.string.text_praise_fail);
                }
                return true;
            }
        }
        // Unknown request ids are reported as unhandled.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.review_detail_praise:
                // Taps are ignored until the review has loaded, because a success reply updates
                // reviewEntry.
                if (reviewEntry != null) {
                    showProgress(R.string.text_loading);
                    RequestDispatcher.sendRequest(2, ReportApi.praiseReport(reportId), this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An authorization started by a Weibo share completes through the manager.
        WeiboShareManager.getInstance().handleAuthResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shows the toolbar's more button and creates the popup each time the menu is created.
        // popupmenu relies on both.
        moreButton = (ImageButton) findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        popupMenu = new ShareMenuPopup(this, popupListener, 0, 0);
        popupMenu.getContentView().setOnFocusChangeListener(new BookReviewDetailPopupFocusListener(this));
        // Made focusable so the popup can take focus. Focus changes on its content view go to
        // BookReviewDetailPopupFocusListener.
        popupMenu.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Places the popup relative to the tapped view. x is the view's left minus 72 minus half the
     * button width, and y is its top plus three quarters of the button height. With left 1000 and
     * a 48-pixel button, x is 904 and y is the top plus 36.
     */
    public void popupmenu(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupMenu.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] - 72 - moreButton.getWidth() / 2,
                location[1] + moreButton.getHeight() / 2 + moreButton.getHeight() / 4);
    }
}
