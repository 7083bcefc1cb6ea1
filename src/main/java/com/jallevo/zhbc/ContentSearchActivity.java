/*
 * Shows the contents of one issue that match a keyword, both as a refreshable result list and as a
 * suggestion dropdown under the search box. The issue id comes from the "id" intent extra. Tapping
 * the done button runs startRefresh, which builds its request through createRequest; parseResponse
 * then turns the reply into the list rows. Replies with request id 1 instead refill the suggestion
 * list shared with the dropdown adapter. Tapping a row opens either an external URL or the in-app
 * detail screen.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.IssueContentSearchAdapter;
import com.jallevo.zhbc.adapter.IssueSearchSuggestAdapter;
import com.jallevo.zhbc.api.PeriodicalApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.model.IssueContentSearchListModel;

import java.util.ArrayList;
import java.util.List;

public class ContentSearchActivity extends RefreshListActivity<IssueContentSearchListModel.ListEntity> implements OnItemClickListener {

    /**
     * Sent unchanged as the search term with every request; starts empty.
     */
    String keyword = "";
    /**
     * Backs the dropdown adapter, so it is cleared and refilled in place and never replaced with a
     * new list.
     */
    private List<IssueContentSearchListModel.ListEntity> results = new ArrayList<>();
    private IssueSearchSuggestAdapter resultAdapter;
    String issueId;

    @Override
    protected List<IssueContentSearchListModel.ListEntity> parseResponse(BaseModel2 model) {
        // The cast assumes the reply to searchAllIssueContent is an IssueContentSearchListModel;
        // its list becomes the rows shown.
        IssueContentSearchListModel resultModel = (IssueContentSearchListModel) model;
        return resultModel.getList();
    }

    @Override
    public void onItemClick(int position) {
        IssueContentSearchListModel.ListEntity item = getItems().get(position);
        // Rows whose catalog type is "on" open their URL with ACTION_VIEW; all other rows open
        // NewsDetailActivity by catalog id with type "per".
        if (item.getCatalogType().equals("on")) {
            // An empty URL makes the tap do nothing rather than fire an intent with no target.
            if (item.getUrl().isEmpty()) return;
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(item.getUrl())));
        } else {
            // Content only gates the tap here and is not passed on; the detail screen gets just
            // the id and the type.
            if (item.getContent().isEmpty()) return;
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("id", item.getPeriodicalCatalogId());
            intent.putExtra("type", "per");
            startActivity(intent);
        }
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 model) {
        // The base class gets the first chance at each reply; when it consumes one, progress is
        // still dismissed here.
        if (super.onResult(requestId, model)) {
            dismissProgress();
            return true;
        }

        boolean result = true;
        switch (requestId) {
            case 1:
                IssueContentSearchListModel resultModel = (IssueContentSearchListModel) model;
                // Clearing first means a null or empty reply leaves the dropdown empty rather than
                // showing stale suggestions.
                results.clear();
                List<IssueContentSearchListModel.ListEntity> newResults = resultModel.getList();
                if (newResults != null && !newResults.isEmpty()) {
                    results.addAll(newResults);
                }
                resultAdapter.notifyDataSetChanged();
                dismissProgress();
                break;
            default:
                result = false;
        }

        return result;
    }

    @Override
    protected Request createRequest(int page) {
        // page is ignored, so every request uses the current issueId and keyword.
        return PeriodicalApi.searchAllIssueContent(issueId, keyword);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        IssueContentSearchAdapter adapter = new IssueContentSearchAdapter(getItems());
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    protected boolean canLoadMore() {
        // One request returns the whole result, since createRequest ignores the page, so paging is
        // turned off.
        return false;
    }

    @Override
    protected void onListInit() {
        issueId = getIntent().getStringExtra("id");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.toolbar_search_done).setOnClickListener(this);
        findViewById(R.id.scroll_view);
        AutoCompleteTextView vSearchInput = (AutoCompleteTextView) findViewById(R.id.toolbar_search_input);
        vSearchInput.addTextChangedListener(new ContentSearchTextWatcher(this));

        resultAdapter = new IssueSearchSuggestAdapter(results);
        vSearchInput.setAdapter(resultAdapter);
        vSearchInput.setOnItemClickListener(new ContentSearchItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_search_done:
                // Reruns createRequest with the current issueId and keyword.
                startRefresh();
                break;
        }
    }
}
