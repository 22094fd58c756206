/*
 * Pulls the item at adapter position 1 up by 5 dp with a negative top offset so it overlaps the
 * item above; every other position gets no offset.
 */
package com.ixveno.light.fragment.vlogdetails;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.lightlibrary.util.ScreenUtils;

class TopSpaceItemDecoration extends RecyclerView.ItemDecoration {
    final VlogDetailsFragment fragment;

    TopSpaceItemDecoration(VlogDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 1) {
            // For example, if dip2px maps 5 dp to 15 px, outRect.top becomes -15.
            outRect.top = ScreenUtils.dip2px(this.fragment.getContext(), 5.0F) * -1;
        }

    }
}
