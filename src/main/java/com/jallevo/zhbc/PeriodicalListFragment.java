/*
 * Refreshing list fragment for periodicals. Paging is off, and buildRequest returns the same
 * periodical list request whatever page it is given. parseResponse turns the reply into entries
 * whose cover is prefixed with the model's path. The adapter shows those entries with this
 * fragment as its click listener, and a click opens PeriodicalInfoActivity for the entry's
 * periodical id.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.PeriodicalListAdapter;
import com.jallevo.zhbc.api.PeriodicalApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListFragment;
import com.jallevo.zhbc.model.PeriodicalListModel;

import java.util.List;

public class PeriodicalListFragment extends RefreshListFragment<PeriodicalListModel.ListEntity>
        implements OnItemClickListener {

    @Override
    protected List<PeriodicalListModel.ListEntity> parseResponse(BaseModel2 response) {
        PeriodicalListModel model = (PeriodicalListModel) response;
        for (PeriodicalListModel.ListEntity entity : model.getList()) {
            // Each cover is joined to the shared path in place: a path "img/" and a cover "a.jpg"
            // give "img/a.jpg". Parsing the same model twice would add the prefix twice.
            entity.setCover(model.getPath() + entity.getCover());
        }

        return model.getList();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getContext(), PeriodicalInfoActivity.class)
                .putExtra("id", getItems().get(position).getPeriodicalid());

        startActivity(intent);
    }

    @Override
    protected void onViewReady(View root, Bundle bundle) {
        ((TextView) getActivity().findViewById(R.id.toolbar_title)).setText(R.string.label_feature_periodical);
    }

    @Override
    protected Request buildRequest(int page) {
        return PeriodicalApi.getPeriodicalList();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_periodical;
    }

    @Override
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        PeriodicalListAdapter adapter = new PeriodicalListAdapter(getItems());
        // Registering the fragment as listener sends adapter item clicks to onItemClick above,
        // which indexes getItems() by the same position.
        adapter.setClickListener(this);
        return adapter;
    }

}
