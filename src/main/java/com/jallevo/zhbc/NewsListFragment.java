/*
 * Paged list of book news: each page comes from NewsApi.getBookNews and is shown unchanged through
 * NewsListAdapter, with this fragment as its click handler.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.NewsListAdapter;
import com.jallevo.zhbc.api.NewsApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListFragment;
import com.jallevo.zhbc.model.NewsListModel;

import java.util.List;

public class NewsListFragment extends RefreshListFragment<NewsListModel.ListEntity>
        implements OnItemClickListener {

    @Override
    protected List<NewsListModel.ListEntity> parseResponse(BaseModel2 out) {
        return ((NewsListModel) out).getList();
    }

    @Override
    public void onItemClick(int position) {
        NewsListModel.ListEntity item = getItems().get(position);
        // When newsCheckComment is 1, reserve1 is parsed as a URI and handed to ACTION_VIEW, so
        // another app opens it. Any other value opens NewsDetailActivity with the news id under
        // "id".
        if (item.getNewsCheckComment() == 1) {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(item.getReserve1())));
        } else {
            Intent intent = new Intent(getContext(), NewsDetailActivity.class);
            intent.putExtra("id", item.getNewsId());
            startActivity(intent);
        }
    }

    @Override
    protected Request buildRequest(int page) {
        return NewsApi.getBookNews(page);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        NewsListAdapter adapter = new NewsListAdapter(getItems());
        adapter.setClickListener(this);
        return adapter;
    }
}
