/*
 * Click handler for the second of the four tabs in RecommendListActivity. It dispatches the
 * AD_Second sales-ranking request with request code 0, handing the activity to RequestDispatcher.
 * It then highlights the second tab in the primary text color and sets the other three to the
 * light color.
 */
package com.jallevo.zhbc;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.zhbc.api.AdRequests;

class RecommendTabTwoClickListener implements View.OnClickListener {

    final RecommendListActivity activity;
    final TextView tabFirst;
    final TextView tabSecond;
    final TextView tabThird;
    final TextView tabFourth;

    RecommendTabTwoClickListener(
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
                AdRequests.salesRankingRequest("AD_Second"), activity);

        // Setting every tab each time keeps exactly one tab highlighted, whichever tab was
        // selected before.
        tabFirst.setTextColor(activity.getResources().getColor(R.color.colorPrimaryTextLight));
        tabSecond.setTextColor(activity.getResources().getColor(R.color.colorTextPrimary));
        tabThird.setTextColor(activity.getResources().getColor(R.color.colorPrimaryTextLight));
        tabFourth.setTextColor(activity.getResources().getColor(R.color.colorPrimaryTextLight));
    }

}
