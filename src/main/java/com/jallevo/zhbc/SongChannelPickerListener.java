/*
 * Item listener for the channel picker dialog. On a pick it shows the chosen name and maps that
 * name back to a channel id through the activity's songEntity channel list. It then requests the
 * song list for activity.channelId and closes the dialog. channelId is the state shared with the
 * activity: this listener writes it and the request reads it.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.zhbc.api.SongApi;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.SongModel;

import java.util.List;

/**
 * Applies a channel chosen in the picker dialog and reloads the song list for it.
 */
class SongChannelPickerListener implements OnItemClickListener {

    final SongActivity activity;

    final TextView channelView;

    /**
     * Indexed by the picked position, so it needs an entry for every picker row; a shorter list
     * throws IndexOutOfBoundsException.
     */
    final List channelNames;

    /**
     * Receives the song list reply; onItemClick does not read it for anything else.
     */
    final SongActivity callbackActivity;

    final AlertDialog dialog;

    SongChannelPickerListener(SongActivity activity,
                              TextView channelView,
                              List channelNames,
                              SongActivity callbackActivity,
                              AlertDialog dialog
    ) {
        this.activity = activity;
        this.channelView = channelView;
        this.channelNames = channelNames;
        this.callbackActivity = callbackActivity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        // channelNames holds display names. The cast requires every entry to be a CharSequence.
        channelView.setText((CharSequence) channelNames.get(position));
        // songEntity and its channel list must be non-null, because size is called on the list.
        List<SongModel.ListChannellistEntity> entities = activity.songEntity.getChannellist();
        // The lookup reads channelNameView. It sees the new name only when channelView is that same
        // TextView.
        String name = activity.channelNameView.getText().toString();
        // The first channel with a matching name wins. If none matches, channelId keeps its
        // previous value and that channel is requested again.
        for (int i = 0; i < entities.size(); i++) {
            if (name.equals(entities.get(i).getChannelname())) {
                activity.channelId = entities.get(i).getSchannelid();
                break;
            }
        }
        // The request uses id 0 and the reply goes to callbackActivity.
        RequestDispatcher.sendRequest(
                0,
                SongApi.getSongList(activity.channelId),
                callbackActivity
        );
        // The dialog closes only after the request is sent, so an exception thrown earlier leaves
        // it open.
        dialog.dismiss();
    }
}
