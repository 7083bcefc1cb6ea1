/*
 * Lists comments in one of two modes chosen by the intent's type extra: "image" pages through the
 * logged-in member's picture comments, anything else through the comments on the periodical whose
 * id and address came in the intent. onListInit reads the mode; createRequest, createAdapter, the
 * options menu and onResume all switch on it afterwards. parseResponse prefixes a server path onto
 * every image field before the base list shows the entries.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.MyCommentAdapter;
import com.jallevo.zhbc.api.CommentApi;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.model.CommentListModel;

import java.util.List;

/**
 * 系 　　名: CommentListActivity<br>
 * 描       述:　评论|晒图列表<br>
 */
public class CommentListActivity extends RefreshListActivity<CommentListModel.ListEntity> implements OnItemClickListener {

    /**
     * Set only outside image mode, where it selects the periodical and is passed on to
     * CreateCommentActivity.
     */
    private String objectId;//期刊或者图书编号
    private String address;
    private String type;

    /**
     * 获取原始数据的下一页请求
     *
     * @param page 下一页的页码
     * @return 请求对象
     */
    @Override
    protected Request createRequest(int page) {
        Request request;
        // Switching on a String throws NullPointerException when it is null, which is why
        // onListInit replaces a missing type with an empty string.
        switch (type) {
            case "image":
                // Image mode is tied to the session's user name, not to objectId.
                request = MemberApi.getMemberImageComments(UserSession.getUserName(), page);
                break;
            default:
                request = CommentApi.getPeriodicalComments(objectId, page);
                break;
        }

        return request;
    }

    /**
     * 将请求的数据转换为列表视图要显示的实体对象
     *
     * @param response 返回的实体对象
     * @return 列表视图实体对象集合
     */
    @Override
    protected List<CommentListModel.ListEntity> parseResponse(BaseModel2 response) {
        CommentListModel commentListModel = (CommentListModel) response;
        List<CommentListModel.ListEntity> entities = commentListModel.getList();
        if (entities != null && !entities.isEmpty()) {
            for (CommentListModel.ListEntity listEntity : entities) {
                // The same path1 from the response is applied to all eleven image fields.
                String path = commentListModel.getPath1();

                // Prefixing is unconditional: a null field becomes the path followed by "null", by
                // Java string concatenation.
                listEntity.setField4Cover(path + listEntity.getField4Cover());
                listEntity.setCutPicture1(path + listEntity.getCutPicture1());
                listEntity.setCutPicture2(path + listEntity.getCutPicture2());
                listEntity.setCutPicture3(path + listEntity.getCutPicture3());
                listEntity.setCutPicture4(path + listEntity.getCutPicture4());
                listEntity.setCutPicture5(path + listEntity.getCutPicture5());
                listEntity.setPicture1(path + listEntity.getPicture1());
                listEntity.setPicture2(path + listEntity.getPicture2());
                listEntity.setPicture3(path + listEntity.getPicture3());
                listEntity.setPicture4(path + listEntity.getPicture4());
                listEntity.setPicture5(path + listEntity.getPicture5());
            }
        }
        // Returned as received, so a null list from the response is passed back as null.
        return entities;
    }

    /**
     * 创建列表适配器对象
     *
     * @return 列表适配器对象
     */
    @Override
    protected BaseListAdapter createAdapter() {
        MyCommentAdapter adapter = null;
        switch (type) {
            case "image":
                // Only image mode registers this activity as click listener, so onItemClick is
                // reached from that mode alone.
                adapter = new MyCommentAdapter(getItems(), type);
                adapter.setListener(this);
                break;
            default:
                adapter = new MyCommentAdapter(getItems(), "");
                break;
        }
        return adapter;
    }

    /**
     * 设定视图初始化需要的数据
     */
    @Override
    protected void onListInit() {

        // The other overrides read type, so they rely on this having run first.
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "";
        }
        switch (type) {
            case "image":
                setTitle(R.string.label_my_picture_book);
                break;
            default:
                setTitle(R.string.label_periodical_comment);
                objectId = getIntent().getStringExtra("id");
                address = getIntent().getStringExtra("address");
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add entry appears only outside image mode.
        if (!type.equals("image")) {
            getMenuInflater().inflate(R.menu.menu_comment, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                // Without a logged-in user name, a dialog offers cancel or login instead of
                // opening the editor.
                if (UserSession.getUserName() == null || UserSession.getUserName().isEmpty()) {
                    SimpleDialog.create(this)
                            .setTitle(R.string.label_tip)
                            .setMessage(R.string.text_no_login)
                            .setNegativeButton(R.string.label_cancel, new CommentListDismissListener(this))
                            .setPositiveButton(R.string.label_login, new CommentListLoginListener(this))
                            .show();
                    return true;
                }
                // The new comment is tied to the same periodical id and address this list was
                // opened with.
                startActivity(new Intent(this, CreateCommentActivity.class)
                        .putExtra("id", objectId)
                        .putExtra("address", address)
                );
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 列表项点击事件监听函数
     *
     * @param position 点击的列表项索引位置
     */
    @Override
    public void onItemClick(int position) {
        // The detail screen always gets type "image", matching the only mode in which rows are
        // clickable.
        startActivity(new Intent(this, CommentDetailActivity.class)
                .putExtra("type", "image")
                .putExtra("id", getItems().get(position).getCommentId()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        switch (type) {
            case "image":
                // Image mode asks for the options menu to be rebuilt each time the screen returns
                // to the foreground.
                invalidateOptionsMenu();
                break;
        }
    }

}
