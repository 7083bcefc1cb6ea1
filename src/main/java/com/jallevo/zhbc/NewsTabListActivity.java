/*
 * Hosts two tabs, press news and book news, inside the tab pager layout with a back button. The
 * titles are listed in the same order as the fragments, so each index names the fragment at that
 * position.
 */
package com.jallevo.zhbc;

import android.support.v4.app.Fragment;

import com.jallevo.zhbc.app.TabPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsTabListActivity extends TabPagerActivity {

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PressNewsListFragment());
        fragments.add(new NewsListFragment());
        return fragments;
    }

    @Override
    protected List<String> createTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.label_news));
        titles.add(getString(R.string.label_book_news));
        return titles;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tab_pager_list;
    }

    @Override
    protected void afterSetup() {
        // The back view is looked up here, so the layout returned by getLayoutResId must contain
        // it.
        findViewById(R.id.back).setOnClickListener(new NewsTabListBackListener(this));
        setTitle(R.string.label_news);
    }
}
