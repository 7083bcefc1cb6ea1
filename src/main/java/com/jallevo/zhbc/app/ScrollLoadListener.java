/*
 * Requests the next page of a RefreshListFragment when the user stops scrolling at the end of the
 * list. onScrolled records the last visible position, and onScrollStateChanged compares it with
 * the adapter count using the owner's package-private fields.
 */
package com.jallevo.zhbc.app;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.R;

class ScrollLoadListener extends RecyclerView.OnScrollListener{

  final RefreshListFragment owner;

  ScrollLoadListener(RefreshListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // For example, with 20 items and position 19 last visible, 19 + 1 equals 20, so page + 1 is
    // requested once scrolling goes idle.
    if (owner.isPagingEnabled()) {
      //判断是否到底
      if (owner.hasMore && newState == RecyclerView.SCROLL_STATE_IDLE
          && owner.lastVisiblePosition + 1 == owner.adapter.getItemCount()) {
        owner.loadPage(owner.page + 1);
        ToastUtils.show(owner.getContext(), R.string.text_load_more);
      }
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // Other layout managers leave lastVisiblePosition at its previous value.
    if (owner.layoutManager instanceof LinearLayoutManager) {
      owner.lastVisiblePosition = ((LinearLayoutManager)owner.layoutManager).findLastVisibleItemPosition();
      //如果是线性布局则通过上面调用获得最后一个可见条目
    }
  }
}
