/*
 * Generic list adapter in which onCreateViewHolder inflates the row layout chosen per view type
 * and hands the view to createHolder, and onBindViewHolder forwards to bindHolder, so subclasses
 * supply only the layout, the holder and the binding.
 */
package com.jallevo.zhbc.app;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView adapter whose rows are inflated from getItemLayoutId. Subclasses override
 * createHolder and bindHolder.
 */
public abstract class BaseListAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<H> {

  /**
   * Called once per created row with the type RecyclerView asks for, so different view types can
   * use different layouts.
   */
  protected abstract int getItemLayoutId(int viewType);

  @Override
  public H onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(getItemLayoutId(viewType), parent, false);
    return createHolder(view);
  }

  /**
   * The unchecked cast holds only when H is BaseViewHolder itself; an adapter with its own holder
   * type must override this.
   */
  @SuppressWarnings("unchecked")
  protected H createHolder(View view) {
    return (H) new BaseViewHolder(view, null);
  }

  @Override
  public void onBindViewHolder(H holder, int position) {
    bindHolder(holder, position);
  }

  /**
   * Empty by default, so rows show their inflated layout unchanged.
   */
  protected void bindHolder(H holder, int position) {
  }
}
