/*
 * Resets the preview screen when playback reaches the end. It seeks the timeline to 0, returns the
 * seek bar to 0 and shows the play icon, so the screen shows the stopped state at the start.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewPlaybackEndCallback implements NvsStreamingContext.PlaybackCallback {
    final VlogPreviewActivity activity;

    PreviewPlaybackEndCallback(VlogPreviewActivity vlogPreviewActivity) {
        this.activity = vlogPreviewActivity;
    }

    public void onPlaybackStopped(NvsTimeline nvsTimeline) {
    }

    public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {
    }

    public void onPlaybackEOF(NvsTimeline nvsTimeline) {
        this.activity.seekTimeline(0L);
        SeekBar seekBar = (SeekBar) this.activity._$_findCachedViewById(ViewIds.seekBar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekBar");
        // The bar is zeroed here as well as by the seek, so it reads 0 even if no position
        // callback follows the rewind.
        seekBar.setProgress(0);
        ImageView imageView = (ImageView) this.activity._$_findCachedViewById(ViewIds.iv_play);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_play");
        imageView.setVisibility(View.VISIBLE);
    }
}
