/*
 * Runs the clip-editing panel of the vlog editor: a horizontal action list and a scrolling
 * thumbnail strip over an NvsTimeline. Its operations mute, rotate, delete, copy, split, trim,
 * re-speed, filter, sort and insert clips. Delete, copy, split, trim and insert each change both
 * mClipInfoArray (the per-clip records) and the clips on video track 0, then call updateTimeLine
 * so that TimelineData, the strip and the duration listener all see the result. Operations on the
 * current clip find it from the timeline position through TimelineUtil.getCurrentVideoIndex, and
 * seekTime moves that position by scrolling the strip. setTimeline must run before doBusiness, and
 * popups are created lazily and report their visibility through mOnPopShowChanged.
 */
package com.ixveno.light.vlog.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.ixveno.light.R
import com.ixveno.light.timeline.util.ClipChangeRelay
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.timeline.util.TransitionFilters
import com.ixveno.light.vlog.activity.EditActivity
import com.ixveno.light.vlog.adapter.ClipAdapter
import com.ixveno.light.vlog.data.FilterItem
import com.ixveno.light.vlog.dataInfo.ClipInfo
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.light.vlog.dataInfo.TransitionInfo
import com.ixveno.light.vlog.mediaalbum.bean.MediaSelectionManager
import com.ixveno.lightlibrary.base.LazyLoadFragment
import com.ixveno.lightlibrary.util.DensityUtils
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import kotlinx.android.synthetic.main.fragment_clip.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.floor
import kotlin.math.min

/**
 * Builds on LazyLoadFragment, which supplies the getLayoutRes, initView and doBusiness hooks; the
 * host registers its callbacks through the on... setters.
 */
class ClipFragment : LazyLoadFragment() {

    /**
     * This is lateinit, so setTimeline has to run before doBusiness or any operation that reads
     * it, or access throws UninitializedPropertyAccessException.
     */
    lateinit var mTimeline: NvsTimeline

    /**
     * Holds the last timestamp passed to seekTime while the trim popup was closed, in timeline
     * microseconds; spilt cuts the current clip at this point.
     */
    @JvmField
    var mSpiltPoint: Long = 0
    /**
     * Set by seekTime and cleared whenever the thumbnail strip is touched.
     */
    @JvmField
    var mIsPlaying: Boolean = false

    /**
     * Per-clip records, kept index-aligned with the clips on video track 0; doBusiness replaces
     * this with the list from TimelineData.
     */
    private var mClipInfoArray = ArrayList<ClipInfo>()
    /**
     * Timeline position captured when the trim popup opens; clip(...) reports it again after
     * trimming, clamped to the new duration.
     */
    private var mClipPoint: Long = 0

    /**
     * The host callbacks default to no-ops, so the operations can call them before the host has
     * registered anything.
     */
    @JvmField
    var mOnTimeChanged: (Long) -> Unit = {}
    @JvmField
    var mOnVideoDurationChanged: () -> Unit = {}
    @JvmField
    var mOnVideoEdited: (NvsVideoClip) -> Unit = {}
    /**
     * Built on the first call to delete and reused after that.
     */
    private var mDelConfirmPop: ConfirmPopupWindow? = null
    @JvmField
    var mOnPopShowChanged: (Boolean) -> Unit = {}
    private var lastClipIndex = -1 // 上一次选中的片段Index，不一致时才更新操作栏

    val mStreamingContext by lazy { NvsStreamingContext.getInstance() }
    private val mAdapter by lazy { ClipAdapter() }
    /**
     * The transitions by id, shared with the thumbnail strip.
     */
    val filterItemHashMap by lazy(ClipTransitionFilterMapProvider(this))

