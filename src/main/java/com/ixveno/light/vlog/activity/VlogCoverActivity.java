package com.ixveno.light.vlog.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.light.vlog.view.VlogCoverMaskView2;
import com.ixveno.light.vlog.view.timeline.NvsMultiThumbnailSequenceView2;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Choosing the vlog's cover: a two-second stretch of the video, picked by scrolling the thumbnail
 * strip and moving the frame over it, and played in a loop above. "Next" returns its start
 * (microseconds) under "select_time_key".
 */
public final class VlogCoverActivity extends BaseActivity {
    /** How long the cover stretch is, in microseconds. */
    private static final long COVER_DURATION = 2_000_000L;

    private final Lazy<NvsTimeline> timelineLazy = LazyKt.lazy(CoverTimelineFactory.INSTANCE);
    private final Lazy<NvsStreamingContext> streamingContextLazy = LazyKt.lazy(new CoverStreamingContextFactory(this));
    private final Lazy<AudioManager> audioManagerLazy = LazyKt.lazy(new CoverAudioManagerProvider(this));
    private final Lazy<CoverSafeClickListener> clickListenerLazy = LazyKt.lazy(new CoverDialogFactory(this));

    /** The cover start: first the stored one, then the one chosen (the loop plays it). */
    long coverTime;
    /** The start chosen so far. */
    long selectedTime;
    /** Where the strip is scrolled to and where the frame lies on it, in microseconds. */
    double scrollTime;
    double offsetTime;
    /** Where the strip is first scrolled to, and where the frame then lies on it. */
    double barStartStampSubCover;
    double coverLineOffset;

    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, VlogCoverActivity.class), requestCode);
    }

    @Override
    public String getTag() {
        return "选择封面";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vlog_cover);
        coverTime = TimelineData.instance().getCoverStartTime();
        selectedTime = coverTime;
        findViewById(R.id.iv_back).setOnClickListener(clickListenerLazy.getValue());
        findViewById(R.id.tv_next).setOnClickListener(clickListenerLazy.getValue());
        NvsStreamingContext context = streamingContextLazy.getValue();
        context.connectTimelineWithLiveWindow(getMTimeline(), (NvsLiveWindow) findViewById(R.id.liveWindow));
        context.setPlaybackCallback(new CoverPlaybackLooper(this));
        NvsMultiThumbnailSequenceView2 strip = findViewById(R.id.thumbnailSequenceView);
        strip.setThumbnailSequenceDescArray(TimelineUtil.getThumbnailSequenceDescArray(getMTimeline()));
        strip.setOnScrollChangeListenser(new CoverScrollListener(this));
        strip.setOnScrollListener(new CoverTimelineScrollListener(this));
        ((VlogCoverMaskView2) findViewById(R.id.maskView)).setOnProgressChange(new CoverScaleListener(this));
        strip.post(() -> {
            // One cover stretch fills the frame, which is as wide as a 9:16 thumbnail.
            strip.setPixelPerMicrosecond(strip.getHeight() * 9.0 / 16 / COVER_DURATION);
            new CoverScrollTask(this).run();
            offsetTime = coverLineOffset;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        audioManagerLazy.getValue().requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        loopPlay(selectedTime, selectedTime + COVER_DURATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        streamingContextLazy.getValue().stop();
        audioManagerLazy.getValue().abandonAudioFocus(audioFocusListener);
    }

    NvsTimeline getMTimeline() {
        return timelineLazy.getValue();
    }

    /** Plays start..end (cut to the video's end). */
    void loopPlay(long start, long end) {
        NvsTimeline timeline = getMTimeline();
        long from = Math.max(0, Math.min(start, timeline.getDuration() - 1));
        streamingContextLazy.getValue().playbackTimeline(timeline, from, Math.min(end, timeline.getDuration()),
                NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, true, 0);
    }

    /** The strip or the frame moved: the stretch under the frame becomes the choice. */
    void onTimeChange(double scrollTime, double offsetTime) {
        selectedTime = Math.max(0, Math.min((long) (scrollTime + offsetTime), getMTimeline().getDuration() - COVER_DURATION));
        coverTime = selectedTime;
        streamingContextLazy.getValue().seekTimeline(getMTimeline(), selectedTime,
                NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, 0);
    }

    void goNext() {
        setResult(Activity.RESULT_OK, new Intent().putExtra("select_time_key", selectedTime));
        finish();
    }

    /** The view with the id (the name the view helpers of this screen use). */
    View _$_findCachedViewById(int id) {
        return findViewById(id);
    }
}
