/*
 * Hosts the video preview for a vlog timeline and keeps an on-screen selection rectangle
 * (drawRect) in step with the caption, compound caption or animated sticker chosen in
 * TimelineStickerUtil. Playback runs through the process-wide streaming context:
 * connectTimelineWithLiveWindow sets the playback and engine callbacks and binds the timeline to
 * liveWindow, onPause takes them off again, and onResume puts them back. Touches are hit-tested
 * against item bounding vertices mapped from canonical to view coordinates, and the topmost hit by
 * zValue is selected. setTimeline must run before any method that reads the lateinit timeline,
 * such as initData2.
 */
package com.ixveno.light.vlog.fragment

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineAnimatedSticker
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.ixveno.light.R
import com.ixveno.light.timeline.util.StickChangeListener
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.vlog.view.stickerview.bean.BaseStickerItem
import com.ixveno.light.vlog.view.stickerview.bean.ChartletBean
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.util.DateTimeUtils
import com.ixveno.lightlibrary.util.ScreenUtils
import kotlinx.android.synthetic.main.fragment_video_vlog.*

class VideoFragment : LazyLoadFragment(), StickChangeListener {
    // Assigned only through setTimeline; reading it earlier throws, so setTimeline has to come
    // before initData2, playback or seeking.
    internal lateinit var timeline: NvsTimeline
    // Set by startPlay and cleared by every seekTimeline, setTimeline and stopPlay call.
    internal var isLoop: Boolean = false
    // Holds the start position passed to the latest startPlay; it is not changed when that call
    // rewinds to 0.
    internal var startTime: Long = 0
    // Reset to false by each seekTimeline call.
    internal var isCompleted: Boolean = false
    // Only when true does setTotalTime colour the total-duration label; otherwise the label keeps
    // its layout colour.
    var isChangeColor = false
    // Read by selectedShowMode; the rectangle can be visible only while this equals MODE_SHOW.
    private var currentMode = MODE_UN_SHOW
    // Resolved on first use and shared with the rest of the app, so stop() or a callback change
    // here affects every user of the engine.
    internal val mStreamingContext: NvsStreamingContext by lazy {
        NvsStreamingContext.getInstance()
    }
    // Defaults to a no-op and is replaced by setOnTimeChanged; @JvmField exposes it as a plain
    // field to the Java listener classes.
    @JvmField
    internal var timeChangedCallback: ((Long) -> Unit) = {}
    // Stays -1 until startPlay stores the end of the range being played.
    internal var endTime = -1L
    // Defaults to a no-op and is replaced through onStreamingEngineStateChanged.
    @JvmField
    internal var streamingEngineStateCallback: ((Boolean) -> Unit) = {}
    // Setting the mode also re-applies selectedShowMode to drawRect, but only while the fragment
    // is shown; the post puts the visibility change on the view's message queue, so it takes
    // effect after layout work already queued.
    var CURRENT_MODE: Int
        get() {
            return currentMode
        }
        set(value) {
            currentMode = value
            if (isShownToUser()) {
                drawRect?.post {
                    drawRect?.visibility = selectedShowMode
                }
            }
        }

    override fun initView(rootView: View) {
        // The play button toggles between stopPlay and startPlay from the current position (see
        // clickPlay).
        iv_play.setOnClickListener { clickPlay() }
        // Both listeners receive this fragment so they can call back into its selection and seek
        // methods.
        drawRect.setDrawRectClickListener(VideoDrawRectClickListener(this))
        drawRect.setOnTouchListener(DrawRectListener(this))
    }

    // Sets the current-time label's top margin to 0dp when a title is shown and 14dp when not;
    // nothing happens if the label is missing or its params are not ConstraintLayout params.
    fun changeUI(showTitle: Boolean) {
        val params = tv_time_current?.layoutParams as? ConstraintLayout.LayoutParams
        params?.topMargin = ScreenUtils.dip2px(activity, if (showTitle) 0f else 14f)
    }

    fun curPointIsInnerDrawRect(xPos: Int, yPos: Int): Boolean {
        return drawRect.curPointIsInnerDrawRect(xPos, yPos)
    }

