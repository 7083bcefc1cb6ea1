/*
 * Runs a live search as the user types. Each text change stores the new text as the activity's
 * keyword and sends request 1, which searches the activity's issue for that keyword, with the
 * activity as the receiver.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.zhbc.api.PeriodicalApi;

class ContentSearchTextWatcher implements TextWatcher {
    final ContentSearchActivity activity;

    ContentSearchTextWatcher(ContentSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires on every edit, including deleting down to an empty string, so one request
        // goes out per change.
        activity.keyword = s.toString();
        RequestDispatcher.sendRequest(1,
                PeriodicalApi.searchSomeIssueContent(activity.issueId, activity.keyword), activity);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
