/*
 * Turns scroll of the clip thumbnail strip into a time using a scale fixed at construction. It
 * stores the time as the fragment's split point, reports it, and then refreshes the operation
 * status.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.vlog.view.timeline.OnScrollChangedListener;

final class ClipScrollChangedListener implements OnScrollChangedListener {
    final ClipFragment fragment;
    /**
     * The scale is final, so a later change in zoom is not seen by this listener.
     */
    final double scale;

    @Override
    public final void onScrollChanged(int position, int scrollX, int oldScrollX) {
        // During playback the split point and reported time are left unchanged, but
        // updateOperationStatus still runs.
        if (!this.fragment.mIsPlaying) {
            double x = (double) scrollX;
            double scale = this.scale;
            Double.isNaN(x);
            // scrollX / scale rounded half up: 300 at 0.002 gives 150000, also kept as
            // mSpiltPoint.
            long floor = (long) Math.floor((x / scale) + 0.5d);
            this.fragment.mSpiltPoint = floor;
            this.fragment.mOnTimeChanged.invoke(Long.valueOf(floor));
        }
        this.fragment.updateOperationStatus(false);
    }

    ClipScrollChangedListener(ClipFragment videoClipFragment, double scale) {
        this.fragment = videoClipFragment;
        this.scale = scale;
    }
}
