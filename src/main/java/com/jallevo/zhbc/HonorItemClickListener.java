/*
 * Opens HonorContentsActivity for the tapped row of the honor list, passing type "contents" and
 * the row position as extras.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class HonorItemClickListener implements OnItemClickListener {

    /**
     * The Context that starts HonorContentsActivity.
     */
    final HonorActivity activity;

    HonorItemClickListener(final HonorActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {

        // Only type and the clicked position are passed; no channel or year goes with them.
        Intent intent = new Intent(activity, HonorContentsActivity.class);
        intent.putExtra("type", "contents");
        intent.putExtra("position", position);
        // position is put as an int extra, so it must be read back with getIntExtra under the key
        // "position".
        activity.startActivity(intent);
    }
}
