/*
 * Base activity for a ViewPager with a tab strip. onCreate sets the layout, then runs onPreSetup,
 * the tab setup and afterSetup, in that order. Subclasses supply the fragments and titles, and may
 * override the layout and the initial tab index. Any layout used must contain views with the ids
 * pager and tab. Both lists go to one adapter, so they are expected to line up one to one.
 */
package com.jallevo.zhbc.app;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.jallevo.zhbc.R;
import com.jallevo.zhbc.adapter.FragmentTitlePagerAdapter;

import java.util.List;

public abstract class TabPagerActivity extends BaseActivity {
  private ViewPager viewPager;
  private TabLayout tabLayout;

  private void setupTabs() {
    List<Fragment> fragments = createFragments();
    List<String> titles = createTitles();
    FragmentTitlePagerAdapter adapter =
        new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments,
            titles);

    viewPager = (ViewPager)findViewById(R.id.pager);
    viewPager.setAdapter(adapter);
    // Keeps up to three pages on each side alive, so with four tabs no fragment is destroyed while
    // switching between them.
    viewPager.setOffscreenPageLimit(3);

    tabLayout = (TabLayout)findViewById(R.id.tab);
    tabLayout.setTabMode(TabLayout.MODE_FIXED);
    //TabLayout.MODE_FIXED 能让各个Tab均分屏幕
    //TabLayout.MODE_SCROLLABLE 则Tab按照文字内容进行宽度的分配且能进行滑动
    for(String title : titles) {
      tabLayout.addTab(tabLayout.newTab().setText(title));
    }
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.setTabsFromPagerAdapter(adapter);

    // getTabAt returns null for an index outside the tabs, in which case the current selection is
    // left as it is.
    TabLayout.Tab initialTab = tabLayout.getTabAt(getInitialTabIndex());
    if (initialTab != null) {
      initialTab.select();
    }
  }

  protected void onPreSetup() {}

  protected abstract List<Fragment> createFragments();

  protected abstract List<String> createTitles();

  @LayoutRes
  protected int getLayoutResId() {
    return R.layout.activity_tab_pager;
  }

  protected void afterSetup() {}

  protected int getInitialTabIndex() {
    return 0;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(getLayoutResId());
    // Runs after setContentView, so a subclass can already find views, but before the pager and
    // tabs are wired.
    onPreSetup();
    setupTabs();
    afterSetup();
  }
}
