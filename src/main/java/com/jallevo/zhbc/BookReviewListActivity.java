/*
 * Review list that supplies RefreshListActivity's hooks. onListInit reads the id extra.
 * createRequest and canLoadMore choose between paged all-review requests and one request for a
 * single book's reviews. parseResponse completes the author image URLs, and createAdapter routes
 * item taps back to onItemClick. The toolbar more button opens a share popup set up the same way
 * as on the detail screen.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.BookReviewAdapter2;
import com.jallevo.zhbc.api.ReportApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.model.BookReviewListModel;

import java.util.List;

/**
 * Review list. Without extras it pages through all reviews; with the "id" extra (a book's ISBN) it
 * shows that book's reviews in one request. A tap opens BookReviewDetailActivity with the report id.
 */
public class BookReviewListActivity extends RefreshListActivity<BookReviewListModel.ListEntity>
        implements OnItemClickListener {
    private String id;
    ImageButton moreButton;
    ShareMenuPopup popupMenu;
    private View.OnClickListener popupListener = new BookReviewListPopupClickListener(this);

    @Override
    protected void onListInit() {
        setTitle(R.string.label_book_review);
        // Read once at init. null means all reviews.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected Request createRequest(int page) {
        // With an id the page number is not used, so any page request fetches the same book
        // reviews.
        return id == null ? ReportApi.getReportList(page) : ReportApi.getBookReports(id);
    }

    @Override
    protected boolean canLoadMore() {
        // Paging is on only for the all-reviews list.
        return id == null;
    }

    @Override
    protected List<BookReviewListModel.ListEntity> parseResponse(BaseModel2 result) {
        BookReviewListModel model = (BookReviewListModel) result;
        List<BookReviewListModel.ListEntity> list = model.getList();
        // A null list is returned as is.
        if (list != null) {
            for (BookReviewListModel.ListEntity entity : list) {
                // Same rule as the detail screen: response path plus the stored image value.
                entity.setAuthorimg(model.getPath() + entity.getAuthorimg());
            }
        }
        return list;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        BookReviewAdapter2 adapter = new BookReviewAdapter2(getItems());
        adapter.setItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the list from getItems, so the adapter must show those items in the
        // same order.
        startActivity(new Intent(this, BookReviewDetailActivity.class)
                .putExtra("id", getItems().get(position).getReportid()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        moreButton = (ImageButton) findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        popupMenu = new ShareMenuPopup(this, popupListener, 0, 0);
        popupMenu.getContentView().setOnFocusChangeListener(new BookReviewListPopupFocusListener(this));
        popupMenu.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Same placement as the detail popup: 72 plus half the button width to the left of the view,
     * and three quarters of the button height below its top.
     */
    public void popupmenu(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        popupMenu.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] - 72 - moreButton.getWidth() / 2,
                location[1] + moreButton.getHeight() / 2 + moreButton.getHeight() / 4);
    }
}
