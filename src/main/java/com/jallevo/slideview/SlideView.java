/*
 * Carousel container: a ViewPager fills the frame, and a row of dots is laid over its bottom
 * center. Adapter data changes, page selections and hint color changes all rebuild the whole dot
 * row through updateHints. updateHints reads the adapter count and the current item from the
 * pager. Page selections are passed on to the optional listener after the dots are redrawn.
 */
package com.jallevo.slideview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 轮播视图：一个 ViewPager，底部一排圆点提示当前页
 */
public class SlideView extends FrameLayout {

    /**
     * 页面选中监听器
     */
    public interface OnSlidePageSelectedListener {
        void onSlidePageSelected(int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout hintLayout;
    private int hintColor = Color.WHITE;
    private OnSlidePageSelectedListener pageSelectedListener;

    /**
     * Registered on each adapter given to setAdapter, so the adapter's notifyDataSetChanged
     * redraws the dots.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateHints();
        }
    };

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hintLayout = new LinearLayout(context);
        // 6dp of padding around the dot row. At density 2.0 that is 12 px.
        int padding = dp(6);
        hintLayout.setPadding(padding, padding, padding, padding);
        addView(hintLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateHints();
                if (pageSelectedListener != null) {
                    pageSelectedListener.onSlidePageSelected(position);
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * @param colorRes 当前页圆点的颜色资源
     */
    public void setHintColor(int colorRes) {
        // Takes a color resource id, not a color value. The resolved color is used only for the
        // current page's dot.
        hintColor = ContextCompat.getColor(getContext(), colorRes);
        updateHints();
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // The dots are drawn once here because registering the observer alone does not call
        // onChanged.
        adapter.registerDataSetObserver(dataObserver);
        updateHints();
    }

    public void setOnSlidePageSelectedListener(OnSlidePageSelectedListener listener) {
        pageSelectedListener = listener;
    }

    /**
     * 每页一个圆点，当前页用提示色，其余半透明白色
     */
    private void updateHints() {
        // Every dot is removed and recreated on each call. With 5 pages and item 2 current, dot 2
        // gets hintColor and the other four get 0x88FFFFFF.
        hintLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the count is 0, so the row stays empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == viewPager.getCurrentItem() ? hintColor : 0x88FFFFFF);
            View hint = new View(getContext());
            hint.setBackgroundDrawable(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            hintLayout.addView(hint, params);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels with rounding. 3dp at density 1.5 gives 4.5, which rounds to 5.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
