/*
 * Item decoration for a three-column grid: it adds a right gap after the first two columns and a
 * bottom gap under every item.
 */
package com.ixveno.lightlibrary.widget.rvdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DialyImageDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public DialyImageDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // three columns: right gap for all but the last column
        if (parent.getChildAdapterPosition(view) % 3 < 2) {
            // Positions 0 and 1 give remainders 0 and 1 and get a right gap, while position 2
            // gives remainder 2 and gets none.
            outRect.right = this.spacing;
        }
        // The bottom gap is applied to every item, including those in the last row.
        outRect.bottom = this.spacing;
    }
}
