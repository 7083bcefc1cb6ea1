/*
 * Issue list click handler for PeriodicalInfoActivity. It looks up the clicked issue in
 * activity.issues and opens IssueInfoActivity, passing that issue's periodical content id as the
 * id extra.
 */
package com.jallevo.zhbc;

import android.content.Intent;

import com.jallevo.zhbc.app.OnItemClickListener;

class PeriodicalInfoIssueListener implements OnItemClickListener {

    final PeriodicalInfoActivity activity;

    PeriodicalInfoIssueListener(PeriodicalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, IssueInfoActivity.class);
        intent.putExtra("id", activity.issues.get(position).getPeriodicalContentId());
        activity.startActivity(intent);
    }

}
