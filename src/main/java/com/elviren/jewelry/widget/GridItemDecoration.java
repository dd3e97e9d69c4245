/*
 * Spaces and outlines the cells of a grid or staggered-grid RecyclerView with one drawable.
 * getItemOffsets finds each cell's row and column from its adapter position and the span count,
 * reserves divider-sized gaps, and uses setOffsets to swap axes for horizontal layouts. onDraw
 * then paints strips just outside each attached child's margins: bottom and right always, and top
 * and left as well in mode 1.
 */
package com.elviren.jewelry.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Draws a divider drawable around grid cells and reserves room for it. The mode field picks
 * a border mode (1 or 2). The layout's own direction is read separately when setting offsets.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The single drawable used for every strip; its bounds are reset before each draw call, so one
     * instance serves all children.
     */
    private Drawable divider;

    public GridItemDecoration(Context context, int resId, int mode) {
        divider = android.support.v4.content.ContextCompat.getDrawable(context, resId);
        this.mode = mode;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // mode 1 also draws the top and left edges
        if (mode == 1) {
            drawTopDividers(c, parent);
            drawLeftDividers(c, parent);
        }
        drawBottomDividers(c, parent);
        drawRightDividers(c, parent);
    }

    public void drawBottomDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts one divider width left of the child's margin, so it also covers the
            // corner under the gap to the left; e.g. with child left 100, no margin and a 4px
            // divider, it runs from x 96 to the child's right.
            final int left = child.getLeft() - layoutParams.leftMargin - divider.getIntrinsicWidth();
            final int right = child.getRight() + layoutParams.rightMargin;
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawRightDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - layoutParams.topMargin;
            // The strip extends one divider width below the child, so it also fills the corner
            // where this child's bottom strip ends.
            final int bottom = child.getBottom() + layoutParams.bottomMargin + divider.getIntrinsicWidth();
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public void drawTopDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - layoutParams.leftMargin;
            final int top = child.getTop() - layoutParams.topMargin;
            final int right = child.getRight() + layoutParams.rightMargin + divider.getIntrinsicWidth();
            // bottom is computed above top, so setBounds receives them swapped, giving a rect from
            // top minus the divider height up to the child's top.
            final int bottom = top - divider.getIntrinsicHeight();

            divider.setBounds(left, bottom, right, top);
            divider.draw(canvas);
        }
    }

    public void drawLeftDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - layoutParams.topMargin - divider.getIntrinsicWidth();
            final int bottom = child.getBottom() + layoutParams.bottomMargin;
            final int right = child.getLeft() - layoutParams.leftMargin;
            final int left = right - divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }


    /**
     * The border mode, always overwritten by the constructor. Values other than 1 and 2 still draw
     * bottom and right strips in onDraw, but getItemOffsets then sets no offsets.
     */
    private int mode = 2;

    /**
     * Returns the span count of a GridLayoutManager or StaggeredGridLayoutManager, or -1 for any
     * other layout manager; getItemOffsets then evaluates the row tests with -1 but sets no
     * offsets.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // childCount counts only attached children, not adapter items, and it is the value
        // isLastRow compares against.
        int childCount = parent.getChildCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (mode == 1) {
            // All four sides use the intrinsic width. Top and left are reserved only for the first
            // row and the first column, while right and bottom get the width in either branch, so
            // every cell reserves them.
            int top = isFirstRow(childCount, spanCount, itemPosition) ? divider.getIntrinsicWidth() : 0;
            int right = isLastColumn(childCount, spanCount, itemPosition) ? divider.getIntrinsicWidth() : divider.getIntrinsicWidth();
            int left = isFirstColumn(childCount, spanCount, itemPosition) ? divider.getIntrinsicWidth() : 0;
            int bottom = isLastRow(childCount, spanCount, itemPosition) ? divider.getIntrinsicWidth() : divider.getIntrinsicWidth();
            if (layoutManager instanceof GridLayoutManager) {
                int orientation = ((GridLayoutManager) layoutManager).getOrientation();
                setOffsets(outRect, left, top, right, bottom, orientation == LinearLayoutManager.VERTICAL);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                setOffsets(outRect, left, top, right, bottom, orientation == LinearLayoutManager.VERTICAL);
            }
        } else if (mode == 2) {
            // Mode 2 leaves gaps only between cells, with no gap on the outer edges; e.g. with
            // spanCount 3, position 4 is in row 1 and column 1, so both its top and its left get
            // the width.
            int top = isFirstRow(childCount, spanCount, itemPosition) ? 0 : divider.getIntrinsicWidth();
            int left = isFirstColumn(childCount, spanCount, itemPosition) ? 0 : divider.getIntrinsicWidth();
            if (layoutManager instanceof GridLayoutManager) {
                int orientation = ((GridLayoutManager) layoutManager).getOrientation();
                setOffsets(outRect, left, top, 0, 0, orientation == LinearLayoutManager.VERTICAL);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                setOffsets(outRect, left, top, 0, 0, orientation == LinearLayoutManager.VERTICAL);
            }
        }
    }

    /**
     * Offsets are computed in row and column terms for a vertical grid; for a horizontal grid,
     * left swaps with top and right swaps with bottom, e.g. left 4 and top 0 become outRect left 0
     * and top 4.
     */
    private void setOffsets(Rect outRect, int left, int top, int right, int bottom, boolean isVertical) {
        if (isVertical) {
            outRect.set(left, top, right, bottom);
        } else {
            outRect.set(top, left, bottom, right);
        }
    }

    /**
     * E.g. with spanCount 3, positions 0 to 2 give quotient 0 and form the first row; position 3
     * gives 1.
     */
    private boolean isFirstRow(int childCount, int spanCount, int itemPosition) {
        return itemPosition / spanCount == 0;
    }

    private boolean isLastColumn(int childCount, int spanCount, int itemPosition) {
        return (1 % spanCount + itemPosition) == 0;
    }

    /**
     * Compares row indexes by integer division; e.g. 7 attached children with spanCount 3 give row
     * 2, which matches positions 6 to 8.
     */
    private boolean isLastRow(int childCount, int spanCount, int itemPosition) {
        return (childCount / spanCount) == (itemPosition / spanCount);
    }

    /**
     * E.g. with spanCount 3, positions 0, 3 and 6 leave remainder 0 and start a row.
     */
    private boolean isFirstColumn(int childCount, int spanCount, int itemPosition) {
        return itemPosition % spanCount == 0;
    }
}
