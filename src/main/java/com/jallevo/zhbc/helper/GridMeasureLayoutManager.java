/*
 * Grid layout manager that turns off auto-measure and sizes itself from all of its children,
 * through the shared measureAll, with the grid's span count.
 */
package com.jallevo.zhbc.helper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 测量全部子项的网格布局管理器，网格放在滚动页面里时按内容撑开全部高度
 */
public class GridMeasureLayoutManager extends GridLayoutManager {

    public GridMeasureLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure off, RecyclerView calls the onMeasure below instead of measuring
        // during layout.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // The span count splits the cross size among the children of one row; in a horizontal grid
        // the spans are rows instead.
        LinearMeasureLayoutManager.measureAll(this, recycler, state, widthSpec, heightSpec, getSpanCount(),
                getOrientation() == VERTICAL);
    }
}
