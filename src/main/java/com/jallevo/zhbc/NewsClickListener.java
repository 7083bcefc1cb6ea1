/*
 * Opens a tapped home-page news item, reading it from the fragment's news list by position. An
 * item whose check-comment flag equals 1 opens its reserve1 value as a URI in an external viewer;
 * any other value opens NewsDetailActivity with the news id.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;

import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.NewsListModel;

class NewsClickListener implements OnItemClickListener {

    final MainFragment fragment;

    NewsClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        NewsListModel.ListEntity listEntity = fragment.news.get(position);
        if (listEntity.getNewsCheckComment() == 1) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            fragment.startActivity(intent.setData(Uri.parse(listEntity.getReserve1())));
        } else {
            Intent intent = new Intent(fragment.getContext(), NewsDetailActivity.class);
            intent.putExtra("id", listEntity.getNewsId());
            fragment.startActivity(intent);
        }
    }
}
