/*
 * Callback that BaseViewHolder invokes with the clicked row's layout position.
 */
package com.jallevo.zhbc.app;

/**
 * Receives the position of a clicked list row.
 */
public interface OnItemClickListener {
  void onItemClick(int position);
}
