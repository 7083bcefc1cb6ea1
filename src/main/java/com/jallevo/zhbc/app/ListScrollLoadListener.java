/*
 * Scroll listener that updates the owner's last visible position on every scroll and, once
 * scrolling settles at the end of the list, asks the owner for the next page.
 */
package com.jallevo.zhbc.app;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.R;

/**
 * ScrollLoadListener for RefreshListActivity: asks for the next page when scrolling stops with the
 * last item on screen.
 */
class ListScrollLoadListener extends RecyclerView.OnScrollListener {

  /**
   * The owner's package-private paging fields are read and written directly, with no copies.
   */
  final RefreshListActivity owner;

  ListScrollLoadListener(RefreshListActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // Example: with 20 items and last visible index 19, 19 + 1 equals 20, so page + 1 is
    // requested; while hasMore is false nothing is requested.
    if (owner.canLoadMore() && owner.hasMore && newState == RecyclerView.SCROLL_STATE_IDLE
        && owner.lastVisiblePosition + 1 == owner.adapter.getItemCount()) {
      owner.loadPage(owner.page + 1);
      ToastUtils.show(owner, R.string.text_load_more);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // GridLayoutManager extends LinearLayoutManager, so grids are tracked too; any other manager
    // leaves the value at its last setting, which starts at 0.
    if (owner.layoutManager instanceof LinearLayoutManager) {
      owner.lastVisiblePosition =
          ((LinearLayoutManager) owner.layoutManager).findLastVisibleItemPosition();
    }
  }
}
