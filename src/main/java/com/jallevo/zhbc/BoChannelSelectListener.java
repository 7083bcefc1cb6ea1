/*
 * Handles a tap in the channel picker dialog: shows the picked name, resolves it to a channel id
 * on the activity, sends the channel request and closes the dialog. Request code 0 returns its
 * result to callback.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.zhbc.api.SpecialRequests;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.BoModel;

import java.util.List;

class BoChannelSelectListener implements OnItemClickListener {

    final BoActivity activity;
    final TextView channelView;
    /**
     * Entries are shown through a CharSequence cast, so each must be one, and positions index this
     * list.
     */
    final List channelNames;
    final BoActivity callback;
    final AlertDialog dialog;

    BoChannelSelectListener(BoActivity activity, TextView channelView, List channelNames,
                            BoActivity callback, AlertDialog dialog) {
        this.activity = activity;
        this.channelView = channelView;
        this.channelNames = channelNames;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * Shows the chosen name, then maps it back to a schannelid by matching the text of
     * activity.channelText against currentEntry; the first match wins. If none matches, channelId
     * keeps its previous value.
     */
    @Override
    public void onItemClick(int position) {
        channelView.setText((CharSequence) channelNames.get(position));
        // activity.currentEntry must already be loaded; its channel list is the lookup table for
        // the id.
        List<BoModel.ListChannellistEntity> list = activity.currentEntry.getChannellist();
        String channelText = activity.channelText.getText().toString();
        for (int i = 0; i < list.size(); i++) {
            if (channelText.equals(list.get(i).getChannelname())) {
                activity.channelId = list.get(i).getSchannelid();
                break;
            }
        }
        // Sent even when no name matched, in which case it asks for the previous channelId.
        RequestDispatcher.sendRequest(0, SpecialRequests.channelRequest(activity
                .channelId), callback);
        dialog.dismiss();
    }
}
