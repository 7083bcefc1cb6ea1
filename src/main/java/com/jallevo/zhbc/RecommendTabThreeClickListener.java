/*
 * Click handler for the third ad tab. A click sends one sales-ranking request whose reply goes to
 * the activity, and then recolors all four tab labels so that only the third one is highlighted.
 * It keeps no state of its own, so clicking again gives the same result.
 */
package com.jallevo.zhbc;

import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.zhbc.api.AdRequests;

/**
 * Selects the third ad tab. It requests that tab's sales ranking and highlights only the third
 * label.
 */
class RecommendTabThreeClickListener implements View.OnClickListener {

    /**
     * Used both as the callback for the request and as the source of the color resources.
     */
    final RecommendListActivity activity;

    /**
     * The four labels in tab order. Every click recolors all four, so a label highlighted earlier
     * is reset here.
     */
    final TextView firstTabView;
    final TextView secondTabView;
    final TextView thirdTabView;
    final TextView fourthTabView;

    RecommendTabThreeClickListener(RecommendListActivity activity,
                            TextView firstTabView,
                            TextView secondTabView,
                            TextView thirdTabView,
                            TextView fourthTabView
    ) {
        this.activity = activity;
        this.firstTabView = firstTabView;
        this.secondTabView = secondTabView;
        this.thirdTabView = thirdTabView;
        this.fourthTabView = fourthTabView;
    }

    @Override
    public void onClick(View v) {
        // The 0 is the request id handed back with the result. The activity receives the reply as
        // its callback.
        RequestDispatcher.sendRequest(
                0,
                AdRequests.salesRankingRequest("AD_Third"),
                activity
        );

        // Exactly one tab gets colorTextPrimary and the other three get colorPrimaryTextLight.
        // Keep this in step with the other tab listeners.
        firstTabView.setTextColor(activity.getResources().getColor(R.color.colorPrimaryTextLight));
        secondTabView.setTextColor(activity.getResources().getColor(R.color.colorPrimaryTextLight));
        thirdTabView.setTextColor(activity.getResources().getColor(R.color.colorTextPrimary));
        fourthTabView.setTextColor(activity.getResources().getColor(R.color.colorPrimaryTextLight));
    }
}
