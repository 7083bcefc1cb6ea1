/*
 * Base fragment for a paged, pull-to-refresh RecyclerView list. A subclass supplies buildRequest
 * for a page number, parseResponse to turn a reply into items, and createAdapter. This class sends
 * page requests, merges results into the items list and switches between the list and the tip
 * view. Page 1 loads after view creation when isAutoLoad is true and again on each swipe refresh.
 * ScrollLoadListener requests later pages by reading and writing the package-private page,
 * hasMore, lastVisiblePosition, adapter and layoutManager fields.
 */
package com.jallevo.zhbc.app;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.R;

import java.util.LinkedList;
import java.util.List;

public abstract class RefreshListFragment<M> extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Page loads are sent under this id and matched in onResult; any other id falls to the default
   * branch.
   */
  private static final int REQUEST_PAGE_LOAD = 0;

  /**
   * Accumulates every page loaded so far: page 1 replaces it and later pages append. getItems
   * returns this same list, not a copy.
   */
  private List<M> items = new LinkedList<>();

  private View tipView;
  private SwipeRefreshLayout refreshLayout;
  private RecyclerView recyclerView;

  RecyclerView.LayoutManager layoutManager;

  BaseListAdapter adapter;

  int lastVisiblePosition = 0;
  /**
   * Cleared when a later page comes back empty and set again by onRefresh. While it is false,
   * reaching the end of the list requests nothing.
   */
  boolean hasMore = true;
  /**
   * Holds the page last requested, not the last one received; ScrollLoadListener asks for page +
   * 1.
   */
  int page = 1;
  /**
   * Ensures the blocking progress appears only on the first loadPage call.
   */
  private boolean firstLoad = true;

  /**
   * Shows the tip view and hides the refresh layout when the list is empty, and does the reverse
   * otherwise, so the two are never visible together.
   */
  private void setEmptyState(boolean isEmpty) {
    tipView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    refreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
  }

  /**
   * page is stored before the request goes out, because onResult judges the reply by this value.
   */
  final void loadPage(int page) {
    this.page = page;
    if (firstLoad){
      firstLoad = false;
      showProgress(R.string.text_loading);
    }
    RequestDispatcher.sendRequest(REQUEST_PAGE_LOAD, buildRequest(this.page), this);
  }

  protected abstract List<M> parseResponse(BaseModel2 model2);

  protected void onViewReady(View parent, Bundle state){}

  @Override
  public boolean onResult(int requestId, BaseModel2 model) {
    boolean result = true;
    // When the base class handles the result itself, only the progress is dismissed and the list
    // is left untouched.
    if (super.onResult(requestId, model)) {
      dismissProgress();
      return true;
    }

    switch (requestId) {
      case REQUEST_PAGE_LOAD: {
        List<M> data = parseResponse(model);
        // Null or empty data on page 1 means there is nothing to show, so the tip replaces the
        // list. On a later page it means the end, so paging stops but the list stays. For example,
        // if pages 1 and 2 return items and page 3 returns none, hasMore turns false and both
        // pages remain.
        if (data == null || data.isEmpty()) {
          if (page == 1) {
            setEmptyState(true);
          } else {
            hasMore = false;
            setEmptyState(false);
          }
        } else {
          // Clearing on page 1 makes a refresh replace the list instead of appending duplicates.
          if (page == 1) {
            items.clear();
          }
          items.addAll(data);
          adapter.notifyDataSetChanged();
          setEmptyState(false);
        }
        // Runs after both branches, so the swipe spinner and the progress stop after every page
        // reply.
        refreshLayout.setRefreshing(false);
        dismissProgress();
      }
      break;

      default: {
        result = false;
      }
    }
    return result;
  }

  protected abstract Request buildRequest(int page);

  protected abstract BaseListAdapter createAdapter();

  protected RecyclerView.LayoutManager createLayoutManager() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    return layoutManager;
  }

  protected int getLayoutResId() {
    return R.layout.fragment_refresh_list;
  }

  protected boolean isAutoLoad() {
    return true;
  }

  protected boolean isPagingEnabled() {
    return true;
  }

  public List<M> getItems() {
    return items;
  }

  protected void setupList() {
    layoutManager = createLayoutManager();
    recyclerView.setLayoutManager(layoutManager);
    adapter = createAdapter();
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }

  /**
   * Hides the tip first so the spinner can be seen, then takes the same path as a swipe.
   */
  public void refresh() {
    setEmptyState(false);
    refreshLayout.setRefreshing(true);
    onRefresh();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(getLayoutResId(), container, false);
    tipView = v.findViewById(R.id.tip);
    refreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.refresh);
    refreshLayout.setOnRefreshListener(this);
    recyclerView = (RecyclerView)v.findViewById(R.id.list);
    // setupList needs recyclerView, so it must follow the lookups above. The scroll listener then
    // relies on the layoutManager and adapter that setupList creates.
    setupList();
    ScrollLoadListener scrollLoadListener =
        new ScrollLoadListener(this);
    recyclerView.addOnScrollListener(scrollLoadListener);

    RecyclerView.ItemDecoration divider = new com.b.a.p(getContext()).d(R.dimen.item_divider_size)
        .b(R.color.colorDivider)
        .c();
    recyclerView.addItemDecoration(divider);
    return v;
  }

  @Override
  public void onRefresh() {
    // Re-enables paging before loading page 1, since an earlier empty page may have switched it
    // off.
    hasMore = true;
    loadPage(1);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    onViewReady(view, savedInstanceState);

    // Runs after onViewReady, so a subclass can prepare state first, while the views from
    // onCreateView already exist.
    if (isAutoLoad()) {
      loadPage(1);
    }
  }
}
