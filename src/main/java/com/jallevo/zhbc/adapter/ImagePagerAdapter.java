/*
 * Supplies one full-screen picture page per image path to the slide view's static pager adapter.
 * Each getView call builds a new LSCImageView that fills the container and is scaled to fit inside
 * it without cropping. The view either loads the URI at the screen size taken from AppCache or
 * shows the img_holder_400 placeholder when loading is off. The page count follows the list's
 * current size.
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

import java.util.List;

public class ImagePagerAdapter extends StaticPagerAdapter {
    /**
     * Page position n shows the path at index n, parsed as given.
     */
    private List<String> images;

    public ImagePagerAdapter(List<String> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        LSCImageView imageView = new LSCImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        if (CommonUtils.shouldLoadImage()) {
            int imageWidth = AppCache.getScreenWidth();
            int imageHeight = AppCache.getScreenHeight();
            imageView.setPlaceholder(R.drawable.img_holder_400)
                    .setTargetSize(imageWidth, imageHeight)
                    .setImageURI(Uri.parse(images.get(position)));
        } else {
            imageView.setImageResource(R.drawable.img_holder_400);
        }

        return imageView;
    }
}
