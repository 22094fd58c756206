/*
 * Lets the user trim one video clip by dragging handles over a thumbnail strip. show widens a copy
 * of the clip's ClipInfo to its full trimmable range, builds a single-clip timeline from it, and
 * scrolls the strip to the current trim-in. Handle positions in pixels become microseconds through
 * pixelPerMicrosecond, scaled by clip speed for durations and trims. These values feed the
 * duration label, seeking, preview playback and the final trims. confirmClip reports new trims
 * through onClipChanged with true, and cancelClip reports the current ones with false. Playback
 * calls reach the host only when it is an EditActivity.
 */
package com.ixveno.light.vlog.popupwindow

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.vlog.activity.EditActivity
import com.ixveno.light.vlog.dataInfo.ClipInfo
import com.ixveno.light.vlog.view.timeline.NvsClipThumbnailHorizontalScrollView
import com.ixveno.lightlibrary.util.DateTimeUtils
import com.ixveno.lightlibrary.util.ScreenUtils
import kotlin.jvm.internal.Ref
import kotlin.math.floor

class VideoClipPopupWindow(context: Activity) : PopupWindow() {

    private val activity = context
    private var mRootView: View = View.inflate(context, R.layout.popupwindow_videoclip, null)
    /**
     * Set by show. confirmClip, scroll and cancelClip dereference it, so they need show to have
     * run first.
     */
    var videoClip: NvsVideoClip? = null//当前片段
    @JvmField
    internal var thumbnailScrolling = false//裁剪点在缩略图上的滚动
    private var trackIndex: Int = 0//所在轨道
    @JvmField
    internal var pixelPerMicrosecond = 0.0
    /**
     * Takes the confirmed flag, track index, trim-in and trim-out in microseconds. It is a no-op
     * until mOnClipChanged replaces it.
     */
    private var onClipChanged: (Boolean, Int, Long, Long) -> Unit =
            { _, _, _, _ -> }
    /**
     * Built fresh in show from the widened clone, and used to feed the thumbnail strip.
     */
    private lateinit var mTimeline: NvsTimeline

    /**
     * Posted by show. It reads the target pixel from the shared IntRef only when it runs.
     */
    inner class ThumbnailScrollRunnable(
            private val self: VideoClipPopupWindow,
            private val data: Ref.IntRef
    ) : Runnable {
        override fun run() {
            // The flag is raised only for the duration of the smoothScrollTo call and is cleared
            // as soon as it returns.
            self.thumbnailScrolling = true
            mRootView.findViewById<NvsClipThumbnailHorizontalScrollView>(ViewIds.thumbnailSequenceView).smoothScrollTo(data.element, 0)
            self.thumbnailScrolling = false
        }
    }


    init {
        contentView = mRootView
        setupWindow()
        setupControls()
    }

    //更新片段时长显示
    fun updateDurationText() {
        val thumbnailSequenceView =
                mRootView.findViewById<NvsClipThumbnailHorizontalScrollView>(ViewIds.thumbnailSequenceView)
        val clipRange = thumbnailSequenceView.getClipRange()
        if (clipRange != null) {
            if (videoClip != null && videoClip!!.getSpeed() > 0) {
                val speed = videoClip!!.getSpeed()
                // Selected width times speed, divided by pixelPerMicrosecond, rounded half up. For
                // example, 318 px at speed 2 and 0.000159 px/µs gives 4,000,000 µs.
                val endTime: Long =
                        floor(((clipRange.rightX - clipRange.leftX).toDouble() * speed / pixelPerMicrosecond) + 0.5).toLong()
                val clip_duration = mRootView.findViewById<View>(ViewIds.tv_clip_duration) as TextView?
                if (clip_duration != null)
                    clip_duration.text = activity.getString(
                            R.string.clip_hint,
                            DateTimeUtils.formatMicrosecond(endTime)
                    )
            }
        }
    }

    //确认裁剪：按选区换算新的入点、出点
    fun confirmClip() {
        // Playback is stopped and the window dismissed before the trims are computed and reported.
        if (isPlaying()) stopPlay()
        dismiss()
        val viewCenterX: Int = ScreenUtils.getWidth(activity) / 2
        val thumbnailSequenceView =
                mRootView.findViewById<NvsClipThumbnailHorizontalScrollView>(ViewIds.thumbnailSequenceView)
        val clipRange =
                thumbnailSequenceView.getClipRange()    // 根据 thumbnailScroll 的不同，进而改变后面视频实际时间和时长的变化值。


        var clipTrimIn = videoClip!!.trimIn
        var clipTrimOut = videoClip!!.trimOut

        var speed = 1.0
        // A missing or non-positive speed falls back to 1.0, so offsets are never scaled by zero
        // or a negative value.
        if (videoClip != null && videoClip!!.getSpeed() > 0) speed = videoClip!!.getSpeed()
        // A handle at 0 or still at startX leaves trim-in unchanged. Otherwise the offset becomes
        // source time: 159 px at speed 1 and 0.000159 px/µs adds 1,000,000 µs.
        if (clipRange.leftX != 0 && clipRange.leftX != clipRange.startX)
            clipTrimIn += floor(((clipRange.leftX - clipRange.startX) * speed / pixelPerMicrosecond) + 0.5).toLong()
        // A right handle left of endX gives a negative offset, which shortens trim-out.
        if (clipRange.rightX != 0 && clipRange.rightX != clipRange.endX)
            clipTrimOut += floor(((clipRange.rightX - clipRange.endX) * speed / pixelPerMicrosecond) + 0.5).toLong()
        onClipChanged(true, trackIndex, clipTrimIn, clipTrimOut)
    }

