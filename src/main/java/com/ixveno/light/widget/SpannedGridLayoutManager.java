/*
 * Lays items into a grid that scrolls vertically by a pixel offset. computeCells, run from
 * onMeasure and onLayoutChildren, fixes each item's row, column and clamped span in parallel
 * arrays. fill then scraps all children and binds, measures and places only the items that cross
 * the visible window. scrollVerticallyBy moves scrollOffset within its range before calling fill,
 * and scrollToPosition and the smooth scroller work in whole rows through getRowOfPosition and
 * rowHeight.
 */
package com.ixveno.light.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical grid of equal cells (columns across, cell height = cell width / cellAspectRatio) where
 * each item covers the column and row span its SpanInfo asks for. Items are placed in order, each
 * in the first free spot from the top left.
 */
public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    private final SpanInfoProvider spanInfoProvider;
    private final int columns;
    private final float cellAspectRatio;

    /**
     * Package-visible, like firstVisibleRow and getRowOfPosition; the smooth scroller built in
     * smoothScrollToPosition receives this manager.
     */
    int rowHeight;
    int firstVisibleRow;

    private int cellWidth;
    private int scrollOffset;
    private int totalRows;
    /**
     * Parallel arrays indexed by adapter position; computeCells rebuilds them, and they stay empty
     * until the first measure or layout.
     */
    private int[] itemRows = new int[0];
    private int[] itemColumns = new int[0];
    private SpanInfo[] itemSpans = new SpanInfo[0];

    public SpannedGridLayoutManager(SpanInfoProvider spanInfoProvider, int columns, float cellAspectRatio) {
        this.spanInfoProvider = spanInfoProvider;
        this.columns = columns;
        this.cellAspectRatio = cellAspectRatio;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * Works out every item's cell for the given width.
     */
    private void computeCells(int width, int itemCount) {
        // columns must be at least 1. Integer division drops the remainder, e.g. width 1000 with 3
        // columns gives cellWidth 333, and at ratio 1.5 rowHeight is round(222.0) = 222.
        cellWidth = width / columns;
        rowHeight = Math.round(cellWidth / cellAspectRatio);
        itemRows = new int[itemCount];
        itemColumns = new int[itemCount];
        itemSpans = new SpanInfo[itemCount];
        // Occupancy grid with one boolean[columns] per row, added only as items claim rows.
        List<boolean[]> taken = new ArrayList<>();
        totalRows = 0;
        for (int position = 0; position < itemCount; position++) {
            SpanInfo span = spanInfoProvider.getSpanInfo(position);
            // Clamps columnSpan to 1..columns and rowSpan to at least 1, e.g. columnSpan 5 in a
            // 3-column grid becomes 3.
            int columnSpan = Math.max(1, Math.min(columns, span.columnSpan));
            int rowSpan = Math.max(1, span.rowSpan);
            itemSpans[position] = new SpanInfo(columnSpan, rowSpan);
            boolean placed = false;
            // Scans rows from the top and columns from the left and takes the first spot where the
            // whole block is free. The loop always ends, because rows beyond the occupancy list
            // count as free.
            for (int row = 0; !placed; row++) {
                for (int column = 0; column + columnSpan <= columns && !placed; column++) {
                    if (isFree(taken, row, column, columnSpan, rowSpan)) {
                        for (int r = row; r < row + rowSpan; r++) {
                            while (taken.size() <= r) {
                                taken.add(new boolean[columns]);
                            }
                            for (int c = column; c < column + columnSpan; c++) {
                                taken.get(r)[c] = true;
                            }
                        }
                        itemRows[position] = row;
                        itemColumns[position] = column;
                        // totalRows ends as the first row below every item, e.g. an item at row 2
                        // spanning 2 rows makes it at least 4.
                        totalRows = Math.max(totalRows, row + rowSpan);
                        placed = true;
                    }
                }
            }
        }
    }

    private boolean isFree(List<boolean[]> taken, int row, int column, int columnSpan, int rowSpan) {
        // Rows not yet in taken are treated as empty, so a block reaching past the current bottom
        // still counts as free.
        for (int r = row; r < row + rowSpan && r < taken.size(); r++) {
            for (int c = column; c < column + columnSpan; c++) {
                if (taken.get(r)[c]) {
                    return false;
                }
            }
        }
        return true;
    }

    private int contentHeight() {
        return totalRows * rowHeight + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        computeCells(width - getPaddingLeft() - getPaddingRight(), state.getItemCount());
        int height = View.MeasureSpec.getSize(heightSpec);
        int mode = View.MeasureSpec.getMode(heightSpec);
        // UNSPECIFIED takes the full content height, AT_MOST takes the smaller of the limit and
        // the content height, and EXACTLY keeps the given height.
        if (mode == View.MeasureSpec.UNSPECIFIED) {
            height = contentHeight();
        } else if (mode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, contentHeight());
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views go back to the recycler, and the cell arrays keep their old
        // values.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        computeCells(getWidth() - getPaddingLeft() - getPaddingRight(), state.getItemCount());
        // Clamps the kept offset after a data or size change, e.g. when removed items have made
        // the content shorter.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));
        fill(recycler);
    }

    private int maxScroll() {
        return Math.max(0, contentHeight() - getHeight());
    }

    /**
     * Lays out the items whose cells show in the current scroll window.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Each fill scraps every child and re-adds only the visible ones.
        detachAndScrapAttachedViews(recycler);
        firstVisibleRow = rowHeight > 0 ? scrollOffset / rowHeight : 0;
        int windowTop = scrollOffset;
        int windowBottom = scrollOffset + getHeight();
        Rect insets = new Rect();
        for (int position = 0; position < itemRows.length; position++) {
            int top = getPaddingTop() + itemRows[position] * rowHeight;
            int bottom = top + itemSpans[position].rowSpan * rowHeight;
            // Keeps only the items overlapping [scrollOffset, scrollOffset + height); an item
            // whose bottom equals the window top is skipped.
            if (bottom <= windowTop || top >= windowBottom) {
                continue;
            }
            int left = getPaddingLeft() + itemColumns[position] * cellWidth;
            int right = left + itemSpans[position].columnSpan * cellWidth;
            View child = recycler.getViewForPosition(position);
            addView(child);
            calculateItemDecorationsForChild(child, insets);
            child.measure(
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, right - left - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, bottom - top - insets.top - insets.bottom), View.MeasureSpec.EXACTLY));
            // Shifting up by scrollOffset turns content coordinates into view coordinates.
            layoutDecorated(child, left, top - scrollOffset, right, bottom - scrollOffset);
        }
        // Whatever is left in scrap fell out of the window. A copy of the list is iterated because
        // recycling a scrapped view changes the scrap list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps the offset to 0..maxScroll and returns how far it moved, e.g. dy 50 with 20 px
        // left returns 20; zero movement skips the refill.
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        if (consumed != 0) {
            scrollOffset = target;
            fill(recycler);
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Puts the target's row at the top; onLayoutChildren clamps the offset, and an unknown
        // position maps to row 0.
        scrollOffset = getRowOfPosition(position) * rowHeight;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SpannedGridSmoothScroller scroller = new SpannedGridSmoothScroller(this, recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    int getRowOfPosition(int position) {
        return position >= 0 && position < itemRows.length ? itemRows[position] : 0;
    }

    /**
     * How many columns and rows one item covers.
     */
    public static class SpanInfo {
        final int columnSpan;
        final int rowSpan;

        public SpanInfo(int columnSpan, int rowSpan) {
            this.columnSpan = columnSpan;
            this.rowSpan = rowSpan;
        }
    }

    public interface SpanInfoProvider {
        SpanInfo getSpanInfo(int position);
    }
}
