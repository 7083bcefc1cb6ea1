/*
 * Turns a tap on a paper purchase entry into an ACTION_VIEW intent for that entry's address.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;

import com.jallevo.zhbc.app.OnItemClickListener;

/**
 * Opens the address of the tapped entry in activity.paperList through whichever app handles
 * ACTION_VIEW for it.
 */
class BuyBookPaperLinkOpener implements OnItemClickListener {
    /**
     * Owner of paperList, and the Context used to start the intent.
     */
    final BuyBookActivity activity;

    BuyBookPaperLinkOpener(BuyBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The position must index paperList, the list this listener was set on.
        intent.setData(Uri.parse(activity.paperList.get(position).getAddress()));
        // The intent carries only the parsed address as its data, with no type or package set.
        activity.startActivity(intent);
    }
}
