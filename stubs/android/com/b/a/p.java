// Replacement for a RecyclerView divider library that no registry serves (the app calls it by this
// obfuscated name): new p(context).d(sizeDimenRes).b(colorRes)[.a()].c() gives an ItemDecoration
// that spaces items by the size and paints the gap in the colour.
package com.b.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider builder. The divider lies between rows of a vertical list and between columns of a
 * horizontal one (read from the list's LinearLayoutManager); a() also puts one after the last item.
 */
public class p {

    private final Context context;
    private int size;
    private int color;
    private boolean afterLast;

    public p(Context context) {
        this.context = context;
    }

    /** Divider thickness, from a dimension resource. */
    public p d(int dimenRes) {
        size = context.getResources().getDimensionPixelSize(dimenRes);
        return this;
    }

    /** Divider colour, from a colour resource. */
    public p b(int colorRes) {
        color = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /** Also draws the divider after the last item. */
    public p a() {
        afterLast = true;
        return this;
    }

    /** Builds the decoration. */
    public RecyclerView.ItemDecoration c() {
        return new Divider(size, color, afterLast);
    }

    private static final class Divider extends RecyclerView.ItemDecoration {

        private final int size;
        private final boolean afterLast;
        private final Paint paint = new Paint();

        Divider(int size, int color, boolean afterLast) {
            this.size = size;
            this.afterLast = afterLast;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        private static boolean isHorizontal(RecyclerView parent) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            return manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        }

        private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                return false;
            }
            return afterLast || position < state.getItemCount() - 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (!hasDivider(view, parent, state)) {
                outRect.set(0, 0, 0, 0);
            } else if (isHorizontal(parent)) {
                outRect.set(0, 0, size, 0);
            } else {
                outRect.set(0, 0, 0, size);
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            boolean horizontal = isHorizontal(parent);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (!hasDivider(child, parent, state)) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (horizontal) {
                    int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                    canvas.drawRect(left, parent.getPaddingTop(), left + size,
                            parent.getHeight() - parent.getPaddingBottom(), paint);
                } else {
                    int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                    canvas.drawRect(parent.getPaddingLeft(), top,
                            parent.getWidth() - parent.getPaddingRight(), top + size, paint);
                }
            }
        }
    }
}
