/*
 * Holder that makes itself the click listener of its whole row and reports the row's current
 * layout position to an OnItemClickListener.
 */
package com.jallevo.zhbc.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder that reports a click on its row to the listener with the row's position. A null
 * listener leaves clicks unreported.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  private final OnItemClickListener listener;

  public BaseViewHolder(View itemView, OnItemClickListener listener) {
    super(itemView);
    this.listener = listener;
    itemView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (listener != null) {
      // The layout position is read at click time, so it reflects inserts and removals since
      // binding.
      listener.onItemClick(getLayoutPosition());
    }
  }
}
