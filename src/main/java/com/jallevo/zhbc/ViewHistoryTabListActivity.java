/*
 * Viewing history screen built on TabPagerActivity. It supplies two ViewHistoryFragment pages, for
 * "book" and "per", their titles in the same order, the layout to inflate, and after setup a back
 * handler and the screen title.
 */
package com.jallevo.zhbc;

import android.support.v4.app.Fragment;

import com.jallevo.zhbc.app.TabPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewHistoryTabListActivity extends TabPagerActivity {

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ViewHistoryFragment.newInstance("book"));
        fragmentList.add(ViewHistoryFragment.newInstance("per"));
        return fragmentList;
    }

    @Override
    protected List<String> createTitles() {
        // Titles follow the fragment order: the book record comes first and the periodical record
        // second.
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.label_book_record));
        strings.add(getString(R.string.label_periodical_record));
        return strings;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tab_pager_list;
    }

    @Override
    protected void afterSetup() {
        findViewById(R.id.back).setOnClickListener(new ViewHistoryBackListener(this));
        setTitle(R.string.label_user_view_history);
    }

}
