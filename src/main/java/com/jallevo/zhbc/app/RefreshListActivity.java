/*
 * Drives a paged list screen. onCreate wires the views, the adapter and ListScrollLoadListener,
 * then calls loadPage(1); each page request returns through onResult, which parses it and either
 * replaces or extends the shared items list before notifying the adapter. A swipe and startRefresh
 * both re-enter through onRefresh, and the scroll listener reads page, hasMore,
 * lastVisiblePosition, layoutManager and adapter directly to request page + 1. The page field is
 * the only link between a request and its result, so onResult treats whatever page was requested
 * last as the one that arrived.
 */
package com.jallevo.zhbc.app;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity twin of RefreshListFragment: a paged list in a SwipeRefreshLayout. Subclasses supply
 * the request for each page (from 1), the parsing and the adapter. The layout must contain R.id.tip,
 * R.id.refresh and R.id.list. Page requests use id 0; subclasses use other ids for their own.
 */
public abstract class RefreshListActivity<M> extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Subclasses handling their own requests in onResult must avoid this id, or their results are
   * parsed as pages.
   */
  private static final int REQUEST_PAGE_LOAD = 0;

  /**
   * Holds every loaded page. Page 1 replaces the contents and later pages are appended.
   */
  private List<M> items = new LinkedList<>();

  private View tipView;
  private SwipeRefreshLayout refreshLayout;
  private RecyclerView recyclerView;

  /**
   * Package-private so ListScrollLoadListener can find the last visible row through it.
   */
  RecyclerView.LayoutManager layoutManager;

  /**
   * Raw type as returned by createAdapter; it is notified after every non-empty page.
   */
  BaseListAdapter adapter;

  /**
   * Written by the scroll listener while scrolling and compared with the item count when scrolling
   * stops.
   */
  int lastVisiblePosition = 0;
  /**
   * Cleared by an empty later page and set again only in onRefresh, so scroll paging stops at the
   * first empty page.
   */
  boolean hasMore = true;
  /**
   * The page last requested, not the last received; it is changed before the request goes out.
   */
  int page = 1;
  private boolean firstLoad = true;

  /**
   * While the list is empty, the refresh layout is gone and cannot be swiped, which is why
   * startRefresh makes it visible before spinning.
   */
  private void setEmptyState(boolean isEmpty) {
    tipView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    refreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
  }

  /**
   * The page is recorded before sending so onResult can tell a first page from a later one. The
   * progress dialog appears only on the very first load.
   */
  final void loadPage(int page) {
    this.page = page;
    if (firstLoad) {
      firstLoad = false;
      showProgress(R.string.text_loading);
    }
    // createRequest receives the same value that onResult later compares with 1.
    RequestDispatcher.sendRequest(REQUEST_PAGE_LOAD, createRequest(this.page), this);
  }

  protected abstract Request createRequest(int page);

  protected abstract List<M> parseResponse(BaseModel2 model);

  protected abstract BaseListAdapter createAdapter();

  /**
   * A subclass returns false to turn off scroll paging; refresh still reloads page 1.
   */
  protected boolean canLoadMore() {
    return true;
  }

  /**
   * Runs after the layout is set and before the list and its adapter are created.
   */
  protected void onListInit() {}

  /**
   * Runs after the list is set up and before the first page is requested.
   */
  protected void onListReady() {}

  protected int getLayoutId() {
    return R.layout.activity_refresh_list;
  }

  protected RecyclerView.LayoutManager createLayoutManager() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    return layoutManager;
  }

  public List<M> getItems() {
    return items;
  }

  /**
   * Shows the spinner and loads page 1 again.
   */
  public void startRefresh() {
    setEmptyState(false);
    refreshLayout.setRefreshing(true);
    onRefresh();
  }

  @Override
  public void onRefresh() {
    // hasMore is reset before sending, so a list that ran out of pages can page again after a
    // refresh.
    hasMore = true;
    loadPage(1);
  }

  @Override
  public boolean onResult(int requestId, BaseModel2 model) {
    // On a null model, both the swipe spinner and the first-load dialog are stopped, since either
    // may be showing.
    if (super.onResult(requestId, model)) {
      refreshLayout.setRefreshing(false);
      dismissProgress();
      return true;
    }

    // Other ids return false so a subclass calling super can handle its own requests.
    switch (requestId) {
      case REQUEST_PAGE_LOAD: {
        List<M> data = parseResponse(model);
        // An empty first page shows the tip view. An empty later page stops paging until
        // onRefresh sets hasMore again.
        if (data == null || data.isEmpty()) {
          if (page == 1) {
            setEmptyState(true);
          } else {
            hasMore = false;
            setEmptyState(false);
          }
        } else {
          if (page == 1) {
            // Clearing only after a non-empty page 1 arrives keeps the old rows when a refresh
            // fails; for example, 10 items plus a page 2 of 10 gives 20, and a refresh returning 5
            // leaves 5.
            items.clear();
          }
          items.addAll(data);
          // A whole-set notify, since page 1 can shrink the list as well as replace it.
          adapter.notifyDataSetChanged();
          setEmptyState(false);
        }
        refreshLayout.setRefreshing(false);
        dismissProgress();
        return true;
      }
      default:
        return false;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    tipView = findViewById(R.id.tip);
    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
    refreshLayout.setOnRefreshListener(this);
    recyclerView = (RecyclerView) findViewById(R.id.list);

    // Subclass state set here is in place before createLayoutManager and createAdapter are called.
    onListInit();

    layoutManager = createLayoutManager();
    recyclerView.setLayoutManager(layoutManager);
    adapter = createAdapter();
    recyclerView.setAdapter(adapter);
    // The listener holds this activity and reads its fields live, so it is registered before any
    // page arrives.
    recyclerView.addOnScrollListener(new ListScrollLoadListener(this));
    RecyclerView.ItemDecoration divider = new com.b.a.p(this).d(R.dimen.item_divider_size)
        .b(R.color.colorDivider)
        .c();
    recyclerView.addItemDecoration(divider);

    onListReady();
    // This first request also shows the progress dialog, because firstLoad is still true.
    loadPage(1);
  }
}
