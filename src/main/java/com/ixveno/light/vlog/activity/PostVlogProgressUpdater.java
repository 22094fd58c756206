/*
 * Drives the post-vlog progress bar from engine position reports. It converts the timeline
 * position to a whole percentage of the timeline duration, plus one.
 */
package com.ixveno.light.vlog.activity;

import android.widget.ProgressBar;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.ViewIds;
import kotlin.jvm.internal.Intrinsics;

final class PostVlogProgressUpdater implements NvsStreamingContext.PlaybackCallback2 {
    final PostVlogActivity activity;

    PostVlogProgressUpdater(PostVlogActivity postVlogActivity) {
        this.activity = postVlogActivity;
    }

    public final void onPlaybackTimelinePosition(NvsTimeline nvsTimeline, long j) {
        ProgressBar progressBar = (ProgressBar) this.activity._$_findCachedViewById(ViewIds.pb_progress);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb_progress");
        // Integer division truncates before the 1 is added. For example, 5,000,000 of 10,000,000
        // gives 50 + 1 = 51, position 0 gives 1, and a position just short of the end gives 100.
        progressBar.setProgress((int) (((j * 100) / this.activity.getMTimeline().getDuration()) + ((long) 1)));
    }
}
