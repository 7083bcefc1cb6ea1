/*
 * Builds one full-size image page per ad entry for a slide pager and routes taps back to a single
 * listener. getView creates a new LSCImageView for each position, sized from the screen width and
 * the item image height. It either loads the entry's picture URL over a logo placeholder, or shows
 * only the logo when CommonUtils.shouldLoadImage returns false. Each page gets an AdClickListener
 * holding this adapter and the page position, and that listener reads pageClickListener at tap
 * time.
 */
package com.jallevo.zhbc.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.slideview.adapter.StaticPagerAdapter;
import com.jallevo.zhbc.R;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.AdListModel.ListEntity;

import java.util.List;

/**
 * 广告横幅适配器
 */
public class AdBannerAdapter extends StaticPagerAdapter {

    /**
     * Ad entries, kept by reference: getCount is its size and getView indexes it directly by page
     * position.
     */
    private List<ListEntity> items;

    /**
     * Package-visible so AdClickListener can read it on each tap; null means taps do nothing.
     * Because it is read at tap time, a listener set after pages exist still applies to them.
     */
    OnAdPageClickListener pageClickListener = null;

    public AdBannerAdapter(List<ListEntity> items) {
        this.items = items;
    }

    /**
     * 设置广告页面点击监听器
     * @param listener 监听器
     */
    public void setPageClickListener(OnAdPageClickListener listener) {
        pageClickListener = listener;
    }

    /**
     * Removes the page view being discarded; object is the view that getView returned for that
     * position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }


    /**
     * 强制更新所有的广告内容
     * 返回{@code POSITION_NONE}，让所有页面重新加载
     * @param object 广告视图
     * @return POSITION_NONE
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        LSCLog.logDebug("position="+position);

        // 创建可以加载网络图片的view
        LSCImageView imageView = new LSCImageView(container.getContext());
        // MATCH_PARENT both ways plus FIT_XY stretches the picture to fill the page without
        // keeping its aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        Resources resources = imageView.getContext().getResources();
        // The width comes from AppCache.getScreenWidth and the height from the item image
        // dimension.
        int width = AppCache.getScreenWidth();
        int height = resources.getDimensionPixelOffset(R.dimen.item_image_height);

        // 加载图片
        if (CommonUtils.shouldLoadImage()) {
            // The logo shows until the URL load completes, and the image is requested at the width
            // and height computed above.
            imageView.setPlaceholder(R.drawable.ic_logo)
                    .setTargetSize(width, height)
                    .setImageURI(Uri.parse(items.get(position).getPicture()));
        } else {
            // With image loading off, no URL is touched and the logo is shown at the same target
            // size.
            imageView.setTargetSize(width, height)
                    .setImageResource(R.drawable.ic_logo);
        }

        // 设置页面点击监听器
        imageView.setOnClickListener(new AdClickListener(this, position));

        return imageView;
    }
}
