/*
 * Shows a grid of viewed books or issues taken from AppCache. newInstance stores the type in the
 * arguments and onCreate reads it back. onViewCreated copies the matching history into items,
 * picks the column count and attaches a ViewHistoryAdapter. ViewHistoryItemClickListener reads the
 * same items and type to open the tapped entry.
 */
package com.jallevo.zhbc;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.zhbc.adapter.ViewHistoryAdapter;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.app.BaseFragment;
import com.jallevo.zhbc.model.ViewHistoryModel;

import java.util.ArrayList;
import java.util.List;

public class ViewHistoryFragment extends BaseFragment {
    /**
     * This is set only from the arguments in onCreate. onViewCreated calls equals on it, so the
     * fragment has to be built through newInstance.
     */
    String type;

    /**
     * Shared with the adapter and with the click listener, so a tapped position indexes this list
     * directly.
     */
    List<ViewHistoryModel> items = new ArrayList<>();

    public static ViewHistoryFragment newInstance(String type) {
        ViewHistoryFragment fragment = new ViewHistoryFragment();
        Bundle args = new Bundle();
        args.putString ("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    public ViewHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString ("type");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.list);


        // The fragment instance can outlive its view. Clearing first keeps entries from being
        // added twice when the view is created again.
        items.clear();
        int spanCount;
        // Type "book" gives book history in 2 columns. Any other type gives issue history in 3
        // columns.
        if (type.equals("book")){
            for(int i = 0;i<AppCache.getViewBookHistory().size() ;i++){
                LSCLog.logDebug("book getTitle="+AppCache.getViewBookHistory().get(i).getTitle());
            }
            items.addAll(AppCache.getViewBookHistory());
            LSCLog.logDebug("book type=" + type);
            spanCount = 2;

        }

        else {
            for(int i = 0;i<AppCache.getViewIssueHistory().size() ;i++){
                LSCLog.logDebug("per getTitle="+AppCache.getViewIssueHistory().get(i).getTitle());
            }
            items.addAll(AppCache.getViewIssueHistory());
            LSCLog.logDebug("per type=" + type);
            spanCount = 3;
        }
        RecyclerView.LayoutManager layoutManager =  new GridLayoutManager(getActivity(), spanCount);
        ((GridLayoutManager)layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);


        //设置adapter
        ViewHistoryAdapter adapter = new ViewHistoryAdapter(items,type);
        adapter.setItemClickListener(new ViewHistoryItemClickListener(this));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // With no entries the tip view is made visible; otherwise the refresh container is.
        if (items.isEmpty()) {
            view.findViewById(R.id.tip).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.refresh).setVisibility(View.VISIBLE);
        }

    }
}
