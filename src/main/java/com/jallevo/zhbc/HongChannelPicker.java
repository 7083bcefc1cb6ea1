/*
 * Handles a pick from the channel list: it shows the chosen entry in the given TextView, builds a
 * SpecialChannelApi query from the activity's channelView text, dispatches it with targetActivity
 * as receiver, and then closes the dialog.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.zhbc.api.SpecialChannelApi;
import com.jallevo.zhbc.app.OnItemClickListener;

import java.util.List;

class HongChannelPicker implements OnItemClickListener {

    final HongActivity activity;

    final TextView textView;

    final List items;

    final HongActivity targetActivity;

    final AlertDialog dialog;

    HongChannelPicker(final HongActivity activity,
                      final TextView textView, final List items,
                      final HongActivity targetActivity, final AlertDialog dialog) {

        this.activity = activity;
        this.textView = textView;
        this.items = items;
        this.targetActivity = targetActivity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int which) {

        // setText runs before the request is built, so when textView is the activity's channelView
        // the query carries the new choice; items must hold CharSequence values.
        textView.setText((CharSequence) items.get(which));
        // The request reads the channel name just shown in channelView; results go to
        // targetActivity under request id 0.
        RequestDispatcher.sendRequest(0,
                SpecialChannelApi.getChannelsByName(activity.channelView.getText().toString()),
                targetActivity);
        // The dialog is closed only after the request is dispatched, so an exception while
        // building it leaves the list open.
        dialog.dismiss();
    }
}
