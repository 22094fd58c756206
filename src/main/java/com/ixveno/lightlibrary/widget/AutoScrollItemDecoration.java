/*
 * Gives every item of the auto-scroll list a 5 dp gap above it. Only outRect.top is set, so the
 * other edges keep whatever the base decoration gave them.
 */
package com.ixveno.lightlibrary.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.lightlibrary.util.ScreenUtils;

class AutoScrollItemDecoration extends RecyclerView.ItemDecoration {
    final ClockAutoScrollLayout layout;

    AutoScrollItemDecoration(ClockAutoScrollLayout layout) {
        this.layout = layout;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The converted dp value is cast to int, which drops any fractional pixel.
        outRect.top = (int) ScreenUtils.dp2px(5f);
    }
}
