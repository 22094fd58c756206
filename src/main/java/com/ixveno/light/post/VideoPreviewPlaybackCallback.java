/*
 * On each playback position report, writes the elapsed time as a clock string and moves the seek
 * bar in proportion to the timeline's duration. The timestamp arrives in microseconds and is
 * scaled for both outputs. The incoming timeline argument is replaced by the activity's own
 * timeline before its duration is read.
 */
package com.ixveno.light.post;

import android.text.format.DateUtils;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

/**
 * 回调监听 视频播放位置，更新当前时间和seekbar
 */
final class VideoPreviewPlaybackCallback implements NvsStreamingContext.PlaybackCallback2 {
    final PostVideoPreviewActivity activity;

    VideoPreviewPlaybackCallback(PostVideoPreviewActivity postVideoPreviewActivity) {
        activity = postVideoPreviewActivity;
    }

    @Override
    public final void onPlaybackTimelinePosition(NvsTimeline nvsTimeline, long timestamp) {
        TextView tv_time_current = (TextView) activity._$_findCachedViewById(ViewIds.tv_time_current);
        Intrinsics.checkExpressionValueIsNotNull(tv_time_current, "tv_time_current");
        // Microseconds divided by 1,000,000 give whole seconds for formatElapsedTime, e.g.
        // 75,400,000 µs becomes 75 and shows as "01:15".
        tv_time_current.setText(DateUtils.formatElapsedTime(timestamp / 1000000));
        SeekBar seekBar = (SeekBar) activity._$_findCachedViewById(ViewIds.seekBar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekBar");
        SeekBar seekBar2 = (SeekBar) activity._$_findCachedViewById(ViewIds.seekBar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar2, "seekBar");
        // Multiplying before dividing keeps precision in long arithmetic: 30,000,000 µs times a
        // max of 100, divided by a 60,000,000 µs duration, gives progress 50.
        long toLong = timestamp * seekBar2.getMax();
        nvsTimeline = activity.getMTimeline();
        Intrinsics.checkExpressionValueIsNotNull(nvsTimeline, "mTimeline");
        // The activity's timeline duration is the divisor and must be non-zero, or long division
        // throws ArithmeticException.
        seekBar.setProgress((int) (toLong / nvsTimeline.getDuration()));
    }
}
