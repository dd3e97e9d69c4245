/*
 * Draws one drawable between the rows of a vertical LinearLayoutManager list, or after each column
 * of a horizontal one, and reserves matching space. The orientation picks both the draw method and
 * the offset rule: vertical lists get full-width strips under items and a bottom offset of the
 * intrinsic height, while horizontal lists get full-height strips to the right of items and a
 * right offset of the intrinsic width.
 */
package com.elviren.jewelry.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = {android.R.attr.listDivider};
    private Drawable divider;
    private int orientation;

    public LinearItemDecoration(Context context, int orientation, int resId) {
        divider = android.support.v4.content.ContextCompat.getDrawable(context, resId);
        // Validated through setOrientation, so any value other than HORIZONTAL or VERTICAL throws
        // here.
        setOrientation(orientation);
    }

    /**
     * Changing the orientation later switches both drawing and offsets, since both read this field
     * on each pass.
     */
    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }

    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Strips span the list's width inside its horizontal padding rather than each child's own
        // width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        int skippedChildCount = 1;
        // Requires a LinearLayoutManager and a non-null adapter; otherwise the cast or the
        // item-count lookup fails.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        skippedChildCount = layoutManager.findLastVisibleItemPosition() == parent.getAdapter().getItemCount() - 1 ? 2 : skippedChildCount;
        // The last skippedChildCount children get no strip. With 5 children and skippedChildCount 2, strips are drawn under
        // children 0 to 2 only.
        for (int i = 0; i < childCount - skippedChildCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Strips span the list's height inside its vertical padding, and every attached child gets
        // one, the last included.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last included, reserves divider-sized space whether or not a strip is
        // drawn for it.
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
