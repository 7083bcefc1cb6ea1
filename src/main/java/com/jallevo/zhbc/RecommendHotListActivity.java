/*
 * Lists hot recommended books in a refreshable list and opens BookInfoActivity for a tapped book.
 * The overridden hooks split the work: onListReady reads the id extra and sets the title,
 * createRequest builds the request from that id, and parseResponse turns the response into items
 * with cover paths prefixed by the response path. canLoadMore returns false and createRequest
 * ignores its page argument, so each request it builds is the same. A toolbar more button opens a
 * share popup beside it.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.BookListAdapter;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.model.NewBookListModel;

import java.util.List;

public class RecommendHotListActivity extends RefreshListActivity<NewBookListModel.ListEntity> implements OnItemClickListener
{
    private String id;
    ImageButton moreButton;
    private View.OnClickListener moreClickListener = new RecommendHotMenuListener(this);
    ShareMenuPopup popupMenu;

    @Override
    public void onItemClick(int position)
    {
        // position indexes getItems(), the list the adapter is built over, and the book id goes
        // out as the id extra.
        startActivity(new Intent(RecommendHotListActivity.this, BookInfoActivity.class)
                .putExtra("id", getItems().get(position).getBookId()));
    }

    @Override
    protected List<NewBookListModel.ListEntity> parseResponse(BaseModel2 result)
    {
        NewBookListModel model = (NewBookListModel) result;
        List<NewBookListModel.ListEntity> list = model.getList();
        // A null list passes through unchanged; otherwise each cover gets the response's path
        // prefixed, so P/ and c.jpg give P/c.jpg.
        if (list != null)
        {
            // Correct address of cover image.
            for (NewBookListModel.ListEntity entity : list)
            {
                entity.setBookCover(model.getPath() + entity.getBookCover());
            }
        }
        return list;
    }

    @Override
    protected Request createRequest(int page)
    {
        // page is unused; 1 and the id read in onListReady are passed every time, so id is null
        // for any request built before onListReady runs.
        return BookApi.getHotFocusBooks(1, id);
    }

    @Override
    protected void onListReady()
    {
        id = getIntent().getStringExtra("id");
        setTitle(R.string.label_book_hot_recommend);
    }

    @Override
    protected BaseListAdapter createAdapter()
    {
        BookListAdapter adapter = new BookListAdapter(getItems());
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    protected boolean canLoadMore()
    {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        moreButton = (ImageButton) findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        popupMenu = new ShareMenuPopup(this, moreClickListener, 0, 0);
        popupMenu.getContentView().setOnFocusChangeListener(new RecommendHotFocusListener(this));
        popupMenu.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Needs moreButton and popupMenu from onCreateOptionsMenu; a view at x 1000 with a 96-wide,
     * 90-high button puts the popup at x 880 and 67 pixels below the view's top.
     */
    public void popupmenu(View view){
        int[] moreButtonLocation = new int[2];
        view.getLocationOnScreen(moreButtonLocation);
        // Place the popup to the left of and below the more button.
        int[] popupmenuUpLeftCorner = {moreButtonLocation[0] - 72 - moreButton.getWidth()/2, moreButtonLocation[1] + moreButton.getHeight()/2 + moreButton.getHeight()/4};
        popupMenu.showAtLocation(view, Gravity.NO_GRAVITY, popupmenuUpLeftCorner[0], popupmenuUpLeftCorner[1]);
    }
}
