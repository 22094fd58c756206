/*
 * Watches video playback progress and keeps a flag that is true while progress sits at or above a
 * near-end threshold. The threshold depends on the reported duration.
 */
package com.ixveno.light.activity.diary;

import cn.jzvd.OnProgressListener;

/**
 * Video progress listener that tracks whether playback has passed the near-end threshold.
 */
class VideoProgressListener implements OnProgressListener {
    final DiaryDetailsActivity activity;
    boolean reachedEnd;

    VideoProgressListener(DiaryDetailsActivity activity) {
        this.activity = activity;
        this.reachedEnd = false;
    }

    @Override
    public void onProgress(int progress, long duration) {
        // A duration below 12000 uses 95, and any other duration uses 98. A duration of 10000 with
        // progress 96 sets the flag, while a duration of 60000 with progress 96 does not.
        int threshold = (int) (duration < 12000L ? 95L : 98L);
        if (progress >= threshold) {
            if (!reachedEnd) {
                reachedEnd = true;
            }
        } else {
            // Dropping below the threshold, for example after a seek back or a replay, clears the
            // flag so it can be set again on the next crossing.
            reachedEnd = false;
        }
    }
}
