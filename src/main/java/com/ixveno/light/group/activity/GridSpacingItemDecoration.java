/*
 * Sets horizontal item spacing that repeats every five positions in TeamDataActivity's list. The
 * first and fifth positions of each group of five get the edge spacing on their outer side and the
 * inner spacing on the other side. The three positions between get the inner spacing on both
 * sides.
 */
package com.ixveno.light.group.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    final int edgeSpacing;
    final TeamDataActivity activity;
    final int innerSpacing;

    GridSpacingItemDecoration(TeamDataActivity teamDataActivity, int edgeSpacing, int innerSpacing) {
        this.activity = teamDataActivity;
        this.edgeSpacing = edgeSpacing;
        this.innerSpacing = innerSpacing;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The slot is the layout position modulo 5; for example, position 9 gives 4, so left is
        // inner and right is edge. RecyclerView.NO_POSITION (-1) gives -1, falls to default and
        // adds no offset. Top and bottom are never set.
        switch (parent.getChildLayoutPosition(view) % 5) {
            case 0:
                outRect.left = this.edgeSpacing;
                outRect.right = this.innerSpacing;
                return;
            case 1:
                outRect.right = this.innerSpacing;
                outRect.left = this.innerSpacing;
                return;
            case 2:
                outRect.right = this.innerSpacing;
                outRect.left = this.innerSpacing;
                return;
            case 3:
                outRect.right = this.innerSpacing;
                outRect.left = this.innerSpacing;
                return;
            case 4:
                outRect.left = this.innerSpacing;
                outRect.right = this.edgeSpacing;
                return;
            default:
                return;
        }
    }
}
