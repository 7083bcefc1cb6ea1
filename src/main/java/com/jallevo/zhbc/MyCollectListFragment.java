/*
 * One paged page of the user's collections; the type argument ("book", "report" or "per") chooses
 * it. The type picks the request for each page, is passed to the adapter and decides which detail
 * screen an item opens. While resumed, the page registers a CollectActionCallback with its host.
 * That callback's delete requests come back here as request code 1 and trigger a reload. onStop
 * clears the resumed flag and every check mark, so a hidden page neither acts on host commands nor
 * keeps old selections.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.CollectListAdapter;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListFragment;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.model.CollectListModel;

import java.util.List;

/**
 * 我的收藏 子页
 */
public class MyCollectListFragment extends RefreshListFragment<CollectListModel.ListEntity>
        implements OnItemClickListener {

    private String type;

    public static MyCollectListFragment newInstance(String type) {
        MyCollectListFragment fragment = new MyCollectListFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle so onCreate can read it back, also when the framework
        // recreates the fragment.
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<CollectListModel.ListEntity> parseResponse(BaseModel2 out) {
        CollectListModel model = (CollectListModel) out;
        List<CollectListModel.ListEntity> list = model.getList();
        if (list != null && !list.isEmpty()) {
            for (CollectListModel.ListEntity item : list) {
                // Prefixes each relative image path with the response's base path: path "p/" and
                // "a.jpg" give "p/a.jpg". A null list is returned as is.
                item.setImgPath(model.getPath() + item.getImgPath());
            }
        }
        return list;
    }

    @Override
    public void onItemClick(int position) {
        CollectListModel.ListEntity item = getItems().get(position);
        // A null type makes this switch throw NullPointerException; an unknown type opens nothing.
        switch (type) {
            case "book":
                // 跳转到图书介绍
                startActivity(new Intent(getContext(), BookInfoActivity.class).putExtra("id", item
                        .getObjId()));
                break;
            case "report":
                // 跳转到书评介绍
                startActivity(new Intent(getContext(), BookReviewDetailActivity.class).putExtra
                        ("id", item.getObjId()));
                break;
            case "per":
                startActivity(new Intent(getContext(), IssueInfoActivity.class).putExtra("id",
                        item.getObjId()));
                break;
        }
    }

    @Override
    public boolean onResult(int requestCode, BaseModel2 out) {
        // When the base list class takes the result, only the progress dialog is dismissed here.
        if (super.onResult(requestCode, out)) {
            dismissProgress();
            return true;
        }
        switch (requestCode) {
            case 1:
                refresh();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected Request buildRequest(int page) {
        // Any type outside the three cases falls back to book collections; a null type still
        // throws NullPointerException.
        switch (type) {
            case "book":
                return MemberApi.getMemberBookCollections(UserSession.getUserName(), page);
            case "report":
                return MemberApi.getMemberBookCommentCollections(UserSession.getUserName(), page);
            case "per":
                return MemberApi.getMemberJournalCollections(UserSession.getUserName(), page);
        }
        return MemberApi.getMemberBookCollections(UserSession.getUserName(), page);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        CollectListAdapter adapter = new CollectListAdapter(getItems(), type);
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Each resume registers a new CollectActionCallback; the host must be a
        // MyCollectTabListActivity or the cast below throws ClassCastException.
        LSCLog.logDebug("onResume");
        ((MyCollectTabListActivity) getActivity()).addListener(new CollectActionCallback(this));
    }

    /**
     * True only between onResume and onStop; CollectActionCallback ignores commands while it is
     * false.
     */
    boolean resumed = false;

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
        List<CollectListModel.ListEntity> dataList = getItems();
        if (dataList != null && !dataList.isEmpty()) {
            for (CollectListModel.ListEntity item : dataList) {
                item.setIsCheck(false);
            }
        }
    }
}
