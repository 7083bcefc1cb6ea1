/*
 * Hosts the five bottom tabs. A click on a radio button goes through onClick to selectTab, which
 * builds a new fragment for that tab number. showTab then checks the button, shows the title bar
 * only for tab 4 and replaces the container's fragment. Search, keyword submission and the user
 * page's refresh call back into these same methods, and onNewIntent reselects a tab when the
 * activity is started again. A scan result from onActivityResult sends a book lookup with request
 * id 0, and onResult opens the first found book or shows a no-result toast.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.api.AppRequests;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.model.BookListModel;

import java.util.List;

/**
 * 主页：底部标签 1 首页、2 搜索、3 图书、4 期刊、5 个人中心
 */
public class MainActivity extends BaseActivity implements OnSearchFragmentInteractionListener,
        SearchInteractionListener, UserFragmentListener {

    /** 当前标签，UserFragment 读取 */
    public static int currentTab = 1;

    private RadioGroup tabGroup;
    private View titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        titleBar = findViewById(R.id.main_title_bar);
        tabGroup = (RadioGroup) findViewById(R.id.main_tabs);
        // Every child of the group gets this activity as its click listener, so a tab is
        // recognised by its position, not its view id.
        for (int i = 0; i < tabGroup.getChildCount(); i++) {
            tabGroup.getChildAt(i).setOnClickListener(this);
        }
        // Any type other than "user", including a missing extra, opens the home tab.
        selectTab("user".equals(getIntent().getStringExtra("type")) ? 5 : 1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The "home" menus start this screen again: home, or the user centre with type=user.
        selectTab("user".equals(intent.getStringExtra("type")) ? 5 : 1);
    }

    @Override
    public void onClick(View v) {
        // The tabs are the group's children in the order of their numbers.
        selectTab(tabGroup.indexOfChild(v) + 1);
    }

    /**
     * Numbers outside 2 to 5, e.g. 0 or 6, fall back to 1 and the home fragment, so showTab always
     * gets a valid child index. A new fragment is built on every call, so reselecting a tab starts
     * it fresh.
     */
    void selectTab(int tab) {
        Fragment fragment;
        switch (tab) {
            case 2:
                fragment = new SearchFragment();
                break;
            case 3:
                fragment = BookListFragment.newInstance(false, null);
                break;
            case 4:
                fragment = new PeriodicalListFragment();
                break;
            case 5:
                fragment = new UserFragment();
                break;
            default:
                tab = 1;
                fragment = new MainFragment();
                break;
        }
        showTab(tab, fragment);
    }

    private void showTab(int tab, Fragment fragment) {
        // currentTab is static, so it is shared across instances and keeps its value after this
        // activity ends.
        currentTab = tab;
        ((RadioButton) tabGroup.getChildAt(tab - 1)).setChecked(true);
        // Only the periodical list uses the host's title bar; the other pages draw their own.
        titleBar.setVisibility(tab == 4 ? View.VISIBLE : View.GONE);
        // The replace is not added to the back stack, so Back leaves the activity rather than
        // stepping through earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public void onSearchRequested(int type) {
        // type is taken directly as a tab number, with the same fallback to 1.
        selectTab(type);
    }

    @Override
    public void submitKeyword(String keyword) {
        // Bypasses selectTab so that the keyword reaches a filtered book list while tab 3 shows as
        // checked.
        showTab(3, BookListFragment.newInstance(true, keyword));
    }

    @Override
    public void onRefreshRequested() {
        // Login was left without signing in: back to the home page.
        selectTab(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragments' own requests (UserFragment's login) are handed on by the base class.
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult gives null for request codes that are not the scanner's, and a
        // cancelled scan has null contents, so only a real scan sends request 0.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            showProgress(R.string.text_loading);
            RequestDispatcher.sendRequest(0, AppRequests.scanBookRequest(result.getContents()), this);
        }
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 model) {
        if (super.onResult(requestId, model)) {
            dismissProgress();
            return true;
        }
        // Only request 0, the scan lookup, is handled here; other ids return false.
        if (requestId != 0) {
            return false;
        }
        dismissProgress();
        List<BookListModel.ListEntity> list = ((BookListModel) model).getList();
        if (list == null || list.isEmpty()) {
            ToastUtils.show(this, R.string.text_no_result);
        } else {
            // Only the first matching book is opened, with its id in the "id" extra.
            startActivity(new Intent(this, BookInfoActivity.class).putExtra("id", list.get(0).getBookId()));
        }
        return true;
    }
}
