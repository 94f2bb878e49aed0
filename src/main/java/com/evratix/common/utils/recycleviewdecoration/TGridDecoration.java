/*
 * Computes each item's offsets from its adapter position and the grid's span count. Every cell
 * loses the same width to spacing, while two neighbours together make one full gap.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontal spacing between columns, vertical spacing
 * between rows, and with includeEdge the same gaps outside the first and last column and row.
 * Every column keeps the same width.
 */
public class TGridDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;
    private final boolean mIncludeEdge;

    public TGridDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position, so it keeps the offsets it was given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager is treated as a single column. Deriving
        // the column from position % spanCount holds only while every item takes one span.
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int column = position % spanCount;
        if (mIncludeEdge) {
            // Example with spacing 30 and 3 columns: left/right come out as 30/10, 20/20 and
            // 10/30. Each neighbour pair sums to 30, and every cell gives up 40.
            outRect.left = mHorizontalSpacing - column * mHorizontalSpacing / spanCount;
            outRect.right = (column + 1) * mHorizontalSpacing / spanCount;
            outRect.top = position < spanCount ? mVerticalSpacing : 0;
            outRect.bottom = mVerticalSpacing;
        } else {
            // The same numbers without edges: 0/20, 10/10 and 20/0. That still leaves 30 between
            // columns and takes 20 from each cell. Top spacing goes only to rows after the first.
            outRect.left = column * mHorizontalSpacing / spanCount;
            outRect.right = mHorizontalSpacing - (column + 1) * mHorizontalSpacing / spanCount;
            outRect.top = position >= spanCount ? mVerticalSpacing : 0;
            outRect.bottom = 0;
        }
    }
}
