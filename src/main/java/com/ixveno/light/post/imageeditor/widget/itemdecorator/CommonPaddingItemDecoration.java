/*
 * Gives each RecyclerView item offsets based on its column and row, counted from its adapter
 * position minus the header count. Items on the grid's edges get the outer padding, and inner
 * items share the gaps.
 */
package com.ixveno.light.post.imageeditor.widget.itemdecorator;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a list or grid of spanCount columns: the outer padding around the items, the gap
 * between columns (horizontalSpace) and between rows (verticalSpace). The first headerCount items
 * (headers) get none.
 */
public class CommonPaddingItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int spanCount;
    private final int headerCount;

    public CommonPaddingItemDecoration(int left, int right, int top, int bottom,
                                       int horizontalSpace, int verticalSpace, int spanCount, int headerCount) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        // Clamped to at least 1 so that the modulo and division below never divide by zero.
        this.spanCount = Math.max(1, spanCount);
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Headers, and views with no adapter position (-1), give a negative value and keep the
        // zero offsets that RecyclerView starts with.
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            return;
        }
        int itemCount = state.getItemCount() - headerCount;
        int column = position % spanCount;
        int row = position / spanCount;
        // For example, 7 items in 3 columns give lastRow (7-1)/3 = 2, so only position 6 gets the
        // bottom padding.
        int lastRow = (itemCount - 1) / spanCount;
        // Each inner edge gets half the gap, so two neighbouring columns add up to
        // horizontalSpace. With spanCount 1, the single column gets both left and right.
        outRect.left = column == 0 ? left : horizontalSpace / 2;
        outRect.right = column == spanCount - 1 ? right : horizontalSpace / 2;
        outRect.top = row == 0 ? top : verticalSpace;
        outRect.bottom = row == lastRow ? bottom : 0;
    }
}