    // Sets the preview background to a dark grey (33/255 per channel), attaches the callbacks and
    // live window, then seeks to timeStamp so that frame is drawn without starting playback.
    fun initVideoPlay(timeStamp: Long = 0L) {
        liveWindow.fillMode = 1
        liveWindow
            .setBackgroundColor(
                33f / 255f,
                33f / 255f,
                33f / 255f
            )
        connectTimelineWithLiveWindow()
        seekTimeline(timeStamp)
    }

    // Only the playback state counts as playing; a seeking or stopped engine returns false, so
    // clickPlay then starts playback.
    fun isPlaying() =
        mStreamingContext.streamingEngineState == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers this fragment for sticker and caption events; onDestroy removes it, so the
        // pair spans the fragment's whole lifetime.
        TimelineStickerUtil.addCaptionListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        TimelineStickerUtil.removeCaptionListener(this)
    }


    companion object {
        /**
         * Mode constants are mutable vars; currentMode starts at MODE_UN_SHOW.
         */
        var MODE_UN_SHOW = 1
        var MODE_SHOW = 2
    }

    override fun onPause() {
        super.onPause()
        // Stops the shared engine so playback does not continue while the fragment is paused, and
        // takes this fragment's callbacks off it; onResume sets them again.
        mStreamingContext.stop()
        mStreamingContext.setPlaybackCallback2(null)
        mStreamingContext.setStreamingEngineCallback(null)
        mStreamingContext.setPlaybackCallback(null)
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches the three callbacks removed in onPause and reconnects the timeline to
        // liveWindow; the last frame is not re-seeked here.
        connectTimelineWithLiveWindow()

    }

    // Shows the rectangle only when the selected item covers the current playhead; with no
    // selection, or a type other than -1, 0, 1 or 4, it stays hidden.
    override fun onScrollChange(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val data = TimelineStickerUtil.selectedData
        var isShow = false
        if (data != null) {
            // Types -1 and 0 carry an NvsTimelineCaption, 1 an NvsTimelineAnimatedSticker and 4 an
            // NvsTimelineCompoundCaption; the same mapping is used throughout this class.
            when (data.type) {
                -1, 0 -> {

                    isShow =
                        isSelectedCaption(data.timeLineSpec as NvsTimelineCaption)
                }
                1 -> {

                    isShow = isSelectedSticker(data.timeLineSpec as NvsTimelineAnimatedSticker)
                }
                4 -> {

                    isShow = isSelectedCompoundCaption(data.timeLineSpec as NvsTimelineCompoundCaption)
                }

            }
        }


        drawRect.setShow(isShow)
    }

    /**
     * 当前选中的贴纸在播放位置上时返回可见,否则返回隐藏
     *
     * @return
     */
    internal val selectedShowMode: Int
        get() {
            // VISIBLE needs all of these: mode MODE_SHOW, a selection, a known type, a non-null
            // spec and the playhead within the spec's inclusive range. For example, a type 1
            // sticker spanning 2,000,000 to 5,000,000 with the playhead at 6,000,000 gives GONE.
            if (currentMode == MODE_SHOW) {
                val data = TimelineStickerUtil.selectedData
                if (data != null) {
                    when (data.type) {
                        -1 -> if (data.timeLineSpec == null ||
                            !isSelectedCaption(data.timeLineSpec as NvsTimelineCaption)
                        )//如果没有选中的字幕,则不显示
                            return View.GONE
                        0 -> if (data.timeLineSpec == null || !isSelectedCaption(
                                data.timeLineSpec as NvsTimelineCaption
                            )
                        )//如果没有选中的字幕,则不显示
                            return View.GONE
                        1 -> if (data.timeLineSpec == null || !isSelectedSticker(
                                data.timeLineSpec as NvsTimelineAnimatedSticker
                            )
                        )//如果没有选中的贴图,则不显示
                            return View.GONE
                        4 -> if (data.timeLineSpec == null || !isSelectedCompoundCaption(
                                data.timeLineSpec as NvsTimelineCompoundCaption
                            )
                        )//如果没有选中的贴图,则不显示
                            return View.GONE
                        else -> return View.GONE
                    }
                    return View.VISIBLE
                }
            }
            return View.GONE
        }


    // Makes the new item's rectangle visible when the playhead is inside its range, then re-seeks
    // at the current position so the frame is drawn again with the item on it.
    override fun onStickAdd(baseUnitData: BaseStickerItem<NvsFx, ChartletBean>, fromDraft: Boolean) {
        when (baseUnitData.type) {
            1 -> {

                val sticker = baseUnitData.timeLineSpec as NvsTimelineAnimatedSticker
                changeAnimatedStickerRectVisible(sticker)
                seekTimeline()
            }
            -1, 0 -> {

                val sticker = baseUnitData.timeLineSpec as NvsTimelineCaption
                // For captions the text alignment is passed to drawRect before visibility is
                // decided, so the rectangle reflects the caption's alignment.
                setAlignIndex(sticker.textAlignment)
                changeCaptionRectVisible(baseUnitData.timeLineSpec as NvsTimelineCaption)
                seekTimeline(seekShowMode = 2)
            }

            4 -> {

                val sticker = baseUnitData.timeLineSpec as NvsTimelineCompoundCaption
                changeCompoundCaptionRectVisible(sticker)
                seekTimeline(seekShowMode = 2)
            }
        }
    }

    // Re-seeks at the current position after a move so the frame is drawn again; stickers use seek
    // flag 4 and all other cases, including no selection, use 2.
    override fun onStickMove() {
        val selectedData = TimelineStickerUtil.selectedData

        if (selectedData?.type != 1) {
            seekTimeline(mStreamingContext.getTimelineCurrentPosition(timeline), seekShowMode = 2)
        } else {
            seekTimeline(
                mStreamingContext.getTimelineCurrentPosition(timeline),
                seekShowMode = 4
            )
        }
    }

    override fun onStickSelect(
        unitData: BaseStickerItem<NvsFx, ChartletBean>?,
        isSelect: Boolean
    ) {

        // Stored before any other step because selectedShowMode and onScrollChange read the
        // selection from TimelineStickerUtil rather than from this call.
        TimelineStickerUtil.selectedData = unitData

        // Clearing the selection hides the rectangle and leaves the stored selection null.
        if (unitData == null) {
            drawRect.setShow(false)
            return
        }
        when (unitData.type) {
            1 -> {

                val timelineSpec = unitData.timeLineSpec as NvsTimelineAnimatedSticker
                updateAnimatedStickerCoordinate(timelineSpec)
                changeAnimatedStickerRectVisible(timelineSpec)
            }
            -1 -> {

                val timelineSpec = unitData.timeLineSpec as NvsTimelineCaption
                // Type -1 uses updateCaptionCoordinate's default mode of -1 and type 0 passes 0,
                // so drawRect receives the caption's own type value.
                updateCaptionCoordinate(timelineSpec)
                changeCaptionRectVisible(timelineSpec)
            }
            0 -> {

                val timelineSpec = unitData.timeLineSpec as NvsTimelineCaption
                updateCaptionCoordinate(timelineSpec, 0)
                changeCaptionRectVisible(timelineSpec)
            }

            4 -> {

                val timelineSpec = unitData.timeLineSpec as NvsTimelineCompoundCaption
                updateCompoundCaptionCoordinate(timelineSpec)
                changeCompoundCaptionRectVisible(timelineSpec)
            }
        }
    }

    fun onStreamingEngineStateChanged(onStreamingEngineStateChanged: (Boolean) -> Unit) {
        streamingEngineStateCallback = onStreamingEngineStateChanged
    }

    /**
     * 滑动时轴
     */
    fun seekTimeline(
        time: Long = mStreamingContext.getTimelineCurrentPosition(timeline),
        seekShowMode: Int = 6
    ) {
        isLoop = false
        isCompleted = false
        // The default time is read from the engine when the call runs, so a bare seekTimeline()
        // redraws the current frame; the label then shows the position that was asked for, not one
        // read back from the engine.
        mStreamingContext.seekTimeline(timeline, time, 1, seekShowMode)
        setCurrentTime(time)
    }

    /**
     * 根据down点确定选中的贴图
     *
     * @param curPoint
     * @return
     */
    fun selectMediaStickerByDownPointer(curPoint: PointF): Boolean {
        //遍历当前位置的caption 如有多个,选择最上层的
        val resultCaption: NvsTimelineCaption?
        val captions = timeline.getCaptionsByTimelinePosition(
            mStreamingContext.getTimelineCurrentPosition(timeline)
        )
        // Collects every caption at the playhead whose mapped bounding box contains the touch; the
        // last hit in the list is kept.
        val arrayList = java.util.ArrayList<NvsTimelineCaption>()
        for (caption in captions) {
            val viewVertices = getAssetViewVerticesList(caption.boundingRectangleVertices)
            if (drawRect.clickPointIsInnerDrawRect(
                    viewVertices,
                    curPoint.x.toInt(),
                    curPoint.y.toInt()
                )
            ) {
                arrayList.add(caption)
            }
        }
        resultCaption = if (arrayList.isNotEmpty()) arrayList.last() else null
        //遍历当前位置的compound caption 如有多个,选择最上次的
        var resultCompoundCaption: NvsTimelineCompoundCaption?
        val compoundCaptions = timeline.getCompoundCaptionsByTimelinePosition(
            mStreamingContext.getTimelineCurrentPosition(timeline)
        )
        // The same hit test for compound captions uses their frame bounding vertices rather than
        // per-caption boxes.
        val arrayList2 = java.util.ArrayList<NvsTimelineCompoundCaption>()
        for (compoundCaption in compoundCaptions) {
            val viewVertices =
                getAssetViewVerticesList(compoundCaption.getCompoundBoundingVertices(NvsTimelineCompoundCaption.BOUNDING_TYPE_FRAME))
            if (drawRect.clickPointIsInnerDrawRect(
                    viewVertices,
                    curPoint.x.toInt(),
                    curPoint.y.toInt()
                )
            ) {
                arrayList2.add(compoundCaption)
            }
        }

        // The hit's outer and child boxes are written to drawRect here, before the z comparison;
        // whichever item selectMaxZval picks sets the rectangle again.
        resultCompoundCaption = when {
            arrayList2.isNotEmpty() -> {
                val nvsTimelineCompoundCaption = arrayList2.last()
                updateCompoundCaptionCoordinate(nvsTimelineCompoundCaption)
                nvsTimelineCompoundCaption
            }
            else -> null
        }
        // The repeated hit test leaves resultCompoundCaption equal to the last hit, the same
        // element chosen above.
        for (compoundCaption in compoundCaptions) {
            val viewVertices =
                getAssetViewVerticesList(compoundCaption.getCompoundBoundingVertices(NvsTimelineCompoundCaption.BOUNDING_TYPE_FRAME))
            if (drawRect.clickPointIsInnerDrawRect(
                    viewVertices,
                    curPoint.x.toInt(),
                    curPoint.y.toInt()
                )
            ) {
                resultCompoundCaption = compoundCaption
            }
        }
        //遍历当前位置的sticker 如有多个,选择最上次的
        val resultStick: NvsTimelineAnimatedSticker?
        val stickers = timeline.getAnimatedStickersByTimelinePosition(
            mStreamingContext.getTimelineCurrentPosition(timeline)
        )
        val arrayList3 = java.util.ArrayList<NvsTimelineAnimatedSticker>()
        for (animatedSticker in stickers) {
            val viewVertices = getAssetViewVerticesList(animatedSticker.boundingRectangleVertices)
            if (drawRect.clickPointIsInnerDrawRect(
                    viewVertices,
                    curPoint.x.toInt(),
                    curPoint.y.toInt()
                )
            ) {
                arrayList3.add(animatedSticker)
            }
        }

        resultStick =
        if (arrayList3.isNotEmpty()) arrayList3.last() else null

        // Returns true only when one of the three candidates is selected; a touch over nothing
        // returns false and leaves the selection unchanged.
        return selectMaxZval(resultCaption, resultCompoundCaption, resultStick)

    }

    fun setCurrentTime(time: Long) {
        // Time values are formatted as microseconds with an "S" suffix; a missing label is skipped
        // silently.
        tv_time_current?.text = "" + DateTimeUtils.formatMicrosecond(time) + "S"
    }

    fun setOnTimeChanged(onTimeChanged: ((Long) -> Unit)) {
        timeChangedCallback = onTimeChanged
    }

    // Applies one visibility value to the current, divider and total labels together; with no
    // argument it shows all three.
    fun setTimeHint(visibility: Int = View.VISIBLE) {
        tv_time_current?.visibility = visibility
        tv_time_divide?.visibility = visibility
        tv_time_total?.visibility = visibility
    }

    fun setTimeline(timeline: NvsTimeline) {
        this.timeline = timeline
        // Swapping timelines also drops looping, but the new timeline is not connected to
        // liveWindow until connectTimelineWithLiveWindow runs again.
        isLoop = false
    }


    fun setTotalTime() {
        //自定义片段的总时间字体的颜色
        if (isChangeColor) {
            // Both bounds are inclusive: a duration of exactly 10,000,000 or 1,800,000,000 gives
            // white, while 9,999,999 gives red.
            if (timeline.duration >= 10000000)
            {//判断总时间是否小于10s
                if (timeline.duration <= 1800000000)//判断总时间是否大于30min
                    tv_time_total.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )//在10s与30min之间为白色
                else
                    tv_time_total.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.red_ff3939
                        )
                    )//若时间大于30min则为红色
            } else
            {//若时常小于10s则为红色
                tv_time_total.setTextColor(ContextCompat.getColor(activity, R.color.red_ff3939))
            }
        }
        // The duration text is updated whether or not isChangeColor is set.
        tv_time_total.text = "" + DateTimeUtils.formatMicrosecond(timeline.duration) + "S"
    }

    private fun selectCaption(timelineSpec: NvsTimelineCaption?) {

        if (timelineSpec != null) {
            // The draw type comes from the last bean whose spec matches; if no bean matches, the
            // rectangle is not updated, but the selection is still posted below.
            val showType = TimelineStickerUtil.allBeanList.findLast {
                it.timeLineSpec == timelineSpec
            }?.type
            showType?.apply {
                drawRect
                    .setDrawRect(
                        getAssetViewVerticesList(timelineSpec.boundingRectangleVertices),
                        showType
                    )

            }

        }
        TimelineStickerUtil.postVideoSelected(timelineSpec as NvsFx, true)
    }

    internal fun isSelectedCaption(timelineSpec: NvsTimelineCaption): Boolean {
        val currentPosition = mStreamingContext.getTimelineCurrentPosition(timeline)
        // Inclusive at both ends: with inPoint 1,000,000 and outPoint 3,000,000, positions
        // 1,000,000 through 3,000,000 all count as on screen.
        return currentPosition >= timelineSpec.inPoint && currentPosition <= timelineSpec.outPoint
    }


    private fun selectCompoundCaption(timelineSpec: NvsTimelineCompoundCaption?) {
        if (timelineSpec != null) {
            // Uses the compound frame vertices with draw type 4 and no per-caption child boxes,
            // unlike updateCompoundCaptionCoordinate.
            drawRect
                .setDrawRect(
                    getAssetViewVerticesList(
                        timelineSpec.getCompoundBoundingVertices(
                            NvsTimelineCompoundCaption.BOUNDING_TYPE_FRAME
                        )
                    ),
                    4
                )
        }
        TimelineStickerUtil.postVideoSelected(timelineSpec as NvsFx, true)
    }

    internal fun isSelectedCompoundCaption(timelineSpec: NvsTimelineCompoundCaption): Boolean {
        val currentPosition = mStreamingContext.getTimelineCurrentPosition(timeline)
        return currentPosition >= timelineSpec.inPoint && currentPosition <= timelineSpec.outPoint
    }


    private fun selectSticker(sticker: NvsTimelineAnimatedSticker?) {
        if (sticker != null) {
            drawRect
                .setDrawRect(
                    getAssetViewVerticesList(sticker.boundingRectangleVertices),
                    1
                )
        }
        TimelineStickerUtil.postVideoSelected(sticker as NvsFx, true)
    }

    internal fun isSelectedSticker(timelineSpec: NvsTimelineAnimatedSticker): Boolean {

        val currentPosition = mStreamingContext.getTimelineCurrentPosition(timeline)
        return currentPosition >= timelineSpec.inPoint && currentPosition <= timelineSpec.outPoint
    }

    fun startPlay(
        startTime: Long = 0,
        endTime: Long = timeline.duration,
        isLoop: Boolean = false
    ) {

        // The requested range and loop flag are kept in fields, where the playback callbacks
        // created in connectTimelineWithLiveWindow can reach this fragment.
        this.startTime = startTime
        this.endTime = endTime
        this.isLoop = isLoop
        // A start within 40000 of the end rewinds to 0. For example, with a duration of
        // 10,000,000, a start of 9,970,000 is at least 9,960,000, so playback runs from 0 to
        // endTime.
        if (startTime >= (timeline.duration - 40000)) {
            mStreamingContext.playbackTimeline(
                timeline,
                0,
                endTime,
                1,
                true,
                0
            )
        } else {

            mStreamingContext.playbackTimeline(
                timeline,
                startTime,
                endTime,
                1,
                true,
                0
            )
        }
        // After playback starts, a broadcast with the action "lightBROADCAST_MUSIC_PAUSE" is sent;
        // no broadcast goes out when the fragment is detached and activity is null.
        activity?.apply {
            sendBroadcast(Intent("lightBROADCAST_MUSIC_PAUSE"))
        }

    }

    fun stopPlay() {
        // The loop flag is cleared before stopping, so a stop event reported by the engine sees
        // looping already off.
        isLoop = false
        mStreamingContext.stop()
    }

    fun updateAnimatedStickerCoordinate(sticker: NvsTimelineAnimatedSticker?) {
        if (sticker != null) {
            val vertices = sticker.boundingRectangleVertices
            // Fewer than four vertices, or null, leaves the rectangle as it was.
            if (vertices != null && vertices.size >= 4) {
                val viewVertices = getAssetViewVerticesList(vertices)
                drawRect
                    .setDrawRect(viewVertices, 1)
            }
        }
    }

    fun updateCaptionCoordinate(caption: NvsTimelineCaption?, mode: Int = -1) {
        //更新绘制区域
        if (caption != null) {
            val vertices = caption.boundingRectangleVertices
            if (vertices != null && vertices.size >= 4) {
                val viewVertices = getAssetViewVerticesList(vertices)
                drawRect.setDrawRect(viewVertices, mode)
            }
        }
    }

    internal fun updateCompoundCaptionCoordinate(compoundCaption: NvsTimelineCompoundCaption?) {
        //更新绘制区域
        if (compoundCaption != null) {
            val vertices = compoundCaption.getCompoundBoundingVertices(NvsTimelineCompoundCaption.BOUNDING_TYPE_FRAME)
            if (vertices != null && vertices.size >= 4) {
                val viewVertices = getAssetViewVerticesList(vertices)
                // Each child caption box is mapped separately; children with null or fewer than
                // four vertices are left out, so the list can be shorter than captionCount.
                val childDrawRect: ArrayList<List<PointF>> = ArrayList()
                val captionCount: Int = compoundCaption.captionCount
                for (i in 0 until captionCount) {
                    val childVertices: List<PointF>? =
                        compoundCaption.getCaptionBoundingVertices(
                            i,
                            0
                        )
                    if (childVertices != null && childVertices.size >= 4) {
                        val childViewVertices: List<PointF> =
                            getAssetViewVerticesList(childVertices)
                        childDrawRect.add(childViewVertices)
                    }
                }
                drawRect
                    .setCompoundDrawRect(viewVertices, childDrawRect, 4)
            }
        }
    }

    fun clickPlay() {
        if (isPlaying()) {
            stopPlay()
        } else {
            // Resumes from the playhead, and startPlay rewinds to 0 if the playhead is within its
            // end margin.
            startPlay(mStreamingContext.getTimelineCurrentPosition(timeline))
        }
    }

    // Converts canonical timeline coordinates to liveWindow view pixels point by point; if
    // liveWindow is null each point is dropped, so the result can be empty.
    private fun getAssetViewVerticesList(framesList: List<PointF>): List<PointF> {
        val result: MutableList<PointF> = ArrayList<PointF>()
        val framesListSize: Int = framesList.size
        for (i in 0 until framesListSize) {
            if (liveWindow != null) {
                val point: PointF = liveWindow
                    .mapCanonicalToView(framesList[i])
                result.add(point)
            } else {
                Log.e("123", "liveWindow为空")
            }
        }
        return result
    }


    private fun setAlignIndex(alignVal: Int) {

        drawRect.setAlignIndex(alignVal)

    }

    internal fun changeCaptionRectVisible(timelineSpec: NvsTimelineCaption) {
        val view = drawRect
        // The view is made VISIBLE first, while setShow separately decides whether the rectangle
        // is drawn for the current playhead.
        view.visibility = View.VISIBLE
        if (isSelectedCaption(timelineSpec)) {
            drawRect.setShow(true)
        } else {
            drawRect.setShow(false)
        }
    }

    internal fun changeAnimatedStickerRectVisible(sticker: NvsTimelineAnimatedSticker) {
        val view = drawRect
        view.visibility = View.VISIBLE
        if (isSelectedSticker(sticker)) {
            drawRect.setShow(true)
        } else {
            drawRect.setShow(false)
        }
    }

    internal fun changeCompoundCaptionRectVisible(timelineSpec: NvsTimelineCompoundCaption) {
        val view = drawRect
        view.visibility = View.VISIBLE
        if (isSelectedCompoundCaption(timelineSpec)) {
            drawRect.setShow(true)
        } else {
            drawRect.setShow(false)
        }
    }

    override fun initData2(bundle: Bundle?) {
        // The order matters: both labels are filled before initVideoPlay connects the window and
        // seeks to 0; this needs timeline to be set already.
        setTotalTime()
        setCurrentTime(0)
        initVideoPlay()
    }


    override fun onFlash() {

    }

    private fun connectTimelineWithLiveWindow() {
        // Callbacks are set before the timeline is connected; each wrapper holds this fragment and
        // reaches its internal fields.
        mStreamingContext.setPlaybackCallback2(VideoPlaybackListener(this))
        mStreamingContext.setStreamingEngineCallback(VideoPlayStateListener(this))
        mStreamingContext.setPlaybackCallback(VideoPlaybackCallback(this))
        mStreamingContext.connectTimelineWithLiveWindow(
            timeline,
            liveWindow
        )

    }


    override fun getFragmentTag(): String {
        return "vlog播放"
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_video_vlog
    }


    private fun selectMaxZval(resultCaption: NvsTimelineCaption?, resultCompoundCaption: NvsTimelineCompoundCaption?, resultStick: NvsTimelineAnimatedSticker?): Boolean {
        // A missing candidate counts as -1. Ties favour the compound caption over a caption, and a
        // sticker over a caption whose z equals or is below the sticker's. For example, caption 2,
        // compound 3 and sticker 1 selects the compound caption, and with no candidates at all the
        // method returns false.
        val captionZVal: Float = if (resultCaption != null) resultCaption.zValue else -1f
        val compoundCaptionZVal: Float = if (resultCompoundCaption != null) resultCompoundCaption.zValue else -1f
        val stickerZVal: Float = if (resultStick != null) resultStick.zValue else -1f
        when {
            captionZVal > compoundCaptionZVal -> {

                if (captionZVal > stickerZVal) {
                    //显示caption
                    selectCaption(resultCaption)
                    return true
                } else {
                    //选中sticker
                    if (stickerZVal != -1f) {
                        selectSticker(resultStick)
                        return true
                    }
                }


            }

            compoundCaptionZVal > stickerZVal -> {

                //显示compoundCaption
                selectCompoundCaption(resultCompoundCaption)
                return true
            }

            else -> {
                //选中sticker
                if (stickerZVal != -1f) {
                    selectSticker(resultStick)
                    return true
                }

            }
        }
        return false
    }


    /** The Java listeners of this screen look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}
