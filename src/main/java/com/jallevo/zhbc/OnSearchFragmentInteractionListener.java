/*
 * Callback that MainFragment's host must implement to receive search requests.
 */
package com.jallevo.zhbc;

public interface OnSearchFragmentInteractionListener {
    public void onSearchRequested(int type);
}
