/*
 * Linear layout manager with auto-measure off whose onMeasure lays no views out but measures every
 * adapter item through measureAll, so a list inside a scrolling page takes its full content size.
 * measureAll, shared with GridMeasureLayoutManager, fetches each child from the Recycler, measures
 * it with margins and decoration insets, sums row sizes along the scroll direction, and sets the
 * manager's size from the resulting content size and the parent's specs.
 */
package com.jallevo.zhbc.helper;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 测量全部子项的线性布局管理器，列表放在滚动页面里时按内容撑开全部高度
 */
public class LinearMeasureLayoutManager extends LinearLayoutManager {

    public LinearMeasureLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false routes measuring through onMeasure below.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // One span, so each child is its own row.
        measureAll(this, recycler, state, widthSpec, heightSpec, 1, getOrientation() == VERTICAL);
    }

    /**
     * 逐个测量子项（含边距和分割线），按 spanCount 列（或行）累加，各边按测量规格取内容大小
     */
    static void measureAll(RecyclerView.LayoutManager manager, RecyclerView.Recycler recycler, RecyclerView.State state,
                           int widthSpec, int heightSpec, int spanCount, boolean vertical) {
        int paddingH = manager.getPaddingLeft() + manager.getPaddingRight();
        int paddingV = manager.getPaddingTop() + manager.getPaddingBottom();
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        // 每个子项在横排方向上分得的宽（纵向列表）或高（横向列表）
        int cross = ((vertical ? width - paddingH : height - paddingV)) / spanCount;
        // Example: width 1080, horizontal padding 40 and 3 spans give a cross of 1040 / 3 = 346,
        // and each child gets exactly 346 unless the parent left that side unspecified.
        int crossSpec = View.MeasureSpec.makeMeasureSpec(Math.max(cross, 0), vertical && View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED
                || !vertical && View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY);
        // Along the scroll direction a child takes its natural size, however long.
        int freeSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int total = 0;
        // The largest along size in the current row; widest is the largest row size across.
        int line = 0;
        int widest = 0;
        Rect insets = new Rect();
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Insets from item decorations such as dividers count as margins, so each divider's
            // size is included in the total.
            manager.calculateItemDecorationsForChild(child, insets);
            int marginsH = params.leftMargin + params.rightMargin + insets.left + insets.right;
            int marginsV = params.topMargin + params.bottomMargin + insets.top + insets.bottom;
            // getChildMeasureSpec subtracts the margins and applies the child's own MATCH_PARENT,
            // WRAP_CONTENT or fixed size.
            child.measure(
                    ViewGroup.getChildMeasureSpec(vertical ? crossSpec : freeSpec, marginsH, params.width),
                    ViewGroup.getChildMeasureSpec(vertical ? freeSpec : crossSpec, marginsV, params.height));
            int along = vertical ? child.getMeasuredHeight() + marginsV : child.getMeasuredWidth() + marginsH;
            int across = vertical ? child.getMeasuredWidth() + marginsH : child.getMeasuredHeight() + marginsV;
            line = Math.max(line, along);
            // One child's cross size times the number of columns, capped by the item count: two
            // 300-wide items in a 3-span grid give 600, not 900.
            widest = Math.max(widest, across * Math.min(spanCount, count));
            // A row closes at every spanCount-th item and at the last one; with 3 spans and 7
            // items, rows close at indexes 2, 5 and 6, summing three row sizes.
            if (i % spanCount == spanCount - 1 || i == count - 1) {
                total += line;
                line = 0;
            }
            // Each measured view goes back to the Recycler so layout can reuse it.
            recycler.recycleView(child);
        }
        int contentWidth = (vertical ? widest : total) + paddingH;
        int contentHeight = (vertical ? total : widest) + paddingV;
        // chooseSize takes the spec's size when EXACTLY, the smaller of the size and the content
        // when AT_MOST, and the content when UNSPECIFIED.
        manager.setMeasuredDimension(RecyclerView.LayoutManager.chooseSize(widthSpec, contentWidth, 0),
                RecyclerView.LayoutManager.chooseSize(heightSpec, contentHeight, 0));
    }
}
