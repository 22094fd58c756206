/*
 * Loads one video file into an NvsTimeline, previews it in a live window, and lets the user pick a
 * sub-range between 1 and 6 seconds on a thumbnail strip, then hands the path, the output size and
 * the chosen length to a callback. Setting a path once the view exists runs doBusiness, which
 * reads the rotated video size, picks an aspect-ratio code, builds and plays the timeline, then
 * sets up the thumbnail strip. mTimeline, mVideoPath and mVideoRatio are shared by the playback,
 * ratio and export paths. Views are reached through a per-id cache that onDestroyView empties.
 */
package com.ixveno.light.treehole.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.light.vlog.view.timeline.ClipRange;
import com.ixveno.light.vlog.view.timeline.NvsClipThumbnailHorizontalScrollView3;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.LazyLoadFragment;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class VideoEditFragment extends LazyLoadFragment {

    /**
     * Durations are in microseconds, so this is 1 second; it is the shortest range the thumbnail
     * strip allows.
     */
    private final long MIN_CLIP_DURATION = 1 * 1000000L;
    /**
     * 6 seconds: caps the initial trim-out and the default export end, and is the length above
     * which dialog mode shows a hint.
     */
    private final long MAX_CLIP_DURATION = 6 * 1000000L;
    /**
     * Replaced by changeRatio whenever the ratio toggles, so code must not keep an old reference
     * across that call.
     */
    NvsTimeline mTimeline;
    private String mVideoPath;
    private NvsSize mVideoSize;
    /**
     * Built on first read through getMStreamingContext; the three lazy fields match
     * delegatedProperties indexes 0, 1 and 2.
     */
    private final Lazy mStreamingContext$delegate = LazyKt.lazy(new StreamingContextProvider(this));
    private final Lazy thumbnailPadding$delegate  = LazyKt.lazy(new HalfWidthProvider(this));
    /**
     * mRatio holds the code detected from the file and does not change after initRatio;
     * mVideoRatio holds the code currently applied and flips between mRatio and 2.
     */
    private int mRatio;
    private boolean mIsDialog;
    private int mVideoRatio; //视频比例
    /**
     * Called with false when the selected length is outside 1–6 s and with true otherwise; it does
     * nothing until onDurationChanged replaces it.
     */
    private Function1<? super Boolean, Unit> mOnDurationChanged = NoopBooleanCallback.INSTANCE;
    private final Lazy mVideoCreator$delegate = LazyKt.lazy(new PostProcessorProvider(this));

    /**
     * Maps view id to View; it is created on first lookup and emptied in onDestroyView.
     */
    private HashMap mCachedViews;

    private final VideoEditClickListener mOnClick = new VideoEditClickListener(this);

    static final KProperty[] delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoEditFragment.class), "mStreamingContext", "getMStreamingContext()Lcom/meicam/sdk/NvsStreamingContext;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoEditFragment.class), "thumbnailPadding", "getThumbnailPadding()I")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoEditFragment.class), "mVideoCreator", "getMVideoCreator()Lcom/ixveno/light/post/utils/upload/SvlogCreator;"))
    };


    /**
     * Converts a timeline position to a scroll offset with the strip's own scale and rounds it,
     * e.g. 2,000,000 µs at 0.0001 px/µs scrolls to 200 px. It returns quietly when the strip
     * cannot be found, which happens while the fragment has no view.
     */
    void seekThumbnail(long position) {
        if (((NvsClipThumbnailHorizontalScrollView3) this._$_findCachedViewById( ViewIds.thumbnailSequenceView)) == null) {
            return;
        } else {
            double px = (double) position * ((NvsClipThumbnailHorizontalScrollView3) this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).getPixelPerMicrosecond();
            int pos = (int) Math.round(px);
            ((NvsClipThumbnailHorizontalScrollView3) this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).smoothScrollTo(pos, 0);
        }
    }

    /**
     * Moves the preview to a timestamp in microseconds on the current mTimeline.
     */
    void seekTimeline(long timestamp) {
        NvsStreamingContext context = this.getMStreamingContext();
        NvsTimeline timeline = this.mTimeline;
        if (this.mTimeline == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTimeline");
        }

        context.seekTimeline(timeline, timestamp, 1, 0);
    }

    /**
     * Takes milliseconds and drops the sub-second part: 45,000 gives "45秒" and 75,000 gives s =
     * 75, so "1分15秒".
     */
    private String timeStr(long duration) {
        long s = duration / 1000L;
        return s < 60L ? String.valueOf(s) + "秒" : String.valueOf(s / (long) 60) + "分" + s % (long) 60 + "秒";
    }

    /**
     * Sorts the rotation-corrected size into one of only four codes: 1, 16, 2 or 8. For 1920x1080,
     * 1080*16 = 17280 ≤ 1920*9 = 17280, giving 1. For 1440x1080, the 4:3 test 4320 ≤ 4320 gives
     * 16. For 1080x1080, 3240 < 4320 gives 2. For 1080x1920, 5760 is not < 4320, so it gives 8,
     * the same as any frame taller than 3:4.
     */
    private int getVideoRatio() {
        NvsSize videoSize = this.mVideoSize;
        if (this.mVideoSize == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideoSize");
        }

        int videoHeight = videoSize.height;
        int ratio_16v9 = 1;
        int ratio_4v3 = 16;
        int ratio_3v4 = 8;
        int ratio_1v1 = 2;
        int ratio;
        if (videoHeight * 16 <= videoSize.width * 9) {
            ratio = ratio_16v9;
        } else {
            videoSize = this.mVideoSize;
            if (this.mVideoSize == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoSize");
            }

            if (videoSize.height * 4 <= videoSize.width * 3) {
                ratio = ratio_4v3;
            } else {
                videoSize = this.mVideoSize;
                if (this.mVideoSize == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVideoSize");
                }

                if (videoSize.height * 3 < videoSize.width * 4) {
                    ratio = ratio_1v1;
                } else {
                    ratio = ratio_3v4;
                }
            }
        }

        return ratio;
    }

    /**
     * Returns early for square video, where the code is 2. Otherwise it flips mVideoRatio between
     * the detected code and 2, resizes the live window, rebuilds the timeline at the new
     * resolution, reconnects it and restores the play position.
     */
    void changeRatio() {
        int ratio_origin = this.mRatio;

        if(ratio_origin == 2) return;

        if (this.mVideoRatio == ratio_origin) {
            this.mVideoRatio = 2;
        } else {
            this.mVideoRatio = ratio_origin;
        }

        this.setVideoRatio();

        // Read before mTimeline is replaced, because the position belongs to the old timeline.
        long position = this.getMStreamingContext().getTimelineCurrentPosition(this.mTimeline);

        this.mTimeline = getTimeline();
        this.getMStreamingContext().connectTimelineWithLiveWindow(this.mTimeline, (NvsLiveWindow) this._$_findCachedViewById( ViewIds.liveWindow));

        this.seekTimeline(position);
    }

    /**
     * Installs the three engine callbacks on the shared context before connecting the timeline to
     * the live window; onDestroyView sets them back to null.
     */
    private void connectTimelineWithLiveWindow() {
        getMStreamingContext().setPlaybackCallback2(new TimelinePositionListener(this));

        this.getMStreamingContext().setStreamingEngineCallback(new StreamingStateListener(this));
        this.getMStreamingContext().setPlaybackCallback(new EmptyPlaybackCallback());
        NvsStreamingContext context = this.getMStreamingContext();
        NvsTimeline timeline = this.mTimeline;
        if (this.mTimeline == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTimeline");
        }

        context.connectTimelineWithLiveWindow(timeline, (NvsLiveWindow) this._$_findCachedViewById( ViewIds.liveWindow));
    }


    /**
     * The base scale is 9/16 of 51 dp in pixels per second, divided by 1,000,000 to give pixels
     * per microsecond. Timelines over 60 s are scaled down so their full length takes the width
     * that 60 s would. For example, a 120 s video gets half the base scale.
     */
    private double getPixelPerMicrosecond() {
        double pixelPerMicrosecond = (double) (9 * ScreenUtils.dip2px(this.activity, 51.0F)) / 16.0D / 1000000.0D;
        NvsTimeline timeline = this.mTimeline;
        if (this.mTimeline == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTimeline");
        }

        if (timeline.getDuration() > 60000000L) {
            pixelPerMicrosecond = pixelPerMicrosecond * 60.0D * 1000000.0D;
            timeline = this.mTimeline;
            if (this.mTimeline == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTimeline");
            }

            pixelPerMicrosecond /= timeline.getDuration();
        }

        return pixelPerMicrosecond;
    }

    /**
     * Builds a new single-clip timeline from mVideoPath at the resolution TimelineUtil gives for
     * the current mVideoRatio; each call returns a separate timeline.
     */
    private NvsTimeline getTimeline() {
        NvsVideoResolution videoEditRes = TimelineUtil.getVideoEditResolution(this.mVideoRatio);
        ClipInfo clipInfo = new ClipInfo();
        if (this.mVideoPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideoPath");
        }
        clipInfo.setFilePath(this.mVideoPath);
        return TimelineUtil.createSingleClipTimeline(videoEditRes, clipInfo, true);
    }

    /**
     * Returns null when the streaming context gives no file info, and doBusiness then skips all
     * setup. Only stream 0 is read.
     */
    private NvsSize getVideoSize() {
        NvsAVFileInfo fileInfo = this.getMStreamingContext().getAVFileInfo(this.mVideoPath);
        if (fileInfo == null) {
            return null;
        }
        NvsSize videoSize = fileInfo.getVideoStreamDimension(0);
        int videoRotation = fileInfo.getVideoStreamRotation(0);
        boolean rotated;

        //视频角度校正
        if (videoRotation != 1 && videoRotation != 3) {
            rotated = false;
        } else {
            rotated = true;
        }

        // For rotation codes 1 and 3, the width and height of the returned NvsSize are swapped in
        // place, so getVideoRatio classifies the swapped size.
        if (rotated) {
            int videoWidth = videoSize.width;
            videoSize.width = videoSize.height;
            videoSize.height = videoWidth;
        }

        return videoSize;
    }

    /**
     * Both fields start equal, so the first changeRatio call switches to square. The toggle button
     * is hidden for square video because changeRatio does nothing there.
     */
    private void initRatio() {
        this.mRatio = this.getVideoRatio();
        this.mVideoRatio = mRatio;
        this.setVideoRatio();

        if (mRatio != 2) {
            ImageView ivRatio = (ImageView) this._$_findCachedViewById(ViewIds.iv_ratio);
            ivRatio.setVisibility(View.VISIBLE);

        } else {
            ImageView ivRatio = (ImageView) this._$_findCachedViewById(ViewIds.iv_ratio);
            ivRatio.setVisibility(View.GONE);

        }
    }

    /**
     * Needs mTimeline from initVideo, so it must run after it. The strip's first selection is trim
     * 0 to min(6 s, duration): a 10 s video gives 6,000,000 and a 4 s video gives 4,000,000.
     */
    private void initThumbnailSequenceView() {
        ((NvsClipThumbnailHorizontalScrollView3) this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).setMinDurationMicrosecond(this.MIN_CLIP_DURATION);
        ((NvsClipThumbnailHorizontalScrollView3) this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).setPixelPerMicrosecond(this.getPixelPerMicrosecond());
        ((NvsClipThumbnailHorizontalScrollView3) this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).setStartPadding(this.getThumbnailPadding());
        ((NvsClipThumbnailHorizontalScrollView3) this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).setEndPadding(this.getThumbnailPadding());
        NvsClipThumbnailHorizontalScrollView3 thumbnailView = (NvsClipThumbnailHorizontalScrollView3) this._$_findCachedViewById( ViewIds.thumbnailSequenceView);
        NvsTimeline timeline = this.mTimeline;
        if (this.mTimeline == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTimeline");
        }

        ClipInfo clipInfo = new ClipInfo();
        if (this.mVideoPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideoPath");
        }
        clipInfo.setFilePath(this.mVideoPath);

        clipInfo.changeTrimIn(0L);
        //判断长度是否大于截取长度
        long clipDuration = Math.min(this.MAX_CLIP_DURATION, this.mTimeline.getDuration());
        clipInfo.changeTrimOut(clipDuration);

        // The listeners are attached only after the strip has its timeline and clip, so the first
        // duration shown reflects this initial range.
        thumbnailView.initMultiThumbanil(timeline, clipInfo);

        setThumbnailSequenceViewListener();
    }

    /**
     * Builds the timeline, shows the one-time length hint in dialog mode for videos over 6 s, then
     * connects, seeks to 0 and plays the whole timeline.
     */
    private void initVideo() {
        this.mTimeline = this.getTimeline();
        if (this.mIsDialog) {
            if (this.mTimeline== null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTimeline");
            }

            if (this.mTimeline.getDuration() > this.MAX_CLIP_DURATION) {
                keyCheck();
            }
        }

        NvsLiveWindow liveWindow = (NvsLiveWindow) this._$_findCachedViewById( ViewIds.liveWindow);
        liveWindow.setFillMode(1);
        this.connectTimelineWithLiveWindow();
        this.seekTimeline(0);
        //播放
        startPlay(0, mTimeline.getDuration());

    }



    /**
     * The flag key includes the user id, so each user sees the hint once. The flag is saved as
     * false before the toast, and the message shows MAX_CLIP_DURATION / 1,000,000 = 6.
     */
    private void keyCheck() {
        BaseApplication app = BaseApplication.app;
        if (SpUtils.getBoolean("sp_intercom_video_edit_hint", "sp_intercom_video_edit_hint" + app.getUid(), true)){
            app = BaseApplication.app;
            SpUtils.saveBoolean("sp_intercom_video_edit_hint", "sp_intercom_video_edit_hint" + app.getUid(), false);
            showToast("最长可发送" + MAX_CLIP_DURATION / 1000000 + "s的视频 再精\n简一下吧",false);
        }
    }

    /**
     * Turns the handle x positions into microseconds: subtract the start padding, divide by pixels
     * per microsecond, and round half up. For example, leftX 300 with padding 200 at 0.0001 px/µs
     * gives 1,000,000. Nothing plays when there is no clip range.
     */
    final void playVideo() {
        ClipRange seekRange = ((NvsClipThumbnailHorizontalScrollView3) this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).getClipRange();
        double startX;
        double endX;
        if (seekRange != null) {
            startX = ((double)seekRange.getLeftX() - (double)this.getThumbnailPadding()) / ((NvsClipThumbnailHorizontalScrollView3) this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).getPixelPerMicrosecond();
            long start = (long) Math.floor(startX + 0.5D);
            endX = ((double)seekRange.getRightX() - (double)this.getThumbnailPadding()) / ((NvsClipThumbnailHorizontalScrollView3) this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).getPixelPerMicrosecond();
            long end = (long)Math.floor(endX + 0.5D);
            this.startPlay(start, end);
        }
    }


    /**
     * Attaches touch, scroll and drag listeners to the strip, then shows the length of the first
     * selection straight away.
     */
    private void setThumbnailSequenceViewListener() {
        ((NvsClipThumbnailHorizontalScrollView3)this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).setOnTouchListener(new PlayTouchListener(this));
        ((NvsClipThumbnailHorizontalScrollView3)this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).setOnScrollListener(new TimelineScrollListener(this));
        ((NvsClipThumbnailHorizontalScrollView3)this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).setOnThumbnailScroll(new TimelineDragListener(this));
        this.showClipDuration();
    }


    /**
     * In dialog mode the live window keeps its layout. Otherwise the ratio code sets the
     * ConstraintLayout dimension ratio, and any code not listed falls to 1:1. Nothing changes if
     * the live window is not inside a ConstraintLayout.
     */
    private void setVideoRatio() {
        if (this.mIsDialog) {
        } else {
            NvsLiveWindow liveWindow = (NvsLiveWindow) this._$_findCachedViewById( ViewIds.liveWindow);
            ViewGroup.LayoutParams liveLayoutParams = liveWindow.getLayoutParams();
            if (!(liveLayoutParams instanceof ConstraintLayout.LayoutParams)) {
                liveLayoutParams = null;
            }

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)liveLayoutParams;
            if (params != null) {
                switch (this.mVideoRatio) {
                    case 1:
                        params.dimensionRatio = "16:9";
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    default:
                        params.dimensionRatio = "1:1";
                        break;
                    case 4:
                        params.dimensionRatio = "9:16";
                        break;
                    case 8:
                        params.dimensionRatio = "3:4";
                        break;
                    case 16:
                        params.dimensionRatio = "4:3";
                }
                NvsLiveWindow lw = (NvsLiveWindow) this._$_findCachedViewById( ViewIds.liveWindow);
                // Setting the params again is what makes the live window lay out with the new
                // ratio.
                lw.setLayoutParams((ViewGroup.LayoutParams) params);
            }
        }
    }


    /**
     * The handle gap in pixels is divided by the scale and rounded to microseconds, then divided
     * by 1000 to give milliseconds. For example, 450 px at 0.0001 px/µs gives 4,500,000 µs, which
     * is 4500 ms: the text reads "已选取4秒" in white and the callback gets true.
     */
    final void showClipDuration() {
        NvsClipThumbnailHorizontalScrollView3 thumbnailView = (NvsClipThumbnailHorizontalScrollView3)this._$_findCachedViewById( ViewIds.thumbnailSequenceView);

        ClipRange range = thumbnailView.getClipRange();
        long duration;
        double durationScale;
        if (range != null) {
            durationScale = ((double)range.getRightX() - (double)range.getLeftX()) / ((NvsClipThumbnailHorizontalScrollView3)this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).getPixelPerMicrosecond();
            duration = (long)Math.floor(durationScale + 0.5D) / 1000L;
            //默认白色
            int durationColor = Color.WHITE;
            // A length outside 1–6 whole seconds turns the text red and reports false, so the host
            // can block sending.
            if (isDurationError(duration)){
                //超出
                durationColor = Color.parseColor("#FF2400");
                this.mOnDurationChanged.invoke(false);
            }else{
                this.mOnDurationChanged.invoke(true);
            }

            ((TextView) this._$_findCachedViewById( ViewIds.tv_clip_duration)).setTextColor(durationColor);
            TextView tvClipDuration = (TextView) this._$_findCachedViewById( ViewIds.tv_clip_duration);

            tvClipDuration.setText("已选取" + this.timeStr(duration));

        }
    }

    public void _$_clearFindViewByIdCache() {
        if (this.mCachedViews != null) {
            this.mCachedViews.clear();
        }
    }

    /**
     * One listener handles play, the live window and the ratio toggle, telling them apart by the
     * clicked view.
     */
    @Override
    protected void initView(View rootView) {
        this._$_findCachedViewById( ViewIds.iv_play).setOnClickListener(this.mOnClick);
        this._$_findCachedViewById( ViewIds.liveWindow).setOnClickListener(this.mOnClick);
        this._$_findCachedViewById( ViewIds.iv_ratio).setOnClickListener(this.mOnClick);
    }


    /**
     * With no network it only shows a toast, and the callback is never called. Otherwise the range
     * defaults to 0 to min(6 s, duration).
     */
    public final void compileVideo(Function4<? super String, ? super Integer, ? super Integer, ? super Long, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        if (!SystemUtils.isNetworkAvailable()) {
            BaseApplication.app.showToast("上传失败，请检查当前网络状态后重试",false);
        } else {

            long start = 0L;
            long end = this.MAX_CLIP_DURATION;
            NvsTimeline timeline = this.mTimeline;
            if (this.mTimeline == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTimeline");
            }

            end = Math.min(end, timeline.getDuration());

            NvsClipThumbnailHorizontalScrollView3 thumbnailView = (NvsClipThumbnailHorizontalScrollView3)this._$_findCachedViewById( ViewIds.thumbnailSequenceView);

            ClipRange clipRange = thumbnailView.getClipRange();
            // Throws if the strip has no clip range yet.
            Intrinsics.checkExpressionValueIsNotNull(clipRange, "clipRange");
            // A handle is used only if it is non-zero and has moved away from its start or end
            // position; otherwise the default is kept. The x to time conversion is the same as in
            // playVideo.
            if (clipRange.getLeftX() != 0 && clipRange.getLeftX() != clipRange.getStartX()) {

                start = (long)Math.floor(((double)clipRange.getLeftX() - (double)this.getThumbnailPadding()) / ((NvsClipThumbnailHorizontalScrollView3)this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).getPixelPerMicrosecond() + 0.5D);
            }

            if (clipRange.getRightX() != 0 && clipRange.getRightX() != clipRange.getEndX()) {

                end = (long)Math.floor(((double)clipRange.getRightX() - (double)this.getThumbnailPadding()) / ((NvsClipThumbnailHorizontalScrollView3)this._$_findCachedViewById( ViewIds.thumbnailSequenceView)).getPixelPerMicrosecond() + 0.5D);
            }
            //如果从头开始就从0开始剪辑，如果从中间开始，求出起始时间
            //去除首尾两个时长

            TimelineData timelineData = TimelineData.instance();
            ClipInfo clipInfo = new ClipInfo();
            if (this.mVideoPath == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoPath");
            }
            clipInfo.setFilePath(this.mVideoPath);
            // Each call adds another clip to the shared TimelineData instance and sets its ratio
            // and resolution from mVideoRatio.
            clipInfo.changeTrimIn(start);
            clipInfo.changeTrimOut(end);
            //增加视频片段
            timelineData.addClip(clipInfo);
            timelineData.setMakeRatio(this.mVideoRatio);
            timelineData.setVideoResolution(TimelineUtil.getVideoEditResolution(timelineData.getMakeRatio()));
            String videoPath1 = this.mVideoPath;
            if (this.mVideoPath == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVideoPath");
            }
            NvsTimeline currentTimeline = this.mTimeline;
            if (this.mTimeline == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTimeline");
            }

            // Width and height come from the current timeline's resolution, which follows the
            // chosen ratio rather than the source file.
            Integer videoWidth = currentTimeline.getVideoRes().imageWidth;
            currentTimeline = this.mTimeline;
            if (this.mTimeline == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTimeline");
            }

            Integer videoHeight = currentTimeline.getVideoRes().imageHeight;

            // The last argument is the length in milliseconds; for example, start 1,000,000 and
            // end 5,500,000 give 4500.
            callback.invoke(videoPath1, videoWidth, videoHeight,(end-start)/1000);
        }
    }

    /**
     * Compares the engine state with code 5; onFragmentPause checks it before stopping the engine.
     */
    public final boolean isCreating() {
        NvsStreamingContext context = this.getMStreamingContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "mStreamingContext");
        return context.getStreamingEngineState() == 5;
    }

    public final void isDialog(boolean isDialog) {
        this.mIsDialog = isDialog;

    }

    /**
     * True when the engine state equals code 3.
     */
    public final boolean isPlaying() {

        NvsStreamingContext context = this.getMStreamingContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "mStreamingContext");
        return context.getStreamingEngineState() == 3;
    }

    /**
     * Replaces the no-op default so showClipDuration can report whether the range is valid.
     */
    public final void onDurationChanged(Function1<? super Boolean, Unit> onDurationChanged) {
        Intrinsics.checkParameterIsNotNull(onDurationChanged, "onDurationChanged");
        this.mOnDurationChanged = onDurationChanged;
    }

    /**
     * Playback stops on pause except while the engine is in the state isCreating checks, so that
     * work is not cut off.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        if (!this.isCreating()) {
            this.stopPlay();
        }

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * If the layout is already inflated, setup runs again at once for the new path; otherwise the
     * path is only stored.
     */
    public final void setVideoPath(String videoPath) {
        Intrinsics.checkParameterIsNotNull(videoPath, "videoPath");
        this.mVideoPath = videoPath;
        if ((ImageView)this._$_findCachedViewById( ViewIds.iv_play) != null) {
            this.doBusiness((Bundle) null);
        }

    }

    public final void stopPlay() {
        NvsStreamingContext context = this.getMStreamingContext();
        context.stop();
    }

    /**
     * The order matters: ratio before video so the timeline gets the right resolution, and video
     * before thumbnails because the strip reads mTimeline. If the size is null, nothing is set up.
     */
    @Override
    protected void doBusiness(Bundle savedInstanceState) {
        this.mVideoSize = this.getVideoSize();
        if (this.mVideoSize != null) {
            this.initRatio();
            this.initVideo();
            this.initThumbnailSequenceView();
        }
    }


    /**
     * If start is within 40 ms (40,000 µs) of the timeline end, playback restarts from 0. For
     * example, with a 6,000,000 µs duration, start 5,980,000 ≥ 5,960,000 plays from 0. The end
     * stays as passed. Music is paused by broadcast after every start.
     */
    final void startPlay(long start, long end) {
        long maxThreshold = this.mTimeline.getDuration() - 1000*40;
        if (start >= maxThreshold) {
            NvsStreamingContext context = this.getMStreamingContext();
            NvsTimeline timeline = this.mTimeline;
            if (this.mTimeline == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTimeline");
            }

            context.playbackTimeline(timeline, 0L, end, 1, true, 0);
        } else {
            NvsStreamingContext context = this.getMStreamingContext();
            NvsTimeline timeline = this.mTimeline;
            if (this.mTimeline == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTimeline");
            }

            context.playbackTimeline(timeline, start, end, 1, true, 0);
        }
        //播放时停止音乐
        this.activity.sendBroadcast(new Intent("lightBROADCAST_MUSIC_PAUSE"));
    }


    /**
     * Takes milliseconds and compares whole seconds with 1 and 6. 999 ms becomes 0, which is an
     * error, while 6999 ms becomes 6, which is accepted.
     */
    private boolean isDurationError(long duration){
        long min = MIN_CLIP_DURATION / 1000000L;
        long max = MAX_CLIP_DURATION / 1000000L;
        long seconds = duration / 1000;
        return min > seconds || max < seconds;
    }

    /**
     * Returns the lazily created streaming context; callers also use it to read the engine state.
     */
    final NvsStreamingContext getMStreamingContext() {
        Lazy delegate = this.mStreamingContext$delegate;
        KProperty property = delegatedProperties[0];
        return (NvsStreamingContext)delegate.getValue();
    }

    /**
     * The same value is used as the strip's start and end padding and is subtracted from handle x
     * positions when converting them to time.
     */
    private int getThumbnailPadding() {
        Lazy delegate = this.thumbnailPadding$delegate;
        KProperty property = delegatedProperties[1];
        return ((Number)delegate.getValue()).intValue();
    }


    /**
     * Returns null without caching when the fragment has no view. A null lookup is cached but
     * retried on the next call, because a null entry looks the same as a missing one.
     */
    public View _$_findCachedViewById(int id) {
        if (mCachedViews == null) {
            mCachedViews = new HashMap<>();
        }
        View view = (View)this.mCachedViews.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.mCachedViews.put(id, view);
        }
        return view;
    }

    @Override
    public String getFragmentTag() {
        return "";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_video_edit;
    }


    /**
     * The callbacks are removed so the shared streaming context stops calling into this fragment,
     * and the cache is emptied so views from the destroyed hierarchy are not reused.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NvsStreamingContext context = this.getMStreamingContext();
        if (context != null) {
            context.setPlaybackCallback2(null);
            context.setStreamingEngineCallback(null);
            context.setPlaybackCallback(null);
        }
        _$_clearFindViewByIdCache();
    }
}
