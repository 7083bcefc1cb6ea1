/*
 * Builds one image page per resource entry for a slide pager. Each page is a new LSCImageView that
 * fills the page with FIT_CENTER, so the whole image stays visible at its own aspect ratio. With
 * image loading on, the URL taken from the entry's name field is requested at full screen size
 * over a placeholder. Otherwise only the placeholder is shown. No click handling is attached.
 */
package com.jallevo.zhbc.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.slideview.adapter.StaticPagerAdapter;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.ResourceListModel;

import java.util.List;

public class ResourceBannerAdapter extends StaticPagerAdapter {

    private List<ResourceListModel.ListEntity> imageItems;

    public ResourceBannerAdapter(List<ResourceListModel.ListEntity> items) {
        imageItems = items;
    }


    @Override
    public int getCount() {
        return imageItems.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // The view is built with the application context rather than the container's context.
        LSCImageView imageView = new LSCImageView(container.getContext().getApplicationContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (CommonUtils.shouldLoadImage()) {
            // The target size is the whole screen, in both width and height.
            int width = AppCache.getScreenWidth();
            int height = AppCache.getScreenHeight();
            imageView.setPlaceholder(R.drawable.img_holder_400)
                    .setTargetSize(width, height)
                    .setImageURI(Uri.parse(imageItems.get(position).getName()));
        } else {
            imageView.setImageResource(R.drawable.img_holder_400);
        }
        return imageView;
    }
}
