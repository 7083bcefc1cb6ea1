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
class ChannelPickerListener implements OnItemClickListener {

    final SongActivity activity;

    final TextView view;

    final List list;

    final SongActivity callbackActivity;

    final AlertDialog dialog;

    ChannelPickerListener(SongActivity activity,
                          TextView view,
                          List list,
                          SongActivity callbackActivity,
                          AlertDialog dialog
    ) {
        this.activity = activity;
        this.view = view;
        this.list = list;
        this.callbackActivity = callbackActivity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        // List holds the display names. The cast requires every entry to be a CharSequence.
        view.setText((CharSequence) list.get(position));
        List<SongModel.ListChannellistEntity> entities = activity.songEntity.getChannellist();
        // The lookup reads channelNameView. It sees the new name only when view is that same
        // TextView.
        String name = activity.channelNameView.getText().toString();
        // The first channel with a matching name wins. If none matches, placeholder keeps its
        // previous value and that channel is requested again.
        for (int i = 0; i < entities.size(); i++) {
            if (name.equals(entities.get(i).getChannelname())) {
                activity.placeholder = entities.get(i).getSchannelid();
                break;
            }
        }
        // The request uses id 0 and the reply goes to callbackActivity.
        RequestDispatcher.sendRequest(
                0,
                SongApi.getSongList(activity.placeholder),
                callbackActivity
        );
        dialog.dismiss();
    }
}
