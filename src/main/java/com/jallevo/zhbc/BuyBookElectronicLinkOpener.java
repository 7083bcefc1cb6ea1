/*
 * Opens the address of the tapped electronic purchase entry through an ACTION_VIEW intent started
 * from BuyBookActivity.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;

import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * Same as BuyBookPaperLinkOpener, but it reads activity.electronicList instead of paperList.
 */
class BuyBookElectronicLinkOpener implements OnItemClickListener {
    /**
     * Owner of electronicList, and the Context that starts the intent.
     */
    final BuyBookActivity activity;

    BuyBookElectronicLinkOpener(BuyBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The position must index electronicList, so attach this listener only to the adapter showing
        // that list.
        intent.setData(Uri.parse(activity.electronicList.get(position).getAddress()));
        // Started from BuyBookActivity, the same activity whose list supplied the address.
        activity.startActivity(intent);
    }
}
