/*
 * Shows a swipeable set of pictures and keeps the window title at "current/total". In the comment
 * and second-hand modes, onCreate fills images directly from the extras; in the resource mode it
 * starts request 0, and onResult turns that result into full picture URLs in thumbs. The page
 * listener chosen for the mode is shared by onCreate and onResult and sets the first title once
 * pictures exist.
 */
package com.jallevo.zhbc;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.slideview.SlideView;
import com.jallevo.zhbc.adapter.ImagePagerAdapter;
import com.jallevo.zhbc.adapter.ResourceBannerAdapter;
import com.jallevo.zhbc.api.ResourceApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.model.OldBookListModel;
import com.jallevo.zhbc.model.ResourceListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览页. The "type" extra picks the source: "comment" takes the picture addresses, the user
 * name ("name") and the comment text ("recommend"); "oldBook" takes a second-hand notice as JSON in
 * "address"; "image" loads the picture resources of the book with the "isbn" extra. The title shows
 * "n/size".
 */
public class ImageActivity extends BaseActivity {
    /** Picture addresses of the "comment" and "oldBook" modes. */
    List<String> images = new ArrayList<>();
    /** Picture resources of the "image" mode. */
    List<ResourceListModel.ListEntity> thumbs = new ArrayList<>();
    /**
     * Pager for both picture lists; its adapter depends on the mode.
     */
    private SlideView slideView;
    /**
     * Created only in "image" mode; onResult notifies it after filling thumbs.
     */
    private ResourceBannerAdapter resourceAdapter;
    /**
     * Chosen per mode, so that the title counts the list that mode fills.
     */
    private SlideView.OnSlidePageSelectedListener pageListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        slideView = (SlideView) findViewById(R.id.image_slide);
        slideView.setHintColor(R.color.colorPrimary);
        TextView nameView = (TextView) findViewById(R.id.image_name);
        TextView descriptionView = (TextView) findViewById(R.id.image_description);

        // getStringExtra returns null when "type" is missing, and a switch on a null String
        // throws, so callers must always pass it.
        switch (getIntent().getStringExtra("type")) {
            case "comment": {
                // addAll throws if the "address" list extra is missing, so comment mode needs it.
                images.addAll(getIntent().getStringArrayListExtra("address"));
                nameView.setText(getIntent().getStringExtra("name"));
                descriptionView.setText(getIntent().getStringExtra("recommend"));
                pageListener = new ImageCommentPageSelectListener(this);
                slideView.setAdapter(new ImagePagerAdapter(images));
                break;
            }
            case "oldBook": {
                // In this mode "address" holds a JSON string, which Gson parses into a ListEntity.
                OldBookListModel.ListEntity entity = new Gson().fromJson(
                        getIntent().getStringExtra("address"), OldBookListModel.ListEntity.class);
                // Empty slots are left out, so the pictures keep their slot order.
                for (String pic : new String[]{entity.getPic1(), entity.getPic2(), entity.getPic3(),
                        entity.getPic4(), entity.getPic5()}) {
                    if (pic != null && !pic.isEmpty()) {
                        images.add(pic);
                    }
                }
                nameView.setText(entity.getBookname());
                descriptionView.setText(entity.getMessage());
                pageListener = new ImageOldBookPageSelectListener(this);
                slideView.setAdapter(new ImagePagerAdapter(images));
                break;
            }
            case "image": {
                // thumbs is still empty here, so no title is set until the response arrives.
                pageListener = new ImageResourcePageSelectListener(this);
                resourceAdapter = new ResourceBannerAdapter(thumbs);
                slideView.setAdapter(resourceAdapter);
                showProgress(R.string.text_loading);
                // The progress stays on screen until onResult handles request 0.
                RequestDispatcher.sendRequest(0, ResourceApi.getPicResourceList(getIntent().getStringExtra("isbn")), this);
                break;
            }
        }
        // Registered after the adapter is set, so page changes update the title.
        slideView.setOnSlidePageSelectedListener(pageListener);
        // Sets the first title at once when pictures came with the intent, for example "1/3" for
        // three; resource mode waits for its response.
        if (!images.isEmpty()) {
            pageListener.onSlidePageSelected(0);
        }
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 result) {
        // Results that the base class has already handled only need the progress closed.
        if (super.onResult(requestId, result)) {
            dismissProgress();
            return true;
        }
        switch (requestId) {
            case 0: {
                dismissProgress();
                // Request 0 is the picture resource list, so its result is a ResourceListModel.
                ResourceListModel model = (ResourceListModel) result;
                List<ResourceListModel.ListEntity> list = model.getList();
                if (list == null || list.isEmpty()) {
                    ToastUtils.show(this, R.string.text_no_data);
                    // After the toast, the pager and the title stay empty.
                    return true;
                }
                // The name is relative to the response path; afterwards it is the picture URL.
                for (ResourceListModel.ListEntity entity : list) {
                    // Plain concatenation with no separator added, so any slash must already end
                    // the path or start the name.
                    entity.setName(model.getPath() + entity.getName());
                }
                thumbs.addAll(list);
                resourceAdapter.notifyDataSetChanged();
                // Sets the title for the newly filled thumbs, for example "1/4" for four
                // resources.
                pageListener.onSlidePageSelected(0);
                return true;
            }
        }
        // Unknown request ids are reported as unhandled.
        return false;
    }
}
