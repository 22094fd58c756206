/*
 * Opens a CoverMaskPopup whose transparent rectangle matches the dashed box's bounds in window
 * coordinates. The bounds are read from the box's location and size at the moment the runnable
 * runs.
 */
package com.ixveno.light.post;

import android.graphics.RectF;

import com.ixveno.light.ViewIds;
import com.ixveno.light.post.popup.CoverMaskPopup;

final class CoverDashedBoxRunnable implements Runnable {
    final VideoCoverActivity activity;

    CoverDashedBoxRunnable(VideoCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Example: a box at (40, 300) sized 1000 by 560 gives RectF(40, 300, 1040, 860). Before
        // layout the size is 0, which gives an empty rectangle.
        int[] location = new int[2];
        this.activity._$_findCachedViewById(ViewIds.dashedBox).getLocationInWindow(location);
        CoverMaskPopup popup = new CoverMaskPopup(this.activity);
        popup.setTransparentRectF(new RectF((float) location[0], (float) location[1], (float) (location[0] + this.activity._$_findCachedViewById(ViewIds.dashedBox).getWidth()), (float) (location[1] + this.activity._$_findCachedViewById(ViewIds.dashedBox).getHeight())));
        popup.show();
    }
}
