/*
 * Click handler that opens the activity's gameInfo reserve1 string as a URI with ACTION_VIEW,
 * which hands it to whichever app handles that link.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GameListOpenLinkListener implements View.OnClickListener {

    final GameListActivity activity;

    GameListOpenLinkListener(final GameListActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String url = activity.gameInfo.getReserve1();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // If no installed app handles ACTION_VIEW for the parsed URI, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(intent);
    }
}
