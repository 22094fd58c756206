/*
 * Smooth scroller for SpannedGridLayoutManager that aims vertically by whole rows rather than by
 * item positions.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearSmoothScroller;

class SpannedGridSmoothScroller extends LinearSmoothScroller {
    final SpannedGridLayoutManager layoutManager;

    SpannedGridSmoothScroller(SpannedGridLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int targetRow = layoutManager.getRowOfPosition(targetPosition);
        int currentRow = layoutManager.firstVisibleRow;
        int scrollRows = targetRow - currentRow;
        int direction = scrollRows;

        // The vector is the row difference times rowHeight; for example, target row 7 from first
        // visible row 3 with rowHeight 100 gives (0, 400), and a target row above gives a negative
        // y.
        return new PointF(0, direction * layoutManager.rowHeight);
    }
}