    fun show(
            index: Int,
            clipInfo: ClipInfo,
            videoClip: NvsVideoClip,
            height: Int? = null
    ) {
        if (height != null) {
            setHeight(height)
        }
        trackIndex = index
        this.videoClip = videoClip
        // Works on a clone so the caller's ClipInfo keeps its trims. The clone is widened to the
        // minimum trim-in and maximum trim-out so the strip covers all usable source.
        val mClipInfo: ClipInfo = clipInfo.clone() as ClipInfo
        mClipInfo.changeTrimIn(clipInfo.getMinTrinIn())
        mClipInfo.changeTrimOut(clipInfo.maxTrimOut)
        val startPixel = Ref.IntRef();
        startPixel.element = 0;

        // The timeline must exist before setupThumbnails, which passes it to the thumbnail view.
        mTimeline = TimelineUtil.createSingleClipTimeline(
                mClipInfo,
                true
        )
        val startTime: Long = if (clipInfo.trimIn > 0) clipInfo.trimIn else 0
        setupThumbnails(clipInfo)

        // After setupThumbnails, which sets pixelPerMicrosecond.
        if (clipInfo.trimIn > 0) {
            val mIn = if (mClipInfo.trimIn < 0) 0L else mClipInfo.trimIn
            // Offset of the current trimIn from the widened start, in pixels. For example,
            // 3,000,000 µs / speed 1 * 0.000159 gives 477.
            startPixel.element =
                    Math.round((clipInfo.trimIn - mIn).toDouble() / clipInfo.speed * pixelPerMicrosecond)
                            .toInt()
        }

        // No scroll is posted when trim-in is zero or the pixel offset rounds to zero.
        if (startPixel.element > 0) {
            mRootView.postDelayed(
                    ThumbnailScrollRunnable(this, startPixel),
                    500
            ) // 延时500毫秒后滚动到起始位置
        }

        showAtLocation(
                mRootView,
                Gravity.BOTTOM,
                0,
                0
        )
    }

    fun isPlaying(): Boolean {
        // Reads the shared streaming context, so playback started anywhere on that engine counts
        // as playing.
        return TimelineStickerUtil.mStreamingContext.streamingEngineState == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK
    }

    fun stopPlay() {
        (activity as? EditActivity)?.stopVideo()
    }

    private fun playRange(inPoint: Long, outPoint: Long) {
        (activity as? EditActivity)?.playVideo(inPoint, outPoint, true)
    }

    fun seekTimeline(time: Long) {
        (activity as? EditActivity)?.seekVideoTimeline(time)
    }

    fun thumbnailScroll(
            clipTrimIn: Long, scrolling: Boolean = false

    ) {
        thumbnailScrolling = scrolling
        // Maps trim-in straight to pixels: 2,000,000 µs times 0.000159 gives 318. Unlike
        // ThumbnailScrollRunnable, this leaves the flag as passed rather than clearing it.
        val intScrollX = Math.round(clipTrimIn * pixelPerMicrosecond).toInt()
        mRootView.findViewById<NvsClipThumbnailHorizontalScrollView>(ViewIds.thumbnailSequenceView)
                .smoothScrollTo(intScrollX, 0)

    }

