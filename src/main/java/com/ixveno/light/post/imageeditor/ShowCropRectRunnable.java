/*
 * Shows a cover mask popup over the fragment's activity. The popup has a transparent rectangle
 * matching the dashed box's position and size in window coordinates.
 */
package com.ixveno.light.post.imageeditor;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;

import com.ixveno.light.ViewIds;
import com.ixveno.light.post.popup.CoverMaskPopup;

final class ShowCropRectRunnable implements Runnable {
    final PictureEditFragment fragment;
    public final void run() {
        // getLocationInWindow fills this array with the box's x, then its y.
        int[] location = new int[]{0, 0};
        this.fragment._$_findCachedViewById(ViewIds.dashedBox).getLocationInWindow(location);
        Activity activity = this.fragment.activity;
        CoverMaskPopup maskPopup = new CoverMaskPopup(activity);
        float left = (float)location[0];
        float top = (float)location[1];
        int x = location[0];
        View dashedBox = this.fragment._$_findCachedViewById(ViewIds.dashedBox);
        // Right and bottom add the box's size to its origin. A box at (40, 200) that is 300 by 400
        // gives the rect 40, 200, 340, 600.
        float right = (float)(x + dashedBox.getWidth());
        int y = location[1];
        dashedBox = this.fragment._$_findCachedViewById(ViewIds.dashedBox);
        float bottom = (float)(y + dashedBox.getHeight());
        maskPopup.setTransparentRectF(new RectF(left, top, right, bottom));
        maskPopup.show();
    }
    ShowCropRectRunnable(PictureEditFragment fragment) {
        this.fragment = fragment;
    }
}
