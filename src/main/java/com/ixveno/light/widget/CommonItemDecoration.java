/*
 * Spacing decoration for RecyclerView grids and linear lists. It finds each item's column and row
 * from its adapter position and the span count, then sets the item's offsets. A linear layout
 * counts as one span, and any other layout manager gets no offsets. The two edge flags decide
 * whether the outer edges get spacing; when a flag is false, the outer side of the first and last
 * column or row gets 0. The index helpers swap meaning by orientation: in vertical layouts the
 * spans form a row, and in horizontal layouts each span is a row.
 */
package com.ixveno.light.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge; // 水平方向：true表示最左和最右都有间距
    private boolean verticalIncludeEdge; // 垂直方向：true表示最上和最下都有间距
    private int itemSpacing; // 列间距
    private int lineSpacing; // 行间距

    /**
     * @param includeEdge          是否包含水平边界
     * @param itemSpacing          水平间距
     * @param verticalIncludeEdge  是否包含垂直边界
     * @param lineSpacing          垂直间距
     */
    public CommonItemDecoration(boolean includeEdge, int itemSpacing, boolean verticalIncludeEdge, int lineSpacing) {
        this.includeEdge = includeEdge;
        this.verticalIncludeEdge = verticalIncludeEdge;
        this.itemSpacing = itemSpacing;
        this.lineSpacing = lineSpacing;
    }

    /**
     * Both edge flags stay false, so the outer edges get no spacing.
     */
    public CommonItemDecoration(int itemSpacing, int lineSpacing) {
        this.itemSpacing = itemSpacing;
        this.lineSpacing = lineSpacing;
    }

    /**
     * Uses the same spacing between columns and between rows, with no edges.
     */
    public CommonItemDecoration(int itemSpacing) {
        this.itemSpacing = itemSpacing;
        this.lineSpacing = itemSpacing;
    }

    /**
     * Example with spanCount 3: position 7 is column 7 % 3 = 1 when vertical, and column 7 / 3 = 2
     * when horizontal.
     */
    private int getColumnIndex(int childPosition, int spanCount, boolean isVertical) {
        if (spanCount <= 0) {
            return -1;
        }

        if (isVertical) {
            return childPosition % spanCount;
        }

        return childPosition / spanCount;
    }

    /**
     * Example with spanCount 3: position 7 is row 7 / 3 = 2 when vertical, and row 7 % 3 = 1 when
     * horizontal.
     */
    private int getRowIndex(int childPosition, int spanCount, boolean isVertical) {
        if (spanCount <= 0) {
            return -1;
        }

        if (isVertical) {
            return childPosition / spanCount;
        }

        return childPosition % spanCount;
    }

    /**
     * In horizontal layouts the column count rounds up: 8 items in 3 spans give 8 / 3 + 1 = 3
     * columns, and 9 items give exactly 3.
     */
    private int getColumnCount(int totalCount, int spanCount, boolean isVertical) {
        if (spanCount <= 0) {
            return -1;
        }

        if (isVertical) {
            return spanCount;
        }

        if (totalCount % spanCount == 0) {
            return totalCount / spanCount;
        }

        return totalCount / spanCount + 1;
    }

    /**
     * In vertical layouts the row count rounds up the same way; in horizontal layouts it is just
     * the span count.
     */
    private int getRowCount(int totalCount, int spanCount, boolean isVertical) {
        if (spanCount <= 0) {
            return -1;
        }

        if (!isVertical) {
            return spanCount;
        }

        if (totalCount % spanCount == 0) {
            return totalCount / spanCount;
        }

        return totalCount / spanCount + 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getAdapter() == null) {
            return;
        }

        int totalCount = parent.getAdapter().getItemCount();
        int spanCount = 0; // 列数
        int orientation = 1; // 方向

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // This is the adapter position, not the child index, so offsets follow the item's place in
        // the whole list.
        int childPosition = parent.getChildAdapterPosition(view); // item position
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            orientation = ((GridLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // A linear list is treated as a one-span grid, so each item is both the first and the
            // last column.
            spanCount = 1;
        }

        // Catches layout managers other than grid and linear, whose span count stays 0, before the
        // helpers divide by it.
        if (spanCount <= 0) {
            return;
        }

        if (1 == orientation) { // 垂直
            int itemColumnIndex = getColumnIndex(childPosition, spanCount, true);
            int itemRowIndex = getRowIndex(childPosition, spanCount, true);
            // Example: 8 items in 3 spans give rowCount 3, so positions 6 and 7 form the last row.
            int rowCount = getRowCount(totalCount, spanCount, true);

            // With edges on, every column, the last one included, gets itemSpacing on the right,
            // and only the first column also gets it on the left.
            if (includeEdge) {
                if (itemColumnIndex == 0) { // 第一列
                    outRect.left = itemSpacing;
                }

                // 最后一列
                if (spanCount == (itemColumnIndex + 1)) {
                    outRect.right = itemSpacing;
                } else {
                    outRect.right = itemSpacing;
                }
            } else {
                if (itemColumnIndex == 0) { // 第一列
                    outRect.left = 0;
                }

                // 最后一列
                if (spanCount == (itemColumnIndex + 1)) {
                    outRect.right = 0;
                } else {
                    // Inner columns get itemSpacing on the right only, so neighbouring items are
                    // one itemSpacing apart.
                    outRect.right = itemSpacing;
                }
            }

            // Every row gets lineSpacing below it, and the first row also gets it above.
            if (verticalIncludeEdge) {
                outRect.bottom = lineSpacing;

                // 第一行
                if (itemRowIndex == 0) {
                    outRect.top = lineSpacing;
                }
            } else {
                // 第一行
                if (itemRowIndex == 0) {
                    outRect.top = 0;
                }

                // Here the gap between rows uses lineSpacing, and the last row, found through
                // rowCount, gets none.
                outRect.bottom = lineSpacing;
                // 尾行
                if (itemRowIndex == (rowCount - 1)) {
                    outRect.bottom = 0;
                }
            }
        } else { // 水平
            int itemColumnIndex = getColumnIndex(childPosition, spanCount, false);
            int itemRowIndex = getRowIndex(childPosition, spanCount, false);
            // columnCount is needed to find the last column, which gets no right gap when edges
            // are off.
            int columnCount = getColumnCount(totalCount, spanCount, false);

            if (includeEdge) {
                if (itemColumnIndex == 0) {
                    outRect.left = itemSpacing;
                }
                // Same as vertical with edges on: every column gets right spacing, and the first
                // column also gets left spacing.
                outRect.right = itemSpacing;
            } else {
                if (itemColumnIndex == 0) { // 第一列
                    outRect.left = 0;
                }

                if (itemColumnIndex == (columnCount - 1)) { // 最后一列
                    outRect.right = 0;
                } else {
                    outRect.right = itemSpacing;
                }
            }

            if (verticalIncludeEdge) {
                // 第一行
                if (itemRowIndex == 0) {
                    outRect.top = lineSpacing;
                }
                outRect.bottom = lineSpacing;
            } else {
                // 第一行
                if (itemRowIndex == 0) {
                    outRect.top = 0;
                }

                // 尾行
                if (spanCount == (itemRowIndex + 1)) {
                    // In horizontal mode the rows are spans, so the last row is the one at index
                    // spanCount - 1.
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = lineSpacing;
                }
            }
        }
    }

}