    /**滤镜和转场弹窗*/
    internal val mFilterPop by lazy(ClipFilterPopupFactory(this))
    /**
     * Each popup is built by its factory on first access, so any read of one (isPopShow reads them
     * all) creates it.
     */
    private val mBeautyPop by lazy(ClipBeautyPopupFactory(this))
    private val mSortPop by lazy(ClipSortPopupFactory(this))
    private val mSpeedPop by lazy(ClipSpeedPopupFactory(this))
    internal val mAddTransitionPop by lazy(ClipTransitionPopupFactory(this))
    private val mVideoClipPop by lazy(ClipPopupFactory(this))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 with RESULT_OK is handled; it carries the media picked for
        // insertion, and every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            addMaterial(data)
        }
    }

    fun onPopShowChanged(onPopShowChanged: (Boolean) -> Unit) {
        mOnPopShowChanged = onPopShowChanged
    }

    fun onTimeChanged(onTimeChanged: (Long) -> Unit) {
        mOnTimeChanged = onTimeChanged
    }

    fun onVideoDurationChanged(onVideoDurationChanged: () -> Unit) {
        mOnVideoDurationChanged = onVideoDurationChanged
    }

    fun onVideoEdited(onVideoEdited: (NvsVideoClip) -> Unit) {
        mOnVideoEdited = onVideoEdited
    }

    fun mute() {
        // Resolves the clip under the current timeline position, and returns early when there is
        // none or when its videoType is 1, the same case that updateOperationStatus excludes from
        // muting.
        val currentClipIndex = TimelineUtil.getCurrentVideoIndex(mTimeline)
        if (currentClipIndex < 0) return
        val videoTrack = mTimeline.getVideoTrackByIndex(0) ?: return
        val clip = videoTrack.getClipByIndex(currentClipIndex) ?: return
        if (clip.videoType == 1) return
        // Zero gain on both channels silences the clip; the ClipInfo volume stays untouched, so
        // unmute can restore it.
        clip.setVolumeGain(0f, 0f)
        val info = mClipInfoArray[currentClipIndex]
        info.setMute(true)
        // The mute item is found with indexOf and a freshly built OperationBO of the same values,
        // so the label is swapped only when the list currently holds that exact entry under
        // OperationBO equality.
        val operations = mAdapter.data
        val position = operations.indexOf(
            ClipAdapter.OperationBO(
                R.string.clip_mute,
                R.drawable.clip_mute_icon,
                true,
                R.drawable.clip_mute_icon_disable
            )
        )
        if (position >= 0) {
            operations[position] = ClipAdapter.OperationBO(
                R.string.clip_unmute,
                R.drawable.clip_mute_icon_light,
                true,
                R.drawable.clip_mute_icon_disable
            )
            mAdapter.notifyItemChanged(position)
        }
    }

    fun unmute() {
        val currentClipIndex = TimelineUtil.getCurrentVideoIndex(mTimeline)
        if (currentClipIndex < 0) return
        val videoTrack = mTimeline.getVideoTrackByIndex(0) ?: return
        val clip = videoTrack.getClipByIndex(currentClipIndex) ?: return
        if (clip.videoType == 1) return
        // Restores the volume stored in the clip's record to both channels, rather than a fixed
        // gain.
        val volume = mClipInfoArray[currentClipIndex].getVolume()
        clip.setVolumeGain(volume, volume)
        mClipInfoArray[currentClipIndex].setMute(false)
        val operations = mAdapter.data
        val position = operations.indexOf(
            ClipAdapter.OperationBO(
                R.string.clip_unmute,
                R.drawable.clip_mute_icon_light,
                true,
                R.drawable.clip_mute_icon_disable
            )
        )
        if (position >= 0) {
            operations[position] = ClipAdapter.OperationBO(
                R.string.clip_mute,
                R.drawable.clip_mute_icon,
                true,
                R.drawable.clip_mute_icon_disable
            )
            mAdapter.notifyItemChanged(position)
        }
    }

    fun rotate() {
        val videoIndex = TimelineUtil.getCurrentVideoIndex(mTimeline)
        val videoTrack = mTimeline.getVideoTrackByIndex(0)
        if (videoTrack != null) {
            val clip = videoTrack.getClipByIndex(videoIndex)
            if (clip != null) {
                var extraRotation = 0
                // Steps the extra rotation down by one, modulo 4: 0 becomes 3, 1 becomes 0 and 3
                // becomes 2, while any other value falls back to 0.
                when (clip.extraVideoRotation) {
                    0 -> extraRotation = 3
                    1 -> extraRotation = 0
                    2 -> extraRotation = 1
                    3 -> extraRotation = 2
                }
                clip.extraVideoRotation = extraRotation
                // The new angle is written to TimelineData's clip list at the same index.
                val clipInfo = TimelineData.instance().clipInfoData[videoIndex]
                clipInfo.setRotateAngle(clip.extraVideoRotation)
            }
        }

        // 未在播放时重新定位以刷新画面
        if (mStreamingContext.streamingEngineState != 3) {
            mStreamingContext.seekTimeline(mTimeline, mStreamingContext.getTimelineCurrentPosition(
                mTimeline
            ), 1, 0)
        }
    }

    /**
     * 删除片段
     * */
    fun delete() {
        // Only shows the confirmation; the removal itself runs in doDel once the user confirms.
        if (mDelConfirmPop == null) {
            mDelConfirmPop = ConfirmPopupWindow.ConfirmPopupWindowBuilder(activity)
                .setTitle(getString(R.string.clip_del_tip))
                .setContent(getString(R.string.clip_del_tip_confirm))
                .setConfirmListener { doDel() }
                .build()
        }
        mDelConfirmPop?.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    fun doDel() {
        var currentClipIndex = TimelineUtil.getCurrentVideoIndex(mTimeline)
        // Bounds-checked against mClipInfoArray so that the list and track 0 stay aligned after
        // the removal.
        if (currentClipIndex < 0 || currentClipIndex >= mClipInfoArray.size) return
        val videoClip = TimelineUtil.getVideoClipByIndex(mTimeline, currentClipIndex) ?: return
        // The span is read before removal because ClipChangeRelay needs the bounds of the deleted
        // clip, which no longer exist afterward.
        val inPoint = videoClip.inPoint
        val outPoint = videoClip.outPoint

        mClipInfoArray.removeAt(currentClipIndex)

        ClipChangeRelay.INSTANCE.clipDelete(inPoint, outPoint)

        TimelineUtil.removeVideoClip(mTimeline, currentClipIndex)

        // A transition is stored on the record of the clip before the junction, so deleting clip i
        // leaves clip i−1 with a new neighbour or with none.
        if (currentClipIndex > 0) {
            // 删除的是最后一个片段时，清除新的末尾片段的转场
            if (currentClipIndex == mClipInfoArray.size) {
                val previousInfo = mClipInfoArray[currentClipIndex - 1]
                previousInfo.setTransitionInfo(TransitionInfo())
            } else {
                // Clip i−1 now precedes the former clip i+1, so its stored transition is applied
                // again at that junction.
                val previousInfo = mClipInfoArray[currentClipIndex - 1]
                TimelineUtil.setTransition2Timeline(
                    mTimeline,
                    previousInfo.getTransitionInfo(),
                    currentClipIndex - 1
                )
            }

        }
        updateTimeLine()
        updateOperationStatus(true)

        // For example, deleting index 2 of 3 clips leaves a size of 2, so the position moves to 1
        // µs before the end of clip 1; deleting index 0 of 3 moves it to 1 µs after the start of
        // the clip now at index 0.
        if (currentClipIndex == mClipInfoArray.size) {
            // The strip scroll is posted 200 ms later, after updateTimeLine has already rebuilt
            // the thumbnails, while the host hears the new time at once.
            rootView?.postDelayed({
                seekTime(TimelineUtil.getVideoClipByIndex(mTimeline, currentClipIndex - 1).outPoint - 1)
            }, 200L)
            mOnTimeChanged(TimelineUtil.getVideoClipByIndex(mTimeline, currentClipIndex - 1).outPoint - 1)
        } else {
            val newClip = TimelineUtil.getVideoClipByIndex(mTimeline, currentClipIndex)
            seekTime(newClip.inPoint + 1)
            mOnTimeChanged(TimelineUtil.getVideoClipByIndex(mTimeline, currentClipIndex).inPoint + 1)
        }
    }

    /**
     * 复制一份
     * */
    fun copy() {
        // There is nothing to duplicate when the list is empty.
        if (mClipInfoArray.size == 0) return
        var currentClipIndex = TimelineUtil.getCurrentVideoIndex(mTimeline)
        val size = mClipInfoArray.size

        if (currentClipIndex < 0 || currentClipIndex > size) return
        // Copy stays disabled in the action list while the insert runs, and is enabled again
        // afterward.
        mAdapter.setCopyDisable()
        // The duplicate starts with an empty TransitionInfo; the original keeps its own
        // transition, which is applied again below because the copy now follows it.
        val clipInfo = mClipInfoArray[currentClipIndex].clone()
        clipInfo.setTransitionInfo(TransitionInfo())

        mClipInfoArray.add(currentClipIndex + 1, clipInfo)

        TimelineUtil.addVideoClip(mTimeline, currentClipIndex + 1, clipInfo)
        val previousInfo = mClipInfoArray[currentClipIndex]
        TimelineUtil.setTransition2Timeline(mTimeline, previousInfo.getTransitionInfo(), currentClipIndex)

        mAdapter.setCopyEnable()
        updateTimeLine()
        // Moves to 1 µs inside the start of the new copy once the strip has been rebuilt.
        rootView?.postDelayed({
            seekTime(TimelineUtil.getVideoClipByIndex(mTimeline, currentClipIndex + 1).inPoint + 1)
        }, 200L)
    }

    fun sort() {
        mSortPop.setOnDismissListener { mOnPopShowChanged(false) }
        // After a reorder the strip is rebuilt and the action states are refreshed.
        mSortPop.onSortChanged { _, _ ->
            multiThumbnailSequenceView.initMultiThumbanil(mTimeline, filterItemHashMap)
            updateOperationStatus(true)
        }
        // Popups open at the panel height plus 102 dp; clip, speed, filter and beauty use the same
        // offset.
        mSortPop.show(rootView.height + DensityUtils.dp2px(102f).toInt())
        mOnPopShowChanged(true)
    }

    fun spilt() {
        var currentClipIndex = TimelineUtil.getCurrentVideoIndex(mTimeline)
        val size = mClipInfoArray.size
        if (currentClipIndex < 0 || currentClipIndex >= size) return

        // 当前选中的clip
        val videoClip = TimelineUtil.getCurrentVideoClip(mTimeline)
        // A non-positive speed is treated as normal speed for the conversion from timeline time to
        // source time below.
        var speed = videoClip.speed
        if (speed <= 0) speed = 1.0
        // 分割点
        val timeline = mTimeline
        val splitPoint = mSpiltPoint

        // 判断片段是否符合分割条件
        // 修剪后的长度不应小于1s
        if (videoClip.getTrimOut() - videoClip.getTrimIn() < 1000000L) {
            showToast(getString(R.string.spilt_tip1, "1.0"), false)
            return
        }
        // 分割点前后片段长不应小于0.5s
        if (splitPoint - videoClip.getInPoint() < 500000L ||
            videoClip.getOutPoint() - splitPoint < 500000L
        ) {
            showToast(getString(R.string.spilt_tip2, "0.5"), false)
            return
        }

        // 添加新片段、更改当前片段
        val info = mClipInfoArray[currentClipIndex]
        // Negative trim values in the record are filled in from the live clip, so both clones
        // start from real bounds.
        if (info.getTrimIn() < 0) info.changeTrimIn(videoClip.getTrimIn())
        if (info.getTrimOut() < 0) info.changeTrimOut(videoClip.getTrimOut())
        // Maps the cut from timeline time to source time. For example, inPoint 10 s, split at 12
        // s, speed 2.0 and trimIn 1 s give (2 s × 2.0) + 1 s = 5 s into the source, which becomes
        // the left part's trim out and the right part's trim in.
        val leftOutPoint =
            ((splitPoint - videoClip.getInPoint()) * speed + videoClip.getTrimIn()).toLong()
        val clipInfoFst = info.clone()//被分割的左边片段
        clipInfoFst.changeTrimOut(leftOutPoint)
        // The left half's max trim out and the right half's min trim in are both set to the cut
        // point.
        clipInfoFst.setMaxTrimOut(leftOutPoint)
        val rightInPoint = leftOutPoint
        val clipInfoSec = info.clone()//被分割的右边片段
        clipInfoSec.changeTrimIn(rightInPoint)
        clipInfoSec.setMinTrinIn(rightInPoint)
        // The right half now borders the original next clip, so it gets the original's transition
        // info.
        clipInfoSec.setTransitionInfo(info.getTransitionInfo())
        // Removing the record and then inserting Sec and Fst at the same index leaves Fst first
        // and Sec second.
        mClipInfoArray.removeAt(currentClipIndex)
        mClipInfoArray.add(currentClipIndex, clipInfoSec)
        mClipInfoArray.add(currentClipIndex, clipInfoFst)
        // The existing clip is trimmed in place to become the left half, and a clip built from
        // clipInfoSec is added after it, so the track matches the two records.
        videoClip.changeTrimOutPoint(leftOutPoint, true)
        TimelineUtil.addVideoClip(timeline, currentClipIndex + 1, clipInfoSec)
        TimelineUtil.setTransition2Timeline(timeline, clipInfoFst.getTransitionInfo(), currentClipIndex)
        updateTimeLine()
        // Stickers are split at the same timeline point.
        TimelineStickerUtil.spit(splitPoint)

        rootView?.postDelayed(
            { seekTime(TimelineUtil.getVideoClipByIndex(mTimeline, currentClipIndex + 1).inPoint + 1) },
            200L
        )
    }

    /**
     * 区间裁剪
     * */
    fun clip() {
        // Saved so that clip(...) can report this position again when trimming ends.
        mClipPoint = mStreamingContext.getTimelineCurrentPosition(mTimeline)
        val currentClipIndex = TimelineUtil.getCurrentVideoIndex(mTimeline)
        if (currentClipIndex < 0 || currentClipIndex >= mClipInfoArray.size) return
        mOnPopShowChanged(true)
        mVideoClipPop.setOnDismissListener { mOnPopShowChanged(false) }
        // The popup's result comes back through the four-argument clip overload.
        mVideoClipPop.mOnClipChanged { isChange, index, trimIn, trimOut ->
            clip(isChange, index, trimIn, trimOut)
        }
        val videoClip = TimelineUtil.getCurrentVideoClip(mTimeline)
        mVideoClipPop.show(
            currentClipIndex,
            mClipInfoArray[currentClipIndex],
            videoClip,
            rootView.height + DensityUtils.dp2px(102f).toInt()
        )
        (activity as EditActivity).setVideoTimeHint(4)
    }

    fun speed() {
        mSpeedPop.setOnDismissListener { mOnPopShowChanged(false) }
        mSpeedPop.setTimeline(mTimeline)
        // While the speed changes, only a duration change is reported; the strip is rebuilt once
        // the change is confirmed.
        mSpeedPop.onSpeedChanged { mOnVideoDurationChanged() }
        mSpeedPop.OnSpeedConfirmChanged {
            multiThumbnailSequenceView.initMultiThumbanil(mTimeline, filterItemHashMap)
        }
        // The popup is reported as shown only when show returns true.
        if (mSpeedPop.show(rootView.height + DensityUtils.dp2px(102f).toInt())) {
            mOnPopShowChanged(true)
        }
    }


    /**
     *滤镜
     * */
    fun filter() {
        mFilterPop.setTimeline(mTimeline)
        // Each filter change reports the clip under the current position through mOnVideoEdited;
        // beauty below does the same.
        mFilterPop.onFilterChanged { mOnVideoEdited(TimelineUtil.getCurrentVideoClip(mTimeline)) }
        mFilterPop.setOnDismissListener { mOnPopShowChanged(false) }
        mFilterPop.show(rootView.height + DensityUtils.dp2px(102f).toInt())
        mOnPopShowChanged(true)
    }

    /**
     *美颜
     * */
    fun beauty() {
        mBeautyPop.setTimeline(mTimeline)
        mBeautyPop.onBeautyChanged { mOnVideoEdited(TimelineUtil.getCurrentVideoClip(mTimeline)) }
        mBeautyPop.setOnDismissListener { mOnPopShowChanged(false) }
        mBeautyPop.show(rootView.height + DensityUtils.dp2px(102f).toInt())
        mOnPopShowChanged(true)
    }

    fun isPopShow(): Boolean {
        // This is false whenever the fragment has no activity; otherwise it is true if any of the
        // six popups is showing.
        if (activity != null && (mAddTransitionPop.isShowing || mVideoClipPop.isShowing || mFilterPop.isShowing || mBeautyPop.isShowing || mSortPop.isShowing || mSpeedPop.isShowing)) {
            return true
        }
        return false
    }

    fun isSeepShow(): Boolean {
        return mSpeedPop.isShowing
    }

    fun seekTime(timestamp: Long, isPlaying: Boolean = false) {
        Log.e("timestamp", "timestamp:$timestamp")
        // Ignored while the fragment is detached or the strip view cannot be found.
        if (activity == null || multiThumbnailSequenceView == null) {
            return
        }
        // While the trim popup is open, the position goes to that popup's own thumbnails and
        // mSpiltPoint stays unchanged.
        if (mVideoClipPop != null && mVideoClipPop.isShowing) {
            mVideoClipPop.thumbnailScroll(timestamp, isPlaying)
            return
        }
        mSpiltPoint = timestamp
        mIsPlaying = isPlaying
        val pxPerUs: Double = multiThumbnailSequenceView.pixelPerMicrosecond
        // Rounds to the nearest pixel: at, say, 0.000159 px per µs, 2,000,000 µs gives
        // floor(318.5) = 318 px.
        val scrollX = floor(timestamp * pxPerUs + 0.5).toInt()

        multiThumbnailSequenceView.smoothScrollTo(scrollX, 0)
    }

    fun setTimeline(timeline: NvsTimeline) {
        mTimeline = timeline
    }

    fun videoClipPlayStatusChanged(isPlaying: Boolean) {
        // The play state is forwarded only to a trim popup that is showing.
        if (mVideoClipPop != null && mVideoClipPop.isShowing()) {
            mVideoClipPop.onStreamingEngineStateChanged(isPlaying)
        }
    }

    fun showAddTransitionPop(index: Int, transitionBO: FilterItem?) {
        // This is true only when the junction has a clip on each side, so 1 ≤ index ≤ size − 1;
        // index 0 lies before the first clip.
        val hasPreAndCurClip = (index > 0 && index < mClipInfoArray.size)
        mAddTransitionPop.setOnDismissListener { mOnPopShowChanged(false) }
        mAddTransitionPop.setTimeline(mTimeline)
        mAddTransitionPop.setData(index, transitionBO, hasPreAndCurClip)
        // A chosen transition goes to changeTransition with the popup's junction index.
        mAddTransitionPop.onTransitionChanged { transitionIndex, filterItem ->
            changeTransition(transitionIndex, filterItem)
        }
        mAddTransitionPop.show()
        mOnPopShowChanged(true)
    }

    override fun getFragmentTag(): String {
        return "Vlog剪辑"
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_clip
    }

    override fun doBusiness(savedInstanceState: Bundle?) {
        // Records come from TimelineData, and updateTimeLine writes them back after each
        // structural edit.
        mClipInfoArray = TimelineData.instance().clipInfoData
        initActionList()
        initThumbnailSequenceView()

        //初始化滤镜数据
        val mContext = context
        // Filter and transition sets load only when a context is available.
        if (mContext != null) {
            initFilterData(mContext)
            initTransitionData(mContext)
        }
    }

    override fun initView(rootView: View?) {
        if (rootView != null) {
            val params = rootView.layoutParams
            if (params != null) {
                // The height is whatever is left after a 16:9 preview of screen width and 230 dp
                // more, capped at 197 dp. For example, a 1440×2560 screen at 3 px per dp gives
                // 2560 − 810 − 690 = 1060 px, so the 591 px cap applies.
                val maxHeight = ScreenUtils.getHeight(context) - ScreenUtils.getWidth(
                    context
                ) * 9 / 16 - DensityUtils.dp2px(230f)
                params.height =
                    min(maxHeight.toInt(), DensityUtils.dp2px(197f).toInt())
            }
        }
    }

    /**
     *初始化操作列表ui
     * */
    private fun initActionList() {
        rv_action.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rv_action.adapter = mAdapter
        // Taps on action items are dispatched through ClipToolClickHandler, which is given this
        // fragment.
        val toolClickHandler = ClipToolClickHandler(this)
        mAdapter.setOnItemClick { toolClickHandler.invoke(it) }
    }

    /**
     *初始化拖拽view
     * */
    private fun initThumbnailSequenceView() {
        /* 时间线相关转 像素 参数 */
        // px长度/s
        val pxPerS = ScreenUtils.dip2px(activity, 53f)
        // px长度/us
        val pxPerUs = pxPerS / 1000000.0
        // Uses 9:16 thumbnails at 53 dp of strip per second of timeline, and seekTime later
        // converts between time and scroll offset with that same scale.
        multiThumbnailSequenceView.setThumbnailAspectRatio(9.0f / 16.0f)
        multiThumbnailSequenceView.pixelPerMicrosecond = pxPerUs
        multiThumbnailSequenceView.initMultiThumbanil(mTimeline, filterItemHashMap)
        multiThumbnailSequenceView.setOnTransitionItemClick { index, filterItem ->
            showAddTransitionPop(index, filterItem)
        }
        // The scroll listener gets the same pxPerUs, so scroll offsets convert back to time at the
        // scale used for seeking.
        multiThumbnailSequenceView.setOnScrollListener(ClipScrollChangedListener(this, pxPerUs))
        // Returning false lets the strip still handle the touch itself; the touch only clears
        // mIsPlaying.
        multiThumbnailSequenceView.setOnTouchListener { _, _ ->
            mIsPlaying = false
            false
        }

        updateClipStatus()
        updateOperationStatus(true)
    }

    /**
     *裁剪任务更新时间线
     * */
    fun clip(
        isChange: Boolean, index: Int, trimIn: Long,
        trimOut: Long
    ) {
        (activity as EditActivity).setVideoTimeHint(0)
        // 如果没有修改直接返回不处理
        if (!isChange) return
        if (index < 0 || index >= mClipInfoArray.size) return
        val clip = TimelineUtil.getVideoClipByIndex(mTimeline, index) ?: return
        // Returns when the requested trims already equal the clip's current ones.
        if (clip.trimIn == trimIn && clip.trimOut == trimOut) return
        // Old bounds are captured before any change, because ClipChangeRelay needs both the old
        // and the new spans.
        val oldClipInPoint = clip.inPoint
        val oldClipOutPoint = clip.outPoint
        val oldTrimOut = clip.trimOut
        val oldTrimIn = clip.trimIn
        if (clip.trimIn != trimIn) {
            mClipInfoArray[index].changeTrimIn(trimIn)
            // A negative min trim in means none is recorded yet, so the clip's trim in from before
            // this change is stored; max trim out works the same way below.
            if (mClipInfoArray[index].getMinTrinIn() < 0) mClipInfoArray[index].setMinTrinIn(
                clip.trimIn
            )
        }
        if (clip.trimOut != trimOut) {
            mClipInfoArray[index].changeTrimOut(trimOut)
            if (mClipInfoArray[index].getMaxTrimOut() < 0) mClipInfoArray[index].setMaxTrimOut(
                clip.trimOut
            )
        }

        //计算片段新的入点和出点
        val newClipInPoint = clip.inPoint + (trimIn - clip.trimIn)
        // Uses the clip's trims from before they change. For example, inPoint 5 s, outPoint 9 s,
        // trimIn moved from 1 s to 2 s and trimOut left unchanged give a new in point of 6 s and
        // an out point of 9 s.
        val newClipOutPoint = clip.outPoint + (trimOut - clip.trimOut)

        ClipChangeRelay.INSTANCE.clipStretch(
            oldClipInPoint, oldClipOutPoint,
            newClipInPoint, newClipOutPoint
        )

        TimelineData.instance().setClipInfoData(mClipInfoArray)
        // 裁剪区间扩大和缩小时修改顺序不同
        if (clip.trimOut <= trimIn) {
            // When the new trim in is at or past the current trim out, moving the in point first
            // would place it past the out point, so the out point moves first.
            clip.changeTrimOutPoint(trimOut, true)
            clip.changeTrimInPoint(trimIn, true)
        } else {
            // Otherwise the in point moves first, and the out point is changed only if it differs.
            clip.changeTrimInPoint(trimIn, true)
            if (clip.trimOut != trimOut) {
                clip.changeTrimOutPoint(trimOut, true)
            }
        }
        updateTimeLine()
        // The saved position is clamped to the new duration before the host is told.
        if (mClipPoint >= mTimeline.duration) mOnTimeChanged(mTimeline.duration)
        else mOnTimeChanged(
            mClipPoint
        )
    }

    /**
     *增加素材
     *@param data onActivityForResult返回的intent
     * */
    private fun addMaterial(data: Intent?) {
        if (data?.getStringArrayListExtra("selected_media_path") != null) {
            val mediaPathList: ArrayList<String> =
                data?.getStringArrayListExtra("selected_media_path") as ArrayList<String>
            if (mediaPathList.size <= 0) return

            // Without a TRANSITION_INDEX extra, the insertion index is the current clip's index,
            // so the new clips go in before that clip.
            var index = TimelineUtil.getCurrentVideoIndex(mTimeline)
            var transitionIndex = data.getIntExtra(TransitionFilters.TRANSITION_INDEX, index)
            // The clip before the insertion point gets a new neighbour, so its transition is reset
            // to no transition (null id, built-in mode).
            if (transitionIndex > 0 && transitionIndex < mClipInfoArray.size && mClipInfoArray[transitionIndex - 1] != null
            ) {
                val info = mClipInfoArray[transitionIndex - 1].getTransitionInfo()
                if (info != null) {

                    //选中的转场在重新添加素材之后先变成无转场
                    info.setTransitionId(null)
                    info.setTransitionMode(TransitionInfo.TRANSITIONMODE_BUILTIN)
                    mClipInfoArray[transitionIndex - 1].setTransitionInfo(
                        info
                    )
                }
            }
            // The same list from MediaSelectionManager is inserted at the same index into the
            // records and into the track, and then every transition is applied again from the
            // records.
            mClipInfoArray.addAll(transitionIndex, MediaSelectionManager.getClipInfoList())
            TimelineUtil.addVideoClipList(mTimeline, transitionIndex, MediaSelectionManager.getClipInfoList())
            TimelineUtil.setTransition2Timeline(mTimeline, mClipInfoArray)
            TimelineStickerUtil.updateSticker()
            updateTimeLine()
            updateOperationStatus(true)
            rootView?.postDelayed(
                {
                    // Seeks 1 µs into the first inserted clip, using transitionIndex when it is
                    // non-negative and otherwise the current index.
                    val targetIndex = if (transitionIndex >= 0) transitionIndex else index
                    seekTime(TimelineUtil.getVideoClipByIndex(mTimeline, targetIndex).inPoint + 1)
                },
                200L
            )
        }
    }

    /**
     *加载滤镜集
     * */
    private fun initFilterData(context: Context) {
        // Launched in GlobalScope on Dispatchers.Main, so the load runs on the main thread outside
        // any fragment-bound scope.
        GlobalScope.launch(Dispatchers.Main) {
            mFilterPop.initData(context)
        }
    }

    /**
     * 加载转场集
     * */
    private fun initTransitionData(context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            ClipTransitionLoader(this@ClipFragment, context).load()
        }
    }

    /**
     *更新转场类型及ui
     * */
    fun changeTransition(index: Int, filterItem: FilterItem?) {
        // A null item changes nothing.
        if (filterItem == null) return
        val transitionInfo = TransitionInfo()
        // The no-filter mode becomes built-in mode with a null id, the built-in mode keeps the
        // filter id, and bundle mode or any other mode becomes package mode with the package id.
        if (filterItem.getFilterMode() == FilterItem.FILTERMODE_NO) {
            transitionInfo.setTransitionMode(TransitionInfo.TRANSITIONMODE_BUILTIN)
            transitionInfo.setTransitionId(null)
        } else if (filterItem.getFilterMode() == FilterItem.FILTERMODE_BUILTIN) {
            val id = filterItem.getFilterId()
            transitionInfo.setTransitionMode(TransitionInfo.TRANSITIONMODE_BUILTIN)
            transitionInfo.setTransitionId(id)
        } else if (filterItem.getFilterMode() == FilterItem.FILTERMODE_BUNDLE) {
            val id = filterItem.getPackageId()
            transitionInfo.setTransitionMode(TransitionInfo.TRANSITIONMODE_PACKAGE)
            transitionInfo.setTransitionId(id)
        } else {
            val id = filterItem.getPackageId()
            transitionInfo.setTransitionMode(TransitionInfo.TRANSITIONMODE_PACKAGE)
            transitionInfo.setTransitionId(id)
        }
        // The transition for junction index is stored on the record of clip index−1, so index 0
        // updates only the strip.
        if (index > 0) {
            mClipInfoArray[index - 1].setTransitionInfo(transitionInfo)
        }
        multiThumbnailSequenceView.changeTransition(index, filterItem)
    }

    /**
     *更新时间线
     * */
    private fun updateTimeLine() {
        // Called after each structural edit so that TimelineData, the strip, the host's duration
        // and the delete and sort states all follow the records.
        TimelineData.instance().setClipInfoData(mClipInfoArray)
        multiThumbnailSequenceView.initMultiThumbanil(mTimeline, filterItemHashMap)
        mOnVideoDurationChanged()
        updateClipStatus()
    }

    /**
     *修正删除和排序功能按钮状态
     * */
    private fun updateClipStatus() {
        // With one clip or none, delete and sort are disabled.
        if (mClipInfoArray.size <= 1) {
            mAdapter.setDelDisable()
            mAdapter.setSortDisable()
        } else {
            mAdapter.setDelEnable()
            mAdapter.setSortEnable()
        }
    }

    /**
     * 更新操作按钮状态
     */
    fun updateOperationStatus(isClipCountChange: Boolean) {
        val index = TimelineUtil.getCurrentVideoIndex(mTimeline)

        if (index < 0) return

        // When the clip count is unchanged and the current index equals the last one, the states
        // are already right and nothing is recomputed.
        if (!isClipCountChange && lastClipIndex == index) return
        lastClipIndex = index
        val videoTrack = mTimeline.getVideoTrackByIndex(0) ?: return
        val clip = videoTrack.getClipByIndex(index) ?: return
        val operations = mAdapter.data
        // For clips whose videoType is 1, the mute item is reset to its mute form, and the clip,
        // split, speed and mute actions are disabled.
        if (clip.videoType == 1) {
            var position = operations.indexOf(
                ClipAdapter.OperationBO(
                    R.string.clip_unmute,
                    R.drawable.clip_mute_icon_light,
                    true,
                    R.drawable.clip_mute_icon_disable
                )
            )
            if (position >= 0) {
                operations[position] = ClipAdapter.OperationBO(
                    R.string.clip_mute,
                    R.drawable.clip_mute_icon,
                    true,
                    R.drawable.clip_mute_icon_disable
                )
                mAdapter.notifyItemChanged(position)
            }

            mAdapter.setClipDisable()
            mAdapter.setSplitDisable()
            mAdapter.setSpeedDisable()
            mAdapter.setMuteDisable()
            return
        }
        mAdapter.setClipEnable()
        mAdapter.setSplitEnable()
        mAdapter.setSpeedEnable()
        mAdapter.setMuteEnable()

        // The item is looked up in either form; isMute is true when it currently shows the mute
        // action.
        var isChange = false
        var isMute = false
        var position = operations.indexOf(
            ClipAdapter.OperationBO(
                R.string.clip_unmute,
                R.drawable.clip_mute_icon_light,
                true,
                R.drawable.clip_mute_icon_disable
            )
        )
        if (position == -1) {
            position = operations.indexOf(
                ClipAdapter.OperationBO(
                    R.string.clip_mute,
                    R.drawable.clip_mute_icon,
                    true,
                    R.drawable.clip_mute_icon_disable
                )
            )
            isMute = true
        }
        if (position >= 0) {
            // A clip with either channel at zero gain or below is shown with the unmute action,
            // and otherwise with the mute action; notifyItemChanged fires only when the item was
            // actually replaced.
            if (clip.volumeGain.leftVolume <= 0f || clip.volumeGain.rightVolume <= 0f) {
                if (isMute) {
                    operations[position] = ClipAdapter.OperationBO(
                        R.string.clip_unmute,
                        R.drawable.clip_mute_icon_light,
                        true,
                        R.drawable.clip_mute_icon_disable
                    )
                    isChange = true
                }
            } else {
                if (!isMute) {
                    operations[position] = ClipAdapter.OperationBO(
                        R.string.clip_mute,
                        R.drawable.clip_mute_icon,
                        true,
                        R.drawable.clip_mute_icon_disable
                    )
                    isChange = true
                }
            }
            if (isChange) mAdapter.notifyItemChanged(position)
        }
    }

    /** The Java listeners of this panel look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}
