/*
 * Shows a bottom sheet with a beauty-intensity slider for the video clip at the current playback
 * position. setTimeline must be called before show. show reads the current clip index from the
 * timeline and pairs the clip on video track 0 with the ClipInfo at the same index in the shared
 * TimelineData. It then loads the slider from the stored intensity. applyBeauty and
 * applyBeautyToClips read the slider and close the window, and both rely on show having set the
 * clip fields.
 */
package com.ixveno.light.vlog.popupwindow

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.vlog.dataInfo.ClipInfo
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.light.vlog.view.BeautySeekBar
import com.ixveno.lightlibrary.util.ScreenUtils

class BeautyPopupWindow(context: Activity) : PopupWindow() {

    private val activity = context
    /**
     * The layout is inflated once at construction and reused for every show, and all controls are
     * looked up from this root.
     */
    private var mRootView: View = View.inflate(context, R.layout.popupwindow_beauty, null)

    internal lateinit var mClipVideo: NvsVideoClip
    private lateinit var mClipInfo: ClipInfo

    /**
     * Defaults to a no-op until onBeautyChanged replaces it.
     */
    @JvmField
    internal var mOnBeautyChanged: () -> Unit = {}
    private lateinit var mTimeline: NvsTimeline
    fun setTimeline (timeline : NvsTimeline){
        this.mTimeline = timeline
    }
    init {
        contentView = mRootView
        setupWindow()
        setupControls()
    }


    fun show(
            height: Int? = null
    ) {
        if (height != null) {
            setHeight(height)
        }
        showAtLocation(
                mRootView,
                Gravity.BOTTOM,
                0,
                0
        )
        (mRootView.findViewById<View>(ViewIds.cb_all) as CheckBox).isChecked = false
        val index= TimelineUtil.getCurrentVideoIndex(mTimeline)
        // Assumes the ClipInfo list is in the same order as the clips on video track 0.
        this.mClipInfo = TimelineData.instance().clipInfoData[index] as ClipInfo
        this.mClipVideo = mTimeline.getVideoTrackByIndex(0).getClipByIndex(index)
        val seekBar= mRootView.findViewById<BeautySeekBar>(ViewIds.seekBar_beauty)
        (seekBar).setProgress(this.mClipInfo.beautyIntensity)
    }


    private fun setupWindow() {
        animationStyle = R.style.anim_bottom_in_out
        // The window is not focusable and ignores outside touches, so it stays open until a
        // handler dismisses it.
        isFocusable = false
        isOutsideTouchable = false
        //设置弹窗背景颜色
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)))
    }

    private fun setupControls() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The fixed 305dp height is converted to pixels here, and show can override it per call.
        height = ScreenUtils.dip2px(activity, 305f)

        mRootView.findViewById<ImageView>(ViewIds.iv_confirm)
                .setOnClickListener(SecondaryPopupDoneListener(this))
        mRootView.findViewById<ImageView>(ViewIds.iv_cancel)
                .setOnClickListener(SecondaryPopupCloseListener(this))
        mRootView.findViewById<BeautySeekBar>(ViewIds.seekBar_beauty)
                .onProgressChanged(VideoBeautyChangeHandler(this))
    }

    fun applyBeauty() {
        //滑块值与片段记录不同时，按片段记录的强度重新设置美颜
        if (mClipInfo!!.beautyIntensity != mRootView.findViewById<BeautySeekBar>(ViewIds.seekBar_beauty)
                        .getProgress()
        )
            // Reapplies the clip's recorded intensity, which drops any slider preview. When the
            // recorded value already matches the slider, nothing is reapplied.
            TimelineUtil.setVideoBeauty(mClipVideo!!, mClipInfo!!.beautyIntensity)
        dismiss()
    }

    fun applyBeautyToClips() {
        val cb = (mRootView.findViewById<View>(ViewIds.cb_all) as CheckBox)
        if (!cb.isChecked) {
            // Only the current clip's stored intensity changes in this branch, and no rendering
            // call is made.
            mClipInfo!!.beautyIntensity =
                    mRootView.findViewById<BeautySeekBar>(ViewIds.seekBar_beauty)
                            .getProgress()
        } else {
            val timelineData = TimelineData.instance()
            val clipDataList = timelineData!!.clipInfoData
            // With the box checked, every ClipInfo gets the slider value, and then the timeline
            // applies it to its clips in one call.
            for (clipInfo in clipDataList) {
                clipInfo!!.beautyIntensity =
                        mRootView.findViewById<BeautySeekBar>(ViewIds.seekBar_beauty)
                                .getProgress()
            }
            TimelineUtil.setClipListBeauty(
                    mTimeline!!,
                    mRootView.findViewById<BeautySeekBar>(ViewIds.seekBar_beauty)
                            .getProgress()
            )
        }
        dismiss()
    }

    fun onBeautyChanged(onBeautyChanged: () -> Unit) {
        this.mOnBeautyChanged = onBeautyChanged
    }

}
