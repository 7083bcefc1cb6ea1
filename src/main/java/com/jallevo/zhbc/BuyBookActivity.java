/*
 * Shows where a book can be obtained, as two grids of links fetched in parallel for the book id
 * passed in the intent. onCreate gives each grid its own list, adapter and click opener, then
 * fires request 0 (read URL) and request 1 (buy URL). onResult puts request 0's entries into the
 * electronic grid and request 1's into the paper grid. Each response records a status for its
 * side, and showNoDataDialog reads both statuses, so the dialog appears only after both requests
 * came back empty.
 */
package com.jallevo.zhbc;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.BuyBookAdapter;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.GridMeasureLayoutManager;
import com.jallevo.zhbc.model.BuyBookModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 系 　　名: BuyBookActivity<br>
 * 描       述:　购书<br>
 *
 */
public class BuyBookActivity extends BaseActivity {

    /**
     * Backing list held by paperAdapter; onResult refills this same instance, so it must not be
     * reassigned.
     */
    List<BuyBookModel.ListEntity> paperList = new ArrayList<>();//纸质图书链接集合
    List<BuyBookModel.ListEntity> electronicList = new ArrayList<>();//电子图书链接集合

    private BuyBookAdapter paperAdapter;//纸质图书链接适配器
    private BuyBookAdapter electronicAdapter;//电子图书链接适配器

    private View paperLabel;//纸质图书标签
    private View electronicLabel;//电子图书标签

    /**
     * Stays 0 until request 1 answers; showNoDataDialog needs both statuses at 1, so a side still
     * at 0 holds the dialog back.
     */
    private int paperStatus = 0;//0=无状态,1=无数据,2有数据
    private int electronicStatus = 0;//0=无状态,1=无数据,2有数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_book);

        String bookId = getIntent().getStringExtra("id");

        electronicLabel = findViewById(R.id.buy_book_electronic_label);
        paperLabel = findViewById(R.id.buy_book_paper_label);


        RecyclerView paperListView = (RecyclerView) findViewById(R.id.buy_book_paper_link);
        paperListView.setLayoutManager(new GridMeasureLayoutManager(this,2));
        paperAdapter = new BuyBookAdapter(paperList);
        paperAdapter.setItemClickListener(new BuyBookPaperLinkOpener(this));
        paperListView.setAdapter(paperAdapter);


        RecyclerView electronicListView = (RecyclerView) findViewById(R.id.buy_book_electronic_book_link);
        electronicListView.setLayoutManager(new GridMeasureLayoutManager(this,2));
        electronicAdapter = new BuyBookAdapter(electronicList);
        electronicAdapter.setItemClickListener(new BuyBookElectronicLinkOpener(this));
        electronicListView.setAdapter(electronicAdapter);

        showProgress(R.string.text_loading);
        // Both requests run at once and may answer in either order; the request code is what
        // onResult uses to route each response to its list.
        RequestDispatcher.sendRequest(0, BookApi.getReadUrl(bookId), this);
        RequestDispatcher.sendRequest(1, BookApi.getBuyUrl(bookId), this);
    }

    @Override
    public boolean onResult(int requestCode, BaseModel2 response) {
        // A response the base class has already handled ends here, after hiding the progress
        // indicator.
        if (super.onResult(requestCode, response)) {
            dismissProgress();
            return true;
        }

        switch (requestCode) {
            case 0://电子图书链接

                // Every branch calls dismissProgress, so the indicator goes away after whichever
                // request answers first.
                List<BuyBookModel.ListEntity> eList = ((BuyBookModel) response).getList();
                // A null or empty list leaves the grid and its label untouched and only marks this
                // side as empty.
                if (eList == null || eList.isEmpty()) {
                    electronicStatus = 1;
                    showNoDataDialog();
                    dismissProgress();
                    return true;
                }

                for (BuyBookModel.ListEntity listEntity : eList) {
                    // Each logo is turned into a full image URL by BookApi before the adapter
                    // binds it.
                    listEntity.setLogo(BookApi.getBookImageUrl(listEntity.getLogo()));
                }
                // Clearing and refilling in place keeps the list the adapter was built with; a
                // repeated response for the same code replaces rather than appends.
                electronicList.clear();
                electronicList.addAll(eList);
                electronicAdapter.notifyDataSetChanged();
                electronicStatus = 2;
                electronicLabel.setVisibility(View.VISIBLE);
                // With electronicStatus now 2 the dialog condition cannot hold; the call is made
                // on every branch alike.
                showNoDataDialog();
                dismissProgress();
                return true;
            case 1://纸质图书链接

                List<BuyBookModel.ListEntity> pList = ((BuyBookModel) response).getList();
                if (pList == null || pList.isEmpty()) {
                    paperStatus = 1;
                    showNoDataDialog();
                    dismissProgress();
                    return true;
                }

                for (BuyBookModel.ListEntity listEntity : pList) {
                    listEntity.setLogo(BookApi.getBookImageUrl(listEntity.getLogo()));
                }
                paperList.clear();
                paperList.addAll(pList);
                paperStatus = 2;
                paperLabel.setVisibility(View.VISIBLE);
                showNoDataDialog();
                paperAdapter.notifyDataSetChanged();
                dismissProgress();
                return true;
        }
        return false;
    }

    private void showNoDataDialog() {
        // Example: request 0 empty gives e=1, p=0, so nothing shows; if request 1 is then empty
        // too, p=1 and the dialog appears. Once either side reaches 2 the condition can no longer
        // hold for these two requests.
        LSCLog.logDebug("p=" + paperStatus + "  e=" + electronicStatus);
        if (paperStatus == 1 && electronicStatus == 1) {
            SimpleDialog.create(this)
                    .setTitle(R.string.label_tip)
                    .setMessage(R.string.text_no_data)
                    .setPositiveButton(R.string.label_confirm, new BuyBookExitListener(this))
                    .show();
        }
    }
}
