/*
 * Supplies the page-specific pieces that RefreshListFragment calls: the request for a page, the
 * list taken out of each reply, and an adapter over the fragment's item list with this fragment as
 * click listener. Taps come back through onItemClick with a position into that list. The entity's
 * newsCheckComment then chooses between an outside link and the detail screen.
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

/**
 * Paged news list fed by NewsApi.getPressNews. Tapping an item opens either an external link or
 * the in-app detail page.
 */
public class PressNewsListFragment extends RefreshListFragment<NewsListModel.ListEntity>
        implements OnItemClickListener {

    @Override
    protected List<NewsListModel.ListEntity> parseResponse(BaseModel2 response) {
        // The reply's list is returned as is, null included, with no filtering.
        return ((NewsListModel) response).getList();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the fragment's item list, which is the same list handed to the adapter
        // in createAdapter.
        NewsListModel.ListEntity entity = getItems().get(position);
        // A newsCheckComment of 1 means reserve1 is parsed as a URI and offered to any app that
        // handles VIEW.
        if (entity.getNewsCheckComment() == 1) {
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse(entity.getReserve1())));
        } else {
            // Any other value opens NewsDetailActivity with the news id in the "id" extra.
            Intent intent = new Intent(getContext(), NewsDetailActivity.class);
            intent.putExtra("id", entity.getNewsId());
            startActivity(intent);
        }
    }

    @Override
    protected Request buildRequest(int page) {
        // The page number goes to NewsApi unchanged.
        return NewsApi.getPressNews(page);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // Wrapping getItems keeps the adapter's positions equal to the indexes that onItemClick
        // reads.
        NewsListAdapter adapter = new NewsListAdapter(getItems());
        adapter.setClickListener(this);
        return adapter;
    }

}