    fun onStreamingEngineStateChanged(playing: Boolean) {
        if (playing) (mRootView.findViewById<ImageView>(ViewIds.iv_play)).setImageResource(R.drawable.video_pause_icon)
        else (mRootView.findViewById<ImageView>(ViewIds.iv_play)).setImageResource(R.drawable.video_play_icon)
    }
    private fun setupWindow() {
        animationStyle = R.style.anim_bottom_in_out
        isFocusable = false
        isOutsideTouchable = false
        //设置弹窗背景颜色
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)))
    }

    private fun setupControls() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Fixed 308dp panel height, which show may override.
        height = ScreenUtils.dip2px(activity, 308f)

        mRootView.findViewById<ImageView>(ViewIds.iv_play).setOnClickListener(PanelDoneClickListener(this))
        mRootView.findViewById<ImageView>(ViewIds.iv_confirm)
                .setOnClickListener(PanelResetClickListener(this))
        mRootView.findViewById<ImageView>(ViewIds.iv_cancel).setOnClickListener(PanelCloseClickListener(this))
    }


    //设置跳转位置
    fun scroll(leftOrRight: Boolean) {
        val thumbnailSequenceView =
                mRootView.findViewById<NvsClipThumbnailHorizontalScrollView>(ViewIds.thumbnailSequenceView)
        val clipRange = thumbnailSequenceView.getClipRange()
        // true measures from the left handle and false from the right. The offset is the handle's
        // distance from screen centre in microseconds, with no speed factor, added to the clip's
        // in-point for the seek.
        val offsetTime =
                if (leftOrRight) if (clipRange == null) 0L else {
                    (ScreenUtils.getWidth(activity) / 2).let {
                        floor(((clipRange.leftX - it) / pixelPerMicrosecond) + 0.5).toLong()
                    }
                } else if (clipRange == null) 0L else {
                    (ScreenUtils.getWidth(activity) / 2).let {
                        floor(((clipRange.rightX - it) / pixelPerMicrosecond) + 0.5).toLong()
                    }
                }

        (activity as? EditActivity)?.seekVideo(videoClip!!.inPoint + offsetTime)
        var speed = 1.0
        if (videoClip != null && videoClip!!.getSpeed() > 0) speed = videoClip!!.getSpeed()
        // Refreshes the duration label with the same formula as updateDurationText.
        val endTime: Long =
                floor(((clipRange.rightX - clipRange.leftX).toDouble() * speed / pixelPerMicrosecond) + 0.5).toLong()
        val clip_duration = mRootView.findViewById<View>(ViewIds.tv_clip_duration) as TextView?
        if (clip_duration != null)
            clip_duration.text = activity.getString(
                    R.string.clip_hint,
                    DateTimeUtils.formatMicrosecond(endTime)
            )

    }

    private fun setupThumbnails(clip: ClipInfo) {
        val oneMusicWidth =
                ScreenUtils.dip2px(activity, 53f)
        val oneMusicMicroWidth: Long = 1000000
        // Sets 53dp per 1,000,000 µs, so one second of source spans 53dp of thumbnails at any
        // screen density.
        pixelPerMicrosecond = oneMusicWidth.toDouble() / oneMusicMicroWidth
        (mRootView.findViewById<View>(ViewIds.thumbnailSequenceView) as NvsClipThumbnailHorizontalScrollView).setThumbnailAspectRatio(
                0.5625f
        )
        (mRootView.findViewById<View>(ViewIds.thumbnailSequenceView) as NvsClipThumbnailHorizontalScrollView).setPixelPerMicrosecond(
                pixelPerMicrosecond
        )
        (mRootView.findViewById<View>(ViewIds.thumbnailSequenceView) as NvsClipThumbnailHorizontalScrollView).initMultiThumbanil(
                mTimeline,
                clip
        )
        (mRootView.findViewById<View>(ViewIds.thumbnailSequenceView) as NvsClipThumbnailHorizontalScrollView).setOnScrollListener(
                TimelineScrollListener(this)
        )
        (mRootView.findViewById<View>(ViewIds.thumbnailSequenceView) as NvsClipThumbnailHorizontalScrollView).setOnTouchListener(
                TimelineTouchListener(this)
        )
        (mRootView.findViewById<View>(ViewIds.thumbnailSequenceView) as NvsClipThumbnailHorizontalScrollView).setOnThumbnailScroll(
                ThumbnailScrollHandler(this)
        )
        // Runs after the pixel scale is set, because the label is derived from it.
        updateDurationText()
    }

    fun cancelClip() {
        if (isPlaying()) {
            stopPlay()
        }
        val videoClip = this.videoClip
        // Reports the clip's current trims unchanged, with false marking a cancel.
        onClipChanged(false, trackIndex, videoClip!!.trimIn, videoClip.trimOut)
        dismiss()
    }

    fun togglePlayback() {
        if (isPlaying()) {
            stopPlay()
        } else {
            val thumbnailSequenceView =
                    mRootView.findViewById<NvsClipThumbnailHorizontalScrollView>(ViewIds.thumbnailSequenceView)
            val clipRange = thumbnailSequenceView.getClipRange()
            clipRange?.let {
                val viewCenterX = ScreenUtils.getWidth(activity) / 2
                // Handle distances from screen centre become the preview range in microseconds,
                // without the speed factor. For example, leftX 159 px right of centre gives
                // 1,000,000 µs. Nothing plays when there is no clip range.
                val clipLeft = floor(((clipRange.leftX - viewCenterX) / pixelPerMicrosecond) + 0.5).toLong()
                val clipRight = floor(((clipRange.rightX - viewCenterX) / pixelPerMicrosecond) + 0.5).toLong()
                playRange(clipLeft, clipRight)
            }
        }
    }

    fun mOnClipChanged(onClipChanged: (Boolean, Int, Long, Long) -> Unit) {
        this.onClipChanged = onClipChanged
    }
}
