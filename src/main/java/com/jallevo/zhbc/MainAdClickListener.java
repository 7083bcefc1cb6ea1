/*
 * Routes a tap on a home-page banner page to a destination chosen by the ad's description: an
 * external viewer for web links, or one of the app's book, periodical, news or review screens. It
 * reads the ad entry from the fragment's ads list by page position, so positions must match that
 * list's order.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;

import com.jallevo.zhbc.adapter.OnAdPageClickListener;
import com.jallevo.zhbc.model.AdListModel;

class MainAdClickListener implements OnAdPageClickListener {

    final MainFragment fragment;

    MainAdClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageClick(int position) {
        AdListModel.ListEntity listEntity = fragment.ads.get(position);
        // A description that matches none of the five cases falls through the switch, and the tap
        // does nothing. In every case except "url", the url field carries an id rather than a web
        // address.
        switch (listEntity.getDescription()) {
            case "url": {
                // ACTION_VIEW with the parsed address hands the link to whichever app on the
                // device handles that URI.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                fragment.startActivity(intent.setData(Uri.parse(listEntity.getUrl())));
                break;
            }
            case "book": {
                Intent intent = new Intent(fragment.getContext(), BookInfoActivity.class);
                intent.putExtra("id", listEntity.getUrl());
                fragment.startActivity(intent);
                break;
            }
            case "per": {
                Intent intent = new Intent(fragment.getContext(), PeriodicalInfoActivity.class);
                intent.putExtra("id", listEntity.getUrl());
                fragment.startActivity(intent);
                break;
            }
            case "news": {
                Intent intent = new Intent(fragment.getContext(), NewsDetailActivity.class);
                intent.putExtra("id", listEntity.getUrl());
                fragment.startActivity(intent);
                break;
            }
            case "report": {
                Intent intent = new Intent(fragment.getContext(), BookReviewDetailActivity.class);
                intent.putExtra("id", listEntity.getUrl());
                fragment.startActivity(intent);
                break;
            }
        }
    }
}
