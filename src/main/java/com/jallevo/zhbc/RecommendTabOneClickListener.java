/*
 * Click handler for the first of the four tabs in RecommendListActivity. It sends the AD_First
 * sales-ranking request with request code 0 through RequestDispatcher, passing the activity along.
 * It then recolors the tabs so the first uses the primary text color and the other three the light
 * color.
 */
package com.jallevo.zhbc;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.zhbc.api.AdRequests;

class RecommendTabOneClickListener implements View.OnClickListener {

    final RecommendListActivity activity;
    final TextView tabFirst;
    final TextView tabSecond;
    final TextView tabThird;
    final TextView tabFourth;

    RecommendTabOneClickListener(
            RecommendListActivity activity,
            TextView tabFirst,
            TextView tabSecond,
            TextView tabThird,
            TextView tabFourth) {

        this.activity = activity;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabFourth = tabFourth;
    }

    @Override
    public void onClick(View v) {
        RequestDispatcher.sendRequest(0,
                AdRequests.salesRankingRequest("AD_First"), activity);

        // All four colors are set on every click, so the highlight is right no matter which tab
        // was active before.
        tabFirst.setTextColor(activity.getResources().getColor(R.color.colorTextPrimary));
        tabSecond.setTextColor(activity.getResources().getColor(R.color.colorPrimaryTextLight));
        tabThird.setTextColor(activity.getResources().getColor(R.color.colorPrimaryTextLight));
        tabFourth.setTextColor(activity.getResources().getColor(R.color.colorPrimaryTextLight));
    }

}
