/*
 * Forwards a tap on one ad page to the adapter's page listener, with the position fixed when the
 * page was built; nothing happens while no listener is set.
 */
package com.jallevo.zhbc.adapter;

import android.view.View;

class AdClickListener implements View.OnClickListener {
    final AdBannerAdapter adapter;
    final int position;

    AdClickListener(AdBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.pageClickListener != null) {
            adapter.pageClickListener.onPageClick(position);
        }
    }

}
