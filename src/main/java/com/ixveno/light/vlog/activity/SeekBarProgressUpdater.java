/*
 * Updates the preview screen on each engine position report. It shows the elapsed time, moves the
 * seek bar in proportion to the timeline duration, and stores the position through setTimestamp.
 */
package com.ixveno.light.vlog.activity;

import android.text.format.DateUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.ViewIds;
import kotlin.jvm.internal.Intrinsics;

final class SeekBarProgressUpdater implements NvsStreamingContext.PlaybackCallback2 {
    final VlogPreviewActivity activity;

    SeekBarProgressUpdater(VlogPreviewActivity vlogPreviewActivity) {
        this.activity = vlogPreviewActivity;
    }

    public final void onPlaybackTimelinePosition(NvsTimeline nvsTimeline, long j) {
        TextView textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_time_current);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_time_current");
        // Positions are in microseconds, and whole seconds are kept. For example, 75,500,000
        // becomes 75, which formatElapsedTime shows as 01:15.
        textView.setText(DateUtils.formatElapsedTime(j / ((long) 1000000)));
        SeekBar seekBar = (SeekBar) this.activity._$_findCachedViewById(ViewIds.seekBar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekBar");
        SeekBar seekBar2 = (SeekBar) this.activity._$_findCachedViewById(ViewIds.seekBar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar2, "seekBar");
        // The multiplication happens in long before the division, so precision survives. For
        // example, max 1000, position 2,500,000 and duration 10,000,000 give 2,500,000,000,000 /
        // 10,000,000 = 250.
        seekBar.setProgress((int) ((((long) seekBar2.getMax()) * j) / this.activity.mTimeline.getDuration()));
        this.activity.setTimestamp(j);
    }
}
