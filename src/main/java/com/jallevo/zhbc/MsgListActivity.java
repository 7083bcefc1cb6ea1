/*
 * Paged list of notice messages for the session user, built on RefreshListActivity. createRequest
 * supplies the request for each page, parseResponse pulls out its entries, and createAdapter
 * routes item taps back to this activity. A tap opens NewsDetailActivity with the notice id and
 * type "msg".
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.View;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.MsgListAdapter;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.model.MsgListModel;

import java.util.List;

public class MsgListActivity extends RefreshListActivity<MsgListModel.ListEntity>
        implements OnItemClickListener {
    @Override
    protected List<MsgListModel.ListEntity> parseResponse(BaseModel2 model) { return
            ((MsgListModel) model).getList(); }

    @Override
    public void onItemClick(int position) {
        // position indexes getItems(), the same list handed to the adapter.
        startActivity(new Intent(this, NewsDetailActivity.class).putExtra("id", getItems().get(position).getNoticeId()).putExtra("type", "msg"));
    }

    @Override
    protected Request createRequest(int page) { return MemberApi.getNoticeMessages(UserSession.getUserName(), page); }

    /**
     * Besides building the adapter, this sets the screen title and hides the midlayout view.
     */
    @Override
    protected BaseListAdapter createAdapter() {
        MsgListAdapter adapter = new MsgListAdapter(getItems());
        adapter.setClickListener(this);
        setTitle(R.string.label_user_msg);
        findViewById(R.id.midlayout).setVisibility(View.GONE);
        return adapter;
    }
}
