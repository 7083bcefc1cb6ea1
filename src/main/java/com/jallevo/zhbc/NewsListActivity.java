/*
 * Shows the news list for one category from the "id" extra in a refreshable list whose rows open
 * NewsDetailActivity. The base list activity calls the hooks here: onListInit reads the category,
 * createRequest builds the fetch, parseResponse pulls out the entries and createAdapter binds
 * them. Paging is off, so a single request loads everything. The toolbar also gets a "more" button
 * with a popup menu placed by popupmenu.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.NewsListAdapter;
import com.jallevo.zhbc.api.PeriodicalApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.model.NewsListModel;

import java.util.List;

public class NewsListActivity extends RefreshListActivity<NewsListModel.ListEntity> implements OnItemClickListener {
    ShareMenuPopup moreMenu;
    ImageButton moreButton;
    private String categoryId;
    private View.OnClickListener popupItemListener = new NewsListMenuListener(this);
    @Override
    protected List<NewsListModel.ListEntity> parseResponse(BaseModel2 response) {
        // Returns the model's list as is, including null or empty results.
        return ((NewsListModel) response).getList();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("id", getItems().get(position).getNewsId());
        startActivity(intent);
    }

    @Override
    protected Request createRequest(int pageNumber) {
        return PeriodicalApi.getPeriodicalNews(categoryId);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        NewsListAdapter adapter = new NewsListAdapter(getItems());
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    protected void onListInit() {
        // categoryId is read here and used by createRequest.
        categoryId = getIntent().getStringExtra("id");
        setTitle(R.string.label_issue_news);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        moreButton = (ImageButton) findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        moreMenu = new ShareMenuPopup(this, popupItemListener, 0, 0);
        moreMenu.getContentView().setOnFocusChangeListener(new NewsListFocusListener(this));
        moreMenu.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Uses the same offsets as NewsDetailActivity.popupmenu: 72 px left of the view minus half the
     * button width, and three quarters of the button height down.
     */
    public void popupmenu(View view)
    {


        int[] location = new int[2];

        view.getLocationOnScreen(location);
        int[] loc = new int[]{location[0]-72-moreButton.getWidth()/2, location[1]+moreButton.getHeight()/2+moreButton.getHeight()/4};

        moreMenu.showAtLocation(view, Gravity.NO_GRAVITY, loc[0], loc[1]);

    }



}
