/*
 * Three tabs of collected items, with types book, per and report, shown inside TabPagerActivity.
 * createFragments and createTitles must stay in the same order. onPreSetup wires the clear-all and
 * clear-selected buttons, and afterSetup wires the back button. onClick forwards each clear action
 * to every CollectActionListener passed to addListener, in the order they were added.
 */
package com.jallevo.zhbc;

import android.support.v4.app.Fragment;
import android.view.View;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.app.TabPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectTabListActivity extends TabPagerActivity {
    @Override
    protected void onPreSetup() {
        findViewById(R.id.collect_clear_all).setOnClickListener(this);
        findViewById(R.id.collect_clear_select).setOnClickListener(this);
    }

    @Override
    protected List<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MyCollectListFragment.newInstance("book"));
        fragments.add(MyCollectListFragment.newInstance("per"));
        fragments.add(MyCollectListFragment.newInstance("report"));
        return fragments;
    }

    @Override
    protected List<String> createTitles() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.label_book_record));
        titles.add(getString(R.string.label_periodical_record));
        titles.add(getString(R.string.label_book_review));
        return titles;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_collect_tab_pager_list;
    }

    @Override
    protected void afterSetup() {
        findViewById(R.id.back).setOnClickListener(new MyCollectFinishListener(this));
    }

    /**
     * Only grows; nothing is removed. A listener added twice receives each action twice.
     */
    private List<CollectActionListener> listeners = new ArrayList<>();

    public void addListener(CollectActionListener listener) {
        LSCLog.logDebug("addListener");
        listeners.add(listener);
    }

    @Override
    public void onClick(View v) {
        // Base-class click handling runs before the two clear buttons are checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.collect_clear_all:
                // The list is never null because it is set at declaration, so this guard always
                // passes. An empty list simply does nothing.
                if(listeners!=null){
                    for (CollectActionListener listener:listeners) {
                        listener.deleteAll();
                    }
                }
                break;
            case R.id.collect_clear_select:
                LSCLog.logDebug("collect_clear_select");
                if(listeners!=null){
                    LSCLog.logDebug("delete");

                    for (CollectActionListener listener:listeners) {
                        listener.deleteChecked();
                    }
                }
                break;
        }
    }
}
