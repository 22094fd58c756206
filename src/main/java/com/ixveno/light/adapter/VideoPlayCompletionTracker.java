/*
 * Tracks whether playback progress has reached a completion threshold, which is 95 for a duration
 * under 12000 and 98 otherwise. The result is a flag that callers can read or reset.
 */
package com.ixveno.light.adapter;

import cn.jzvd.OnProgressListener;

public final class VideoPlayCompletionTracker implements OnProgressListener {
    private boolean playCompleted;

    public final boolean isPlayCompleted() {
        return this.playCompleted;
    }

    @Override
    public void onProgress(int progress, long duration) {
        int percent;

        // short videos count as completed a little earlier
        if (duration < 12000) {
            percent = 95;
        } else {
            percent = 98;
        }

        // Example: a clip of duration 10000 at progress 96 sets the flag. Any later progress below
        // the threshold clears it again.
        if (progress >= percent) {
            if (!playCompleted) {
                playCompleted = true;
                return;
            }
        } else {
            playCompleted = false;
        }
    }

    public final void setPlayCompleted(boolean playCompleted) {
        this.playCompleted = playCompleted;
    }
}
