/*
 * Bottom panel for picking one of five playback speeds for the clip at the current timeline
 * position. setTimeline must run before show. show looks up that clip on video track 0, refuses
 * clips whose videoType is 1, copies the clip's speed into its ClipInfo and moves the seek bar to
 * that speed's index. SpeedSeekBarListener receives this popup, and highlightSpeed records the
 * chosen speed in currentSpeed. Cancel puts the clip back to the ClipInfo speed, while confirm
 * writes currentSpeed into ClipInfo.
 */
package com.ixveno.light.vlog.popupwindow

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.ixveno.light.R
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.vlog.dataInfo.ClipInfo
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.lightlibrary.util.ScreenUtils
import kotlinx.android.synthetic.main.popupwindow_speed.view.*

class SpeedPopup(val context: Activity) : PopupWindow() {

    private lateinit var timeline: NvsTimeline
    @JvmField
    internal var speedList = listOf(0.5, 1.0, 2.0, 3.0, 4.0)
    private lateinit var clipInfo: ClipInfo
    // show does not reset this, so it keeps the last highlighted speed between openings.
    private var currentSpeed: Double = 1.0
    private val rootView = View.inflate(context, R.layout.popupwindow_speed, null)

    lateinit var clipVideo: NvsVideoClip

    init {
        contentView = rootView
        initWindowStyle()
        initViews()
    }

    // This is declared after the init block, so it is only assigned after init runs; it does
    // nothing until a handler is registered.
    @JvmField
    internal var onSpeedChanged: (clipVideo: NvsVideoClip) -> Unit = {}
    private var onSpeedConfirmed: () -> Unit = {}

    fun OnSpeedConfirmChanged(onSpeedConfirmChanged: () -> Unit) {
        onSpeedConfirmed = onSpeedConfirmChanged
    }

    fun onSpeedChanged(onSpeedChanged: (clipVideo: NvsVideoClip) -> Unit) {
        this.onSpeedChanged = onSpeedChanged
    }

    fun setTimeline(timeline: NvsTimeline) {
        this.timeline = timeline
    }

    fun highlightSpeed(index: Double) {
        // Picking the same speed again does nothing; otherwise the new label turns light and the
        // previous one turns gray.
        if (currentSpeed != index) {

            val tvFilter = findSpeedTextView(index)
            tvFilter?.setTextColor(ContextCompat.getColor(context, R.color.c_EAEAEA))

            val tvCurrentFilter = findSpeedTextView(currentSpeed)
            tvCurrentFilter?.setTextColor(ContextCompat.getColor(context, R.color.gray_666666))


            currentSpeed = index
        }
    }

    fun show(height: Int? = null): Boolean {
        if (height != null) this.height = height

        //当前选中的ClipInfo
        val selectClipIndex = TimelineUtil.getCurrentVideoIndex(timeline)
        val videoTrack = timeline.getVideoTrackByIndex(0)
        clipVideo = videoTrack.getClipByIndex(selectClipIndex)

        //视频类型为1的片段不显示
        if (clipVideo.videoType == 1) {
            // Returns false without showing, so the caller knows the panel did not open.
            return false
        }

        showAtLocation(rootView, Gravity.BOTTOM, 0, 0)

        clipInfo = TimelineData.instance().clipInfoData[selectClipIndex] as ClipInfo
        clipInfo.speed = clipVideo.speed

        val seekBar = contentView.findViewById<SeekBar>(R.id.seekBar)
        // indexOf needs an exact Double match: speed 2.0 gives position 2, and a speed not in the
        // list gives -1.
        seekBar.progress = speedList.indexOf(clipInfo.speed)

        return true
    }

    private fun findSpeedTextView(index: Double): TextView? {
        // Only these exact values have a label; any other speed returns null, and the colour
        // change is skipped.
        return when (index) {
            0.5 -> rootView.tv_level1
            1.0 -> rootView.tv_level2
            2.0 -> rootView.tv_level3
            3.0 -> rootView.tv_level4
            4.0 -> rootView.tv_level5
            else -> null
        }
    }

    /**
     * 初始化popupwindow样式
     */
    private fun initWindowStyle() {
        animationStyle = R.style.anim_bottom_in_out
        isFocusable = false
        isOutsideTouchable = false
    }

    private fun initViews() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ScreenUtils.dip2px(context, 308f)

        rootView.iv_cancel.setOnClickListener {
            applySpeed()
        }
        rootView.iv_confirm.setOnClickListener {
            confirmSpeed()
        }

        rootView.seekBar.setOnSeekBarChangeListener(SpeedSeekBarListener(this))
    }

    fun applySpeed() {
        // Cancel: if another speed was picked, the clip goes back to the saved ClipInfo speed and
        // the change is reported.
        if (clipInfo.speed != currentSpeed) {
            clipVideo.changeSpeed(clipInfo.speed)
            onSpeedChanged(clipVideo)
        }
        dismiss()
    }

    fun confirmSpeed() {
        // Confirm: saves the picked speed into ClipInfo without calling changeSpeed on the clip
        // here.
        if (clipInfo.speed != currentSpeed) {
            clipInfo.speed = currentSpeed
            onSpeedConfirmed()
        }
        dismiss()
    }

}
