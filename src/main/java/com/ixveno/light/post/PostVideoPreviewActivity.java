/*
 * Plays the post's video on a live window. onCreate builds the streaming context and a single-clip
 * timeline through helper objects, connects them, and registers playback, engine-state, seek-bar
 * and click listeners, each built with this activity so they call back into its public members.
 * Each resume posts PreviewRestartTask to the live window, each pause stops playback, and
 * onDestroy detaches the callbacks and removes the timeline. isSeeking is shared state between the
 * seek-bar listener and the playback callbacks' owner, this activity.
 */
package com.ixveno.light.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

/**
 * Plays the video of a post being written, looping, with a seek bar and elapsed time.
 */
public class PostVideoPreviewActivity extends BaseActivity {
    public NvsStreamingContext mStreamingContext;
    public NvsTimeline mTimeline;
    /** True while the user drags the seek bar. */
    public boolean isSeeking;
    private Item item;

    public static void launch(Context context, Item item) {
        context.startActivity(new Intent(context, PostVideoPreviewActivity.class).putExtra("videoItem", item));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_video_preview);
        item = getIntent().getParcelableExtra("videoItem");
        mStreamingContext = new PreviewStreamingContextInitializer(this).invoke();
        mTimeline = new PreviewTimelineProvider(this).invoke();
        NvsLiveWindow liveWindow = findViewById(R.id.liveWindow);
        // Connecting needs both the context and the timeline, so it comes after the two providers.
        mStreamingContext.connectTimelineWithLiveWindow(mTimeline, liveWindow);
        mStreamingContext.setPlaybackCallback(new PreviewPlaybackCallback(this));
        mStreamingContext.setPlaybackCallback2(new VideoPreviewPlaybackCallback(this));
        mStreamingContext.setStreamingEngineCallback(new StreamingStateCallback(this));
        ((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(new PreviewSeekBarListener(this));
        ((TextView) findViewById(R.id.tv_time_total)).setText(DateUtils.formatElapsedTime(mTimeline.getDuration() / 1000000));
        PreviewClickListener clickListener = new PreviewClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        liveWindow.setOnClickListener(clickListener);
        findViewById(R.id.iv_play).setOnClickListener(clickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted to the live window so the task runs on the main thread after the view is
        // attached, not inside onResume itself.
        findViewById(R.id.liveWindow).post(new PreviewRestartTask(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callbacks are objects holding this activity; clearing them keeps the context from
        // calling into a destroyed screen.
        mStreamingContext.setPlaybackCallback(null);
        mStreamingContext.setPlaybackCallback2(null);
        mStreamingContext.setStreamingEngineCallback(null);
        TimelineUtil.removeTimeline(mTimeline);
    }

    /**
     * The post's video, cut to its trim points when it has them.
     */
    public NvsTimeline createTimeline() {
        ClipInfo clip = new ClipInfo();
        clip.setFilePath(item.filePath);
        // A positive trimOut marks a trimmed item; otherwise the clip keeps the file's full
        // length.
        if (item.trimOut > 0) {
            clip.changeTrimIn(item.trimIn);
            clip.changeTrimOut(item.trimOut);
        }
        // The edit resolution follows the file's aspect ratio.
        return TimelineUtil.createSingleClipTimeline(
                TimelineUtil.getVideoEditResolution(TimelineUtil.getVideoRatio(item.filePath)), clip, true);
    }

    public NvsTimeline getMTimeline() {
        return mTimeline;
    }

    public boolean isPlaying() {
        // Only the playback state counts as playing; any other engine state reads false.
        return mStreamingContext.getStreamingEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK;
    }

    public void startPlay() {
        startPlay(0L);
    }

    /**
     * Positions and durations are in microseconds, the unit the total-time label divides by
     * 1,000,000 to get seconds, e.g. a duration of 83,500,000 shows as 01:23.
     */
    public void startPlay(long position) {
        // Plays from position to the end of the timeline at the live window's size.
        mStreamingContext.playbackTimeline(mTimeline, position, mTimeline.getDuration(),
                NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, true, 0);
    }

    public void stopPlay() {
        mStreamingContext.stop();
    }

    public void seekTimeline(long timestamp) {
        // Shows the frame at timestamp without starting playback.
        mStreamingContext.seekTimeline(mTimeline, timestamp, NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, 0);
    }

    /** The Java listeners of this screen look its views up here. */
    public View _$_findCachedViewById(int id) {
        // Every lookup goes straight to findViewById; nothing is cached.
        return findViewById(id);
    }

    @Override
    public String getTag() {
        return "视频预览";
    }
}
