/*
 * Two tabs of the user's comments, book then per, with titles in the same order. The type extra
 * read in onPreSetup decides which tab opens first.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jallevo.zhbc.app.TabPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCommentTabListActivity extends TabPagerActivity {

    /**
     * Never null: a missing intent keeps "", and a missing extra is reset to "", so equals in
     * getInitialTabIndex never sees null.
     */
    private String type = "";

    @Override
    protected void onPreSetup() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            if (type == null) {
                type = "";
            }
        }

    }

    @Override
    protected List<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Both fragments get an empty second argument, and their order must match createTitles.
        fragments.add(CommentBookListFragment.newInstance("book", ""));
        fragments.add(CommentBookListFragment.newInstance("per", ""));
        return fragments;
    }

    @Override
    protected List<String> createTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.label_book_comment));
        titles.add(getString(R.string.label_periodical_comment));
        return titles;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tab_pager_list;
    }

    @Override
    protected void afterSetup() {
        findViewById(R.id.back).setOnClickListener(new MyCommentFinishListener(this));
        setTitle(R.string.label_user_my_comment);
    }

    @Override
    protected int getInitialTabIndex(){
        // "per" opens index 1. Any other type, including "", keeps the base-class default.
        return type.equals("per") ? 1 : super.getInitialTabIndex();

    }

}
