package com.jallevo.zhbc.app;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView adapter whose rows are inflated from getItemLayoutId. Subclasses override one of
 * the holder hooks (newHolder, createHolder, newViewHolder) and one of the bind hooks (bindHolder,
 * bindItemHolder, onBindItem, bindItem); each hook hands on to the next, so any of them works.
 */
public abstract class BaseListAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<H> {

  protected abstract int getItemLayoutId(int viewType);

  @Override
  public H onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(getItemLayoutId(viewType), parent, false);
    return newHolder(view);
  }

  protected H newHolder(View view) {
    return createHolder(view);
  }

  protected H createHolder(View view) {
    return newViewHolder(view);
  }

  @SuppressWarnings("unchecked")
  protected H newViewHolder(View view) {
    return (H) new BaseViewHolder(view, null);
  }

  @Override
  public void onBindViewHolder(H holder, int position) {
    bindHolder(holder, position);
  }

  protected void bindHolder(H holder, int position) {
    bindItemHolder(holder, position);
  }

  protected void bindItemHolder(H holder, int position) {
    onBindItem(holder, position);
  }

  protected void onBindItem(H holder, int position) {
    bindItem(holder, position);
  }

  protected void bindItem(H holder, int position) {
  }
}
