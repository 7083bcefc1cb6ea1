package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.zhbc.api.OpendayApi;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.model.OpendayModel;

import java.util.List;

class OpendayChannelSelectListener implements OnItemClickListener {

    final OpendayActivity outer;
    final TextView textView;
    final List list;
    final OpendayActivity activity;
    final AlertDialog dialog;

    OpendayChannelSelectListener(OpendayActivity outer, TextView textView, List list,
                                 OpendayActivity activity, AlertDialog dialog) {
        this.outer = outer;
        this.textView = textView;
        this.list = list;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        // The lookup below reads outer.channelText, not the list entry, so it only matches the new
        // pick when textView is that same view.
        textView.setText((CharSequence) list.get(position));
        List<OpendayModel.ListChannellistEntity> channellist = outer.listEntity.getChannellist();
        String channel = outer.channelText.getText().toString();
        // The first channel whose name equals the text wins. With no match, channelId keeps its
        // previous value and the request reuses it.
        for (int i = 0; i < channellist.size(); i++) {
            if (channel.equals(channellist.get(i).getChannelname())) {
                outer.channelId = channellist.get(i).getSchannelid();
                break;
            }
        }
        // The channel content is requested again for whichever id channelId now holds; the dialog
        // closes only afterwards.
        RequestDispatcher.sendRequest(0,
                OpendayApi.getOpenday(outer.channelId), activity);
        dialog.dismiss();
    }

}
