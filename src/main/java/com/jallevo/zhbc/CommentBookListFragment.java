/*
 * A paged, refreshable list of comments whose source depends on a type string passed at creation.
 * It overrides the RefreshListFragment hooks that build a page request, turn a reply into entities
 * and create the adapter, and it is the adapter's item click listener. type and id are read from
 * the arguments in onCreate. They stay null when no arguments were set.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.MyCommentAdapter;
import com.jallevo.zhbc.api.CommentApi;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListFragment;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.model.CommentListModel;

import java.util.List;

public class CommentBookListFragment extends RefreshListFragment<CommentListModel.ListEntity> implements OnItemClickListener {
    private static final String ARG_TYPE = "type";
    private static final String ARG_ID = "id";
    private String type;
    private String id;

    /**
     * This is the shown way to create the fragment with its type and id. onCreate reads both back
     * from the arguments Bundle.
     */
    public static CommentBookListFragment newInstance(String type, String id) {
        CommentBookListFragment fragment = new CommentBookListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<CommentListModel.ListEntity> parseResponse(BaseModel2 resp) {
        // The cast assumes that the reply to every request built in buildRequest is a
        // CommentListModel.
        CommentListModel model = (CommentListModel) resp;
        List<CommentListModel.ListEntity> entities = model.getList();
        // Here the reply's rData, not a separate path field, is used as the prefix for every
        // picture field.
        String path = model.getRData();
        // A null or empty list is returned as it is, with no prefixing.
        if (entities != null && !entities.isEmpty()) {
            LSCLog.logDebug("path=" + path);
            for (CommentListModel.ListEntity entity : entities) {
                // Each of the ten cut and full picture fields becomes prefix plus its stored
                // value. For example, prefix "p/" and stored "a.jpg" give "p/a.jpg". An empty
                // stored value leaves only the prefix.
                entity.setCutPicture1(path + entity.getCutPicture1());
                entity.setCutPicture2(path + entity.getCutPicture2());
                entity.setCutPicture3(path + entity.getCutPicture3());
                entity.setCutPicture4(path + entity.getCutPicture4());
                entity.setCutPicture5(path + entity.getCutPicture5());
                entity.setPicture1(path + entity.getPicture1());
                entity.setPicture2(path + entity.getPicture2());
                entity.setPicture3(path + entity.getPicture3());
                entity.setPicture4(path + entity.getPicture4());
                entity.setPicture5(path + entity.getPicture5());
                LSCLog.logDebug("listEntity.getCutPicture1=" + entity.getCutPicture1());
                LSCLog.logDebug("listEntity.getCutPicture2=" + entity.getCutPicture2());
                LSCLog.logDebug("listEntity.getCutPicture3=" + entity.getCutPicture3());
                LSCLog.logDebug("listEntity.getCutPicture4=" + entity.getCutPicture4());
                LSCLog.logDebug("listEntity.getCutPicture5=" + entity.getCutPicture5());
                LSCLog.logDebug("listEntity.getPicture1=" + entity.getPicture1());
                LSCLog.logDebug("listEntity.getPicture2=" + entity.getPicture2());
                LSCLog.logDebug("listEntity.getPicture3=" + entity.getPicture3());
                LSCLog.logDebug("listEntity.getPicture4=" + entity.getPicture4());
                LSCLog.logDebug("listEntity.getPicture5=" + entity.getPicture5());
            }
        }
        return entities;
    }

    @Override
    public void onItemClick(int position) {
        CommentListModel.ListEntity listEntity = getItems().get(position);
        // Only "book" and "per" open CommentDetailActivity, passing that same type and the tapped
        // comment's id. Any other type ignores the tap. A null type makes the String switch throw
        // NullPointerException.
        switch (type) {
            case "book":
                startActivity(new Intent(getContext(), CommentDetailActivity.class).putExtra("type", "book").putExtra("id", listEntity.getCommentId()));
                break;
            case "per":
                startActivity(new Intent(getContext(), CommentDetailActivity.class).putExtra("type", "per").putExtra("id", listEntity.getCommentId()));
                break;
        }
    }

    @Override
    protected Request buildRequest(int page) {
        Request request;
        // "book" loads the current user's book comments and "per" the user's journal comments,
        // both keyed by UserSession's user name. Any other type loads comments for the book with
        // this id.
        switch (type) {
            case "book":
                request = MemberApi.getMemberBookComments(UserSession.getUserName(), page);
                break;
            case "per":
                request = MemberApi.getMemberJournalComments(UserSession.getUserName(), page);
                break;
            default:
                request = CommentApi.getBookComments(id, page);
                break;
        }
        return request;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The adapter shares the list from getItems() and is given the type. This fragment
        // receives its item taps.
        MyCommentAdapter commentAdapter = new MyCommentAdapter(getItems(), type);
        commentAdapter.setListener(this);
        return commentAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both type and id stay null.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            id = getArguments().getString(ARG_ID);
        }
    }
}
