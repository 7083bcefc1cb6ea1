/*
 * A paged, refreshable comment list whose type argument picks the request, the adapter and what a
 * tap does. "image" fetches comments by type and shows them with CommentPictureAdapter, while
 * "book" and every other type fetch the book's comments and use MyCommentAdapter. Each parsed
 * reply first hands its type and rData to the hosting context. That context must implement
 * CommentDataListener; it is attached in onAttach and released in onDetach. Picture fields are
 * then prefixed with the reply's path so that a tap can open them directly.
 */
package com.jallevo.zhbc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.CommentPictureAdapter;
import com.jallevo.zhbc.adapter.MyCommentAdapter;
import com.jallevo.zhbc.api.CommentApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListFragment;
import com.jallevo.zhbc.model.CommentListModel;

import java.util.ArrayList;
import java.util.List;

public class CommentTypedListFragment extends RefreshListFragment<CommentListModel.ListEntity> implements OnItemClickListener {
    private static final String ARG_TYPE = "type";
    private static final String ARG_ID = "id";
    private String type;
    private String id;
    /**
     * Set to the host context in onAttach and cleared in onDetach. parseResponse skips the
     * callback while it is null.
     */
    private CommentDataListener listener;

    public static CommentTypedListFragment newInstance(String type, String id) {
        CommentTypedListFragment fragment = new CommentTypedListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<CommentListModel.ListEntity> parseResponse(BaseModel2 resp) {
        CommentListModel model = (CommentListModel) resp;
        // The host is told rData before the entities are checked, so it receives rData even when
        // the list is null or empty.
        if (listener != null) {
            listener.onDataLoaded(type, model.getRData());
        }
        List<CommentListModel.ListEntity> entities = model.getList();
        if (entities != null && !entities.isEmpty()) {
            for (CommentListModel.ListEntity entity : entities) {
                // The prefix here comes from getPath(), while the callback above gets rData. An
                // empty stored picture leaves only this prefix, which the "image" tap filters out
                // by its trailing "/".
                entity.setCutPicture1(model.getPath() + entity.getCutPicture1());
                entity.setCutPicture2(model.getPath() + entity.getCutPicture2());
                entity.setCutPicture3(model.getPath() + entity.getCutPicture3());
                entity.setCutPicture4(model.getPath() + entity.getCutPicture4());
                entity.setCutPicture5(model.getPath() + entity.getCutPicture5());
                entity.setPicture1(model.getPath() + entity.getPicture1());
                entity.setPicture2(model.getPath() + entity.getPicture2());
                entity.setPicture3(model.getPath() + entity.getPicture3());
                entity.setPicture4(model.getPath() + entity.getPicture4());
                entity.setPicture5(model.getPath() + entity.getPicture5());
            }
        }
        return entities;
    }

    /**
     * Only "comment" (the tab's book comments), "book" and "image" react to a tap. Any other type
     * does nothing.
     */
    @Override
    public void onItemClick(int position) {
        CommentListModel.ListEntity listEntity = getItems().get(position);
        // Both "comment" and "book" pass "book" as the type to CommentDetailActivity, together
        // with the tapped comment's id.
        switch (type) {
            case "comment":
            case "book":
                startActivity(new Intent(getContext(), CommentDetailActivity.class).putExtra("type", "book").putExtra("id", listEntity.getCommentId()));
                break;
            case "image":
                // a picture ending with "/" is only the path prefix, i.e. no picture
                ArrayList<String> addresses = new ArrayList<>();
                // Only full pictures are collected, not cut ones, in slot order 1 to 5. For
                // example, with only slots 1 and 3 filled the list holds two addresses.
                if (!listEntity.getPicture1().endsWith("/")) {
                    addresses.add(listEntity.getPicture1());
                }
                if (!listEntity.getPicture2().endsWith("/")) {
                    addresses.add(listEntity.getPicture2());
                }
                if (!listEntity.getPicture3().endsWith("/")) {
                    addresses.add(listEntity.getPicture3());
                }
                if (!listEntity.getPicture4().endsWith("/")) {
                    addresses.add(listEntity.getPicture4());
                }
                if (!listEntity.getPicture5().endsWith("/")) {
                    addresses.add(listEntity.getPicture5());
                }
                // An entry with no real picture opens nothing.
                if (!addresses.isEmpty()) {
                    startActivity(
                            new Intent(getContext(), ImageActivity.class).putExtra("type", "comment").
                                    putExtra("name", listEntity.getCreateUserName()).putExtra("recommend", listEntity.getCommentContent())
                                    .putStringArrayListExtra("address", addresses)
                    );
                }
                break;
        }
    }

    @Override
    protected Request buildRequest(int page) {
        Request request;
        // The default case shares the "book" branch, so "comment" and any unknown type also call
        // getBookComments. A null type throws NullPointerException from the switch.
        switch (type) {
            case "book":
            default:
                request = CommentApi.getBookComments(id, page);
                break;
            case "image":
                request = CommentApi.getBookCommentsByType(id, page);
                break;
        }
        return request;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        BaseListAdapter adapter;
        // This mirrors buildRequest: only "image" gets CommentPictureAdapter. Both adapters report
        // taps back to this fragment.
        switch (type) {
            case "book":
            default:
                MyCommentAdapter myCommentAdapter = new MyCommentAdapter(getItems(), type);
                adapter = myCommentAdapter;
                myCommentAdapter.setListener(this);
                break;
            case "image":
                CommentPictureAdapter pictureAdapter = new CommentPictureAdapter(getItems());
                adapter = pictureAdapter;
                pictureAdapter.setListener(this);
                break;
        }
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement CommentDataListener fails at attach time with a
        // RuntimeException that includes the context's toString.
        if (context instanceof CommentDataListener) {
            listener = (CommentDataListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnSearchFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, type stays null, and every switch on it would then throw.
            type = getArguments().getString(ARG_TYPE);
            id = getArguments().getString(ARG_ID);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference means a reply parsed after detach skips the host callback.
        listener = null;
    }
}
