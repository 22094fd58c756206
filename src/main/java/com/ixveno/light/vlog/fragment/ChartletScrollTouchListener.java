/*
 * Clears the fragment's mIsPlaying flag on any touch, which lets ChartletScrollListener report
 * time again. Returning false leaves the event to the view's normal handling.
 */
package com.ixveno.light.vlog.fragment;

import android.view.MotionEvent;
import android.view.View;

final class ChartletScrollTouchListener implements View.OnTouchListener {
    final ChartletFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.fragment.mIsPlaying = false;
        return false;
    }

    ChartletScrollTouchListener(ChartletFragment chartletFragment) {
        this.fragment = chartletFragment;
    }
}
