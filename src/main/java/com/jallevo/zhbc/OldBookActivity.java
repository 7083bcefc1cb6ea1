/*
 * Shows the old-book listings, either all of them or only the signed-in user's when the "type"
 * extra is "user". createRequest picks the matching request and records the page number.
 * parseResponse then turns relative image paths into full ones, and on page 1 puts a message
 * header entry, view type 1, at the top. The header text comes from request id 1, sent in
 * onListReady, and onResult also inserts the header when that reply comes after the list. Row taps
 * open the editor in view mode for the user's own listings, or the image viewer otherwise.
 * makeCall and sendSms open the dialer or SMS composer for a row's phone number.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.OldBookListAdapter;
import com.jallevo.zhbc.api.OldBookApi;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.OldBookListModel;

import java.util.List;

public class OldBookActivity extends RefreshListActivity<OldBookListModel.ListEntity> implements OnItemClickListener {
    /**
     * The adapter gets this handler in createAdapter, so its messages go to
     * OldBookMessageCallback.
     */
    private Handler handler = new Handler(new OldBookMessageCallback(this));
    /**
     * Header text from the id-1 reply; null until that reply arrives.
     */
    private String message;
    private String type;
    /**
     * Page number of the last request built, read by parseResponse to place the header only on
     * page 1.
     */
    private int requestedPage;

    /**
     * position indexes getItems() directly, header entry included, so it must be an adapter
     * position.
     */
    final void makeCall(int position) {
        Uri uri = Uri.parse("tel:" + getItems().get(position).getPhone());
        LSCLog.logDebug("position:"+position);
        LSCLog.logDebug("makeCall:"+uri.toString());
        Intent in = new Intent(Intent.ACTION_DIAL, uri );
        startActivity(in);
    }

    final void sendSms(int position) {
        Uri uri = Uri.parse("smsto:" + getItems().get(position).getPhone());
        Intent in = new Intent(Intent.ACTION_SENDTO, uri);
        startActivity(in);
    }

    @Override
    protected List<OldBookListModel.ListEntity> parseResponse(BaseModel2 response) {
        OldBookListModel model = (OldBookListModel) response;
        List<OldBookListModel.ListEntity> items = model.getList();
        LSCLog.logDebug(model.getRData());
        // Null or empty lists are returned as is, with no header added and no paths changed.
        if (items == null || items.isEmpty()) {
            return items;
        }

        // the first page starts with the message header
        if (requestedPage == 1 && message != null && !message.isEmpty()) {
            OldBookListModel.ListEntity entity = new OldBookListModel.ListEntity();
            entity.setViewType(1);
            entity.setMessage(message);
            items.add(0, entity);
        }

        // image paths are relative to the base path in rData
        for (OldBookListModel.ListEntity entity : items) {
            if (entity.getCutpic1() != null && !entity.getCutpic1().isEmpty())
            {
                entity.setCutpic1(model.getRData() + entity.getCutpic1());
                LSCLog.logDebug(entity.getCutpic1());
            }
            if (entity.getCutpic2() != null && !entity.getCutpic2().isEmpty())
            {
                entity.setCutpic2(model.getRData() + entity.getCutpic2());
                LSCLog.logDebug(entity.getCutpic2());
            }

            if (entity.getCutpic3() != null && !entity.getCutpic3().isEmpty())
            {
                entity.setCutpic3(model.getRData() + entity.getCutpic3());
                LSCLog.logDebug(entity.getCutpic3());
            }

            if (entity.getCutpic4() != null && !entity.getCutpic4().isEmpty())
            {
                entity.setCutpic4(model.getRData() + entity.getCutpic4());
                LSCLog.logDebug(entity.getCutpic4());
            }

            if (entity.getCutpic5() != null && !entity.getCutpic5().isEmpty())
            {
                entity.setCutpic5(model.getRData() + entity.getCutpic5());
                LSCLog.logDebug(entity.getCutpic5());
            }
            if (entity.getPic1() != null && !entity.getPic1().isEmpty()) {
                entity.setPic1(model.getRData() + entity.getPic1());
                LSCLog.logDebug(entity.getPic1());
            }
            if (entity.getPic2() != null && !entity.getPic2().isEmpty()) {
                entity.setPic2(model.getRData() + entity.getPic2());
                LSCLog.logDebug(entity.getPic2());
            }
            if (entity.getPic3() != null && !entity.getPic3().isEmpty()) {
                entity.setPic3(model.getRData() + entity.getPic3());
                LSCLog.logDebug(entity.getPic3());
            }
            if (entity.getPic4() != null && !entity.getPic4().isEmpty()) {
                entity.setPic4(model.getRData() + entity.getPic4());
                LSCLog.logDebug(entity.getPic4());
            }
            if (entity.getPic5() != null && !entity.getPic5().isEmpty()) {
                entity.setPic5(model.getRData() + entity.getPic5());
                LSCLog.logDebug(entity.getPic5());
            }
        }
        return items;
    }

    @Override
    protected Request createRequest(int pageNumber) {
        // Stored before the request goes out so parseResponse can tell whether the reply is for
        // page 1.
        requestedPage = pageNumber;
        // "user" mode lists only the current user's listings; any other type, or none, lists all.
        return type != null && type.equals("user")
                ? OldBookApi.getTaoshuListByAccount(UserSession.getUserName(), pageNumber)
                : OldBookApi.getTaoshuList(pageNumber);
    }

    @Override
    protected void onListReady() {
        // The create button is wired in both modes; the manage button only outside "user" mode.
        findViewById(R.id.old_book_create).setOnClickListener(this);
        View manageButton = findViewById(R.id.old_book_manage);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            if (type != null && type.equals("user")) {
                // In "user" mode the manage button is hidden and no header text is requested, so
                // the list has no header.
                manageButton.setVisibility(View.INVISIBLE);
            } else {
                manageButton.setOnClickListener(this);
                RequestDispatcher.sendRequest(1, OldBookApi.getTaoshuKeyInfo(), this);
            }
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        OldBookListAdapter adapter = new OldBookListAdapter(getItems(), handler);
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_book;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.old_book_manage:
                if (UserSession.getUserName().isEmpty()) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("from", "view"));
                } else {
                    startActivity(new Intent(this, OldBookActivity.class).putExtra("type", "user"));
                }
                break;
            case R.id.old_book_create:
                if (UserSession.getUserName().isEmpty()) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("from", "view"));
                } else
                if (type != null && type.equals("user")) {
                    startActivity(new Intent(this, CreateOldBookActivity.class).putExtra("type", "create"));
                } else {
                    // Outside "user" mode the editor also gets "from"="all".
                    startActivity(new Intent(this, CreateOldBookActivity.class).putExtra("from", "all").putExtra("type", "create"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onResult(int id, BaseModel2 model) {
        // Replies the base class handles close the progress indicator here.
        if (super.onResult(id, model)) {
            dismissProgress();
            return true;
        }
        switch (id) {
            case 1:
                // The reply's rData is the header text; it is kept in message so later page-1
                // loads can add it too.
                message = ((BaseModel) model).getRData();
                if (message != null && !message.isEmpty()) {
                    OldBookListModel.ListEntity entity = new OldBookListModel.ListEntity();
                    entity.setViewType(1);
                    entity.setMessage(message);

                    // The header is added only if the list already has rows and none is a header,
                    // so it appears once whether the list or this reply arrives first.
                    if (getItems() != null && !getItems().isEmpty() && getItems().get(0).getViewType() != 1) {
                        getItems().add(0, entity);
                        ((RecyclerView) findViewById(R.id.list)).getAdapter().notifyDataSetChanged();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The whole entry is serialized to JSON and sent as the "address" extra for the next
        // screen to read.
        Gson gson = new Gson();
        String address = gson.toJson(getItems().get(position));
        // Users' own listings open the editor in view mode with the listing id; other listings
        // open the image viewer.
        if (type != null && type.equals("user")) {

            Intent intent = new Intent(this, CreateOldBookActivity.class);
            intent.putExtra("id", getItems().get(position).getTaoshuid());
            intent.putExtra("address", address);
            intent.putExtra("type", "view");
            startActivity(intent);
            Log.e("createOldBookActivity:", "yes");
        } else {
                Log.e("imageActivity:","yes");
            startActivity(new Intent(this, ImageActivity.class).putExtra("type", "oldBook").putExtra("address", address));
        }
    }
}
