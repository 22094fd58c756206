/*
 * Bottom popup that previews filters on the clip under the playhead, then keeps them or reverts
 * them. show reads the current clip index from the timeline, takes that clip and its ClipInfo, and
 * marks the clip's filter in the list. onFilterSelected sets a tapped filter on the clip and
 * stores it in chosen without touching ClipInfo. confirm writes chosen into ClipInfo, or into
 * every ClipInfo and clip of track 0 when the box is ticked; cancel resets the clip from ClipInfo.
 * setTimeline must come before show or confirm.
 */
package com.ixveno.light.vlog.popupwindow

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.vlog.adapter.FilterAdapter
import com.ixveno.light.vlog.data.FilterItem
import com.ixveno.light.vlog.dataInfo.ClipInfo
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.light.vlog.dataInfo.VideoClipFxData
import com.ixveno.light.vlog.fragment.FilterDataLoader
import com.ixveno.lightlibrary.util.ScreenUtils
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip

/**
 * The filter sheet of the clip editor: picking a filter puts it on the clip under the playhead
 * at once; confirm keeps it (for every clip when "apply to all" is ticked), cancel puts the clip's
 * filter back.
 */
class FilterPopupWindow @JvmOverloads constructor(
    private val activity: Activity,
    private var showCheckAll: Boolean = true
) : PopupWindow() {

    private val rootView: View = View.inflate(activity, R.layout.popupwindow_filter, null)
    val mAdapter = FilterAdapter()
    /**
     * Calling show or confirm before setTimeline throws UninitializedPropertyAccessException.
     */
    private lateinit var timeline: NvsTimeline
    private var clip: NvsVideoClip? = null
    private var clipInfo: ClipInfo? = null
    /** The filter picked so far; the clip's own until another is tapped. */
    private var chosen: VideoClipFxData? = null
    private var onFilterChanged: () -> Unit = {}

    init {
        contentView = rootView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ScreenUtils.dip2px(activity, 305f)
        animationStyle = R.style.anim_bottom_in_out
        // With both flags off, the popup takes no focus and outside touches do not dismiss it.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)))
        rootView.findViewById<View>(R.id.iv_cancel).setOnClickListener(FilterCancelClickListener(this))
        rootView.findViewById<View>(R.id.iv_confirm).setOnClickListener(ConfirmClickListener(this))
        rootView.findViewById<RecyclerView>(R.id.rv_filter).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(FilterItemClickListener(this))
    }

    fun setTimeline(timeline: NvsTimeline) {
        this.timeline = timeline
    }

    fun showCheckAll(show: Boolean) {
        showCheckAll = show
    }

    fun onFilterChanged(onFilterChanged: () -> Unit) {
        this.onFilterChanged = onFilterChanged
    }

    /** Loads the installed filters into the list. */
    suspend fun initData(context: Context) {
        setData(FilterDataLoader(context).load())
    }

    fun setData(items: List<FilterItem>) {
        mAdapter.setNewData(items.toMutableList())
    }

    fun show(height: Int? = null) {
        if (height != null) {
            setHeight(height)
        }
        val index = TimelineUtil.getCurrentVideoIndex(timeline)
        clip = TimelineUtil.getVideoClipByIndex(timeline, index)
        // getOrNull gives null when the index is past the ClipInfo list; cancel and confirm then
        // leave the data untouched.
        clipInfo = TimelineData.instance().clipInfoData.getOrNull(index)
        chosen = clipInfo?.videoClipFxData
        // A blank VideoClipFxData is passed instead of null when the clip has no filter.
        mAdapter.checkFilterId(chosen ?: VideoClipFxData())
        rootView.findViewById<CheckBox>(R.id.cb_all).apply {
            // Reset on every show, so "apply to all" has to be ticked again each time.
            isChecked = false
            visibility = if (showCheckAll) View.VISIBLE else View.GONE
        }
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    }

    /** Tries the filter on the clip. */
    fun onFilterSelected(item: FilterItem) {
        // With no clip under the playhead, taps do nothing, and onFilterChanged is not called
        // either.
        val clip = clip ?: return
        chosen = toFxData(item)
        TimelineUtil.setClipFilter(clip, chosen)
        onFilterChanged()
    }

    /** Puts the clip's own filter back. */
    fun cancel() {
        // Resets only the one clip; with no ClipInfo, the filter passed is null.
        clip?.let { TimelineUtil.setClipFilter(it, clipInfo?.videoClipFxData) }
        dismiss()
    }

    /** Keeps the chosen filter, on every clip when "apply to all" is ticked. */
    fun confirm() {
        val fxData = chosen
        if (rootView.findViewById<CheckBox>(R.id.cb_all).isChecked) {
            // Only track 0 is changed. Clip i is paired with ClipInfo i by index, and a missing
            // clip is skipped while its ClipInfo is still updated.
            val track = timeline.getVideoTrackByIndex(0)
            TimelineData.instance().clipInfoData.forEachIndexed { i, info ->
                info.videoClipFxData = fxData?.clone()
                track?.getClipByIndex(i)?.let { TimelineUtil.setClipFilter(it, fxData) }
            }
        } else {
            // Only the ClipInfo needs updating here, because onFilterSelected has already put the
            // filter on the clip.
            clipInfo?.videoClipFxData = fxData
        }
        dismiss()
    }

    private fun toFxData(item: FilterItem): VideoClipFxData? {
        // The "no filter" entry maps to null, and confirm stores that null as the clip's filter.
        if (item.filterMode == FilterItem.FILTERMODE_NO) {
            return null
        }
        return VideoClipFxData().apply {
            // Built-in filters are keyed by their name, and any other mode by its package id.
            if (item.filterMode == FilterItem.FILTERMODE_BUILTIN) {
                fxMode = VideoClipFxData.FXMODE_BUILTIN
                fxId = item.filterName
            } else {
                fxMode = VideoClipFxData.FXMODE_PACKAGE
                fxId = item.packageId
            }
        }
    }
}
