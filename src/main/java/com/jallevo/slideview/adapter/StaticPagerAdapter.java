/*
 * Page adapter whose key object for each page is the view itself. instantiateItem adds the
 * subclass's view to the container and returns it, destroyItem removes that view, and
 * isViewFromObject compares by identity.
 */
package com.jallevo.slideview.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 每页一个视图的 PagerAdapter：子类只需给出 getCount 和 getView
 */
public abstract class StaticPagerAdapter extends PagerAdapter {

    /**
     * 创建 position 页的视图，由本类加入容器
     */
    public abstract View getView(ViewGroup container, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getView must return a view with no parent, or addView throws.
        View view = getView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
