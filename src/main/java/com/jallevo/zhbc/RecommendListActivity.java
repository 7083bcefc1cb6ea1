/*
 * Shows a book list whose request, adapter, paging, cover handling and click target all depend on
 * the "type" string taken from the launching intent. The type "recommendPoint" and unknown types
 * use a paged category listing. "recommendNew" uses an ad-space list, "sale" a sales ranking, and
 * "videorelatedbook" the books tied to a video content id. For "sale", a non-null parsed list
 * triggers a second request with id 1, and handleResult puts its date into the header. The
 * category menu, inflated only for "recommendPoint", opens CategoryActivity with request code 0;
 * the id it returns becomes searchKeyword and the list refreshes.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.BookDescriptionAdapter;
import com.jallevo.zhbc.adapter.BookListAdapter2;
import com.jallevo.zhbc.adapter.BookShowNameAdapter;
import com.jallevo.zhbc.api.AdRequests;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.api.VideoApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.model.BookListModel;
import com.jallevo.zhbc.model.SaleRankDateModel;

import java.util.List;

public class RecommendListActivity extends RefreshListActivity<BookListModel.ListEntity>
        implements OnItemClickListener {

    /**
     * Category id passed to the paged request. It starts empty, so the first load asks for the
     * unfiltered listing, and it is replaced by the id returned from CategoryActivity.
     */
    private String searchKeyword = "";
    /**
     * Bound only in the "sale" branch of onListInit, and written only when the reply to request 1
     * arrives, which is sent for "sale" alone.
     */
    private TextView dateView;
    /**
     * Assigned only in onListInit. Most methods below call equals or switch on it, so they need a
     * non-null "type" extra to have been read first.
     */
    private String type;
    /**
     * Read from the "scontentid" extra for every type, but used only when building the
     * "videorelatedbook" request.
     */
    private String contentId = "";

    @Override
    protected List<BookListModel.ListEntity> parseResponse(BaseModel2 response) {
        BookListModel bookListModel = (BookListModel) response;
        List<BookListModel.ListEntity> listEntity = bookListModel.getList();
        // Covers from "sale" and "recommendNew" are kept as received. For the other types each
        // cover gets the response path in front, e.g. path "/covers/" and cover "12.jpg" give
        // "/covers/12.jpg".
        if (listEntity == null || type.equals("sale") || type.equals("recommendNew")) {
        } else {
            String path = bookListModel.getPath();
            for (BookListModel.ListEntity item : listEntity) {
                item.setBookCover(path + item.getBookCover());
            }
        }
        // The ranking date is fetched only after a sale list has actually parsed; its reply comes
        // back to handleResult as request id 1.
        if (type.equals("sale") && listEntity != null) {
            RequestDispatcher.sendRequest(1, AdRequests.salesRankDateRequest(), this);
        }
        // Can be null when the response carries no list.
        return listEntity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, BookInfoActivity.class);
        // The ad-space and sales entries carry the book key in url rather than bookId, so the "id"
        // extra comes from a different field depending on type.
        if (type.equals("recommendNew") || type.equals("sale")) {
            intent.putExtra("id", getItems().get(position).getUrl());
        } else {
            intent.putExtra("id", getItems().get(position).getBookId());
        }
        startActivity(intent);
    }

    @Override
    public boolean handleResult(int requestId, BaseModel2 message) {
        boolean result = false;
        // Replies the base class consumes, such as the list request, only dismiss the progress
        // indicator here.
        if (super.handleResult(requestId, message)) {
            dismissProgress();
        } else {
            switch (requestId) {
                // Request 1 is the sales ranking date. Its rData string goes straight into
                // dateView, which exists because only the "sale" type sends this request.
                case 1:
                    SaleRankDateModel saleRankDateModel = (SaleRankDateModel) message;
                    String showDate = saleRankDateModel.getRData();
                    dateView.setText(showDate);
                    dismissProgress();
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        }
        return result;
    }

    @Override
    protected Request createRequest(int page) {
        // The page number reaches only the default category request. The three named types fetch
        // one fixed list, which matches canLoadMore returning false for them.
        switch (type) {
            case "recommendNew":
                return BookApi.getAdSpaceList();
            case "sale":
                return AdRequests.salesRankingRequest("AD_First");
            case "videorelatedbook":
                Log.e("sid:", contentId);
                return VideoApi.getAllVideoRelatedBooks(contentId);
            default:
                return BookApi.getBookListByCategory(page, searchKeyword);
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // Every adapter wraps the same list from getItems and reports clicks to this activity, so
        // onItemClick positions index that list.
        if (type.equals("recommendNew")) {
            BookDescriptionAdapter bookDescriptionAdapter = new BookDescriptionAdapter(getItems());
            bookDescriptionAdapter.setClickListener(this);
            return bookDescriptionAdapter;
        } else if (type.equals("videorelatedbook")) {
            BookShowNameAdapter bookShowNameAdapter = new BookShowNameAdapter(getItems());
            bookShowNameAdapter.setClickListener(this);
            return bookShowNameAdapter;
        } else {
            BookListAdapter2 bookListAdapter = new BookListAdapter2(getItems());
            bookListAdapter.setClickListener(this);
            return bookListAdapter;
        }
    }

    @Override
    protected boolean canLoadMore() {
        // Only the category listing is paged; the other three types load once.
        switch (type) {
            case "recommendNew":
            case "sale":
            case "videorelatedbook":
                return false;
            default:
                return true;
        }
    }

    @Override
    protected void onListInit() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            contentId = intent.getStringExtra("scontentid");
            // A missing "type" extra makes this switch throw a NullPointerException, because
            // switching on a String dereferences it.
            switch (type) {
                case "recommendPoint":
                    setTitle(R.string.label_recommend);
                    break;
                case "recommendNew":
                    setTitle(R.string.label_new_recommend);
                    break;
                // The sales view reveals a top bar of four tab views, colors the first as primary
                // and the rest as light, and gives each tab listener all four views plus this
                // activity.
                case "sale":
                    setTitle(R.string.label_sale);
                    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.toplayout);
                    linearLayout.setVisibility(View.VISIBLE);
                    TextView adTextView1 = (TextView) findViewById(R.id.textview1);
                    TextView adTextView2 = (TextView) findViewById(R.id.textview2);
                    TextView adTextView3 = (TextView) findViewById(R.id.textview3);
                    TextView adTextView4 = (TextView) findViewById(R.id.textview4);
                    adTextView1.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                    adTextView2.setTextColor(getResources().getColor(R.color.colorPrimaryTextLight));
                    adTextView3.setTextColor(getResources().getColor(R.color.colorPrimaryTextLight));
                    adTextView4.setTextColor(getResources().getColor(R.color.colorPrimaryTextLight));
                    ImageView back = (ImageView) findViewById(R.id.back);
                    dateView = (TextView) findViewById(R.id.midlayout_date);
                    back.setOnClickListener(new RecommendBackListener(this));
                    adTextView1.setOnClickListener(new RecommendTabOneClickListener(this, adTextView1, adTextView2, adTextView3, adTextView4));
                    adTextView2.setOnClickListener(new RecommendTabTwoClickListener(this, adTextView1, adTextView2, adTextView3, adTextView4));
                    adTextView3.setOnClickListener(new RecommendTabThreeClickListener(this, adTextView1, adTextView2, adTextView3, adTextView4));
                    adTextView4.setOnClickListener(new RecommendTabFourClickListener(this, adTextView1, adTextView2, adTextView3, adTextView4));
                    break;
                // Related-book mode uses a literal title and hides the middle layout, which in
                // sale mode holds the date view.
                case "videorelatedbook":
                    setTitle("相关图书");
                    LinearLayout midLayout = (LinearLayout) findViewById(R.id.midlayout);
                    midLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is the CategoryActivity launched from the menu. On RESULT_OK its "id" extra
        // replaces the keyword and a refresh reloads the list with it; a cancelled pick changes
        // nothing.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    searchKeyword = data.getStringExtra("id");
                    startRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The category menu is added only for the "recommendPoint" type; the base menu setup runs
        // for all types.
        if (type.equals("recommendPoint")) {
            getMenuInflater().inflate(R.menu.menu_recommend_list, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        boolean result = true;
        // menu_category starts CategoryActivity for result with code 0, matching onActivityResult;
        // any other item falls back to the superclass result.
        switch (id) {
            case R.id.menu_category:
                Intent intent = new Intent(this, CategoryActivity.class);
                startActivityForResult(intent, 0);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity, and the event is still passed on to the superclass
            // afterwards.
            case KeyEvent.KEYCODE_BACK:
                finish();
                Log.e("back-home", "yes");
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
