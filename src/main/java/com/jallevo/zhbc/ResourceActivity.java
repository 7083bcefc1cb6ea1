/*
 * Shows the video resources for the ISBN from the launching intent in a two-column grid, loaded
 * once without paging. parseResponse prefixes each name with the response path, and a tap opens
 * that string as a video/mp4 URI through ACTION_VIEW. A separate button opens ImageActivity for
 * the same ISBN. onCreateOptionsMenu reveals the toolbar's more button and builds a
 * ShareMenuPopup, which popupmenu then places beside a given view.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.zhbc.adapter.VideoGridAdapter;
import com.jallevo.zhbc.api.ResourceApi;
import com.jallevo.zhbc.app.BaseListAdapter;
import com.jallevo.zhbc.app.OnItemClickListener;
import com.jallevo.zhbc.app.RefreshListActivity;
import com.jallevo.zhbc.model.ResourceListModel;

import java.util.List;

public class ResourceActivity extends RefreshListActivity<ResourceListModel.ListEntity>
        implements OnItemClickListener {

    /**
     * Empty until onListInit reads the "isbn" extra; it is used both for the video request and for
     * the image screen.
     */
    private String isbn = "";

    @Override
    protected List<ResourceListModel.ListEntity> parseResponse(BaseModel2 baseModel) {
        ResourceListModel resourceListModel = (ResourceListModel) baseModel;
        List<ResourceListModel.ListEntity> listEntity = resourceListModel.getList();
        // Names become full addresses by taking the path as a prefix; null or empty lists are
        // returned unchanged.
        if (listEntity != null && !listEntity.isEmpty()) {
            String path = resourceListModel.getPath();
            for (ResourceListModel.ListEntity item : listEntity) {
                item.setName(path + item.getName());
            }
        }
        return listEntity;
    }

    @Override
    protected boolean canLoadMore() {
        return false;
    }

    @Override
    protected void onListInit() {
        Intent intent = getIntent();
        if (intent != null) {
            isbn = intent.getStringExtra("isbn");
        }
    }

    @Override
    public void onItemClick(int position) {
        String url = getItems().get(position).getName();
        // A null name becomes an empty string so Uri.parse gets a value; the view intent is
        // started either way.
        if (url == null) {
            url = "";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/mp4");
        startActivity(intent);
    }

    @Override
    protected Request createRequest(int page) {
        return ResourceApi.getVideoResourceList(isbn);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        VideoGridAdapter adapter = new VideoGridAdapter(getItems());
        adapter.setItemClickListener(this);
        return adapter;
    }

    @Override
    protected void onListReady() {
        findViewById(R.id.resource_view_image).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(this, 2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resource_view_image:
                // Passes type "image" and the current isbn to ImageActivity.
                startActivity(new Intent(this, ImageActivity.class).putExtra("type", "image").putExtra("isbn", isbn));
                break;
            default:
                break;
        }
    }

    /**
     * Both are assigned only in onCreateOptionsMenu, and popupmenu reads both, so a popup can be
     * shown only after the menu has been created.
     */
    ShareMenuPopup popupMenu;
    ImageButton toolbarMore;
    private View.OnClickListener moreClickListener = new ResourceMenuClickListener(this);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        toolbarMore = (ImageButton) findViewById(R.id.toolbar_more);
        toolbarMore.setVisibility(View.VISIBLE);
        popupMenu = new ShareMenuPopup(this, moreClickListener, 0, 0);
        // The popup is made focusable, and a focus-change listener is attached to its content
        // view.
        popupMenu.getContentView().setOnFocusChangeListener(new ResourceFocusChangeListener(this));
        popupMenu.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }

    public void popupmenu(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] outlocation = new int[2];
        // For a view at screen x 500 with a 48-pixel-wide more button, x is 500 - 72 - 24 = 404.
        // For a 48-pixel-high button, y is the view's top plus 24 + 12 = 36.
        outlocation[0] = location[0] - 72 - toolbarMore.getWidth() / 2;
        outlocation[1] = location[1] + toolbarMore.getHeight() / 2 + toolbarMore.getHeight() / 4;
        popupMenu.showAtLocation(view, Gravity.NO_GRAVITY, outlocation[0], outlocation[1]);
    }
}
