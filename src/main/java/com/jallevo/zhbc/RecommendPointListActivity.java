/*
 * Shows a paged list of books filtered by a category id, using an image adapter and its own
 * layout. The toolbar menu button opens CategoryActivity with request code 0. The "id" it returns
 * replaces categoryId and starts a refresh, so the next createRequest asks for that category.
 * Tapping a book opens BookInfoActivity with that entry's bookId.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.BookImageListAdapter;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.model.BookListModel;

import java.util.List;

public class RecommendPointListActivity extends RefreshListActivity<BookListModel.ListEntity>
        implements OnItemClickListener {

    /**
     * Empty until a category is picked, so the first load requests the listing with an empty
     * category id.
     */
    private String categoryId = "";

    @Override
    protected List<BookListModel.ListEntity> parseResponse(BaseModel2 baseModel) {
        BookListModel bookListModel = (BookListModel) baseModel;
        List<BookListModel.ListEntity> listEntity = bookListModel.getList();
        // Each cover is prefixed with the response path, e.g. "/img/" and "5.png" give
        // "/img/5.png". A null list is returned unchanged.
        if (listEntity != null) {
            String path = bookListModel.getPath();
            for (BookListModel.ListEntity item : listEntity) {
                item.setBookCover(path + item.getBookCover());
            }
        }
        return listEntity;
    }

    @Override
    protected Request createRequest(int page) {
        return BookApi.getBookListByCategory(page, categoryId);
    }

    @Override
    public void onClick(View v) {
        // The menu button and the back image both route here from onListReady; every other id is
        // ignored.
        switch (v.getId()) {
            case R.id.toolbar_menu:
                startActivityForResult(new Intent(this, CategoryActivity.class), 0);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onListReady() {
        // Wires the two toolbar views from activity_recommend_point_list to onClick above.
        findViewById(R.id.toolbar_menu).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        BookImageListAdapter adapter = new BookImageListAdapter(getItems());
        adapter.setItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, BookInfoActivity.class);
        intent.putExtra("id", getItems().get(position).getBookId());
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_point_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only a confirmed pick changes the category and refreshes; a cancelled one keeps
                // the current list.
                if (resultCode == RESULT_OK) {
                    categoryId = data.getStringExtra("id");
                    startRefresh();
                }
                break;
            default:
                break;
        }
    }
}
