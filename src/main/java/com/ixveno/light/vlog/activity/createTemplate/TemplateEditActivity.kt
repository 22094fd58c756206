/*
 * Lets the user pick a time range of one video for a template, rotate it and adjust filter and
 * beauty, then returns the edited MediaItem to the caller as the activity result. launch passes
 * the item and a default duration in the intent. onCreate builds a ClipInfo from them, registers
 * it in the TimelineData singleton, attaches a VideoFragment and sets up a thumbnail strip.
 * Scrolling the strip and dragging the range edges are turned into microseconds through
 * pixelPerMicrosecond. On confirm, the range edges become trim points on clipInfo, and those
 * values are copied back into the item.
 */
package com.ixveno.light.vlog.activity.createTemplate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.ixveno.light.R
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.vlog.data.FilterItem
import com.ixveno.light.vlog.dataInfo.ClipInfo
import com.ixveno.light.vlog.dataInfo.MediaItem
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.light.vlog.fragment.VideoFragment
import com.ixveno.light.vlog.popupwindow.BeautyPopupWindow
import com.ixveno.light.vlog.popupwindow.FilterPopupWindow
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.util.DateTimeUtils
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import kotlinx.android.synthetic.main.activity_template_edit.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TemplateEditActivity : BaseActivity() {

    /**
     * Working copy of the clip that rotate and updateClipInfo write to; confirm reads it. Internal
     * so package-level helpers can reach it.
     */
    internal lateinit var clipInfo: ClipInfo

    private lateinit var templateDataInfo: MediaItem

    /**
     * Used as the trim-out point only when the incoming item reports a duration of 0.
     */
    private var defaultDuration: Long = 0

    @JvmField
    internal var playing = false

    private val streamingContext: NvsStreamingContext by lazy {
        NvsStreamingContext.getInstance()
    }

    private val timeline: NvsTimeline by lazy {
        TimelineUtil.createTimeline()
    }

    internal val filterPop: FilterPopupWindow by lazy {
        FilterPopupWindow(this)
    }

    private val beautyPop: BeautyPopupWindow by lazy {
        BeautyPopupWindow(this)
    }

    internal val videoFragment by lazy {
        VideoFragment()
    }

    private val audioManager: AudioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.iv_close -> showCloseDlg()
                R.id.iv_finish -> confirm()
                R.id.iv_rotate -> rotate()
                R.id.iv_filter -> showFilter()
                R.id.iv_beauty -> showBeauty()
            }
        }
    }

    /**
     * Stays 0 until initThumbnailSequenceView runs, so every pixel/time conversion that divides by
     * it must come after that call.
     */
    internal var pixelPerMicrosecond = 0.0
    private var closeConfirmDlg: ConfirmPopupWindow? = null
    internal var filterItems = ArrayList<FilterItem>()

    companion object {
        // The extra keys here must match the ones read in initData and written in confirm, because
        // the same MediaItem key carries the result back.
        fun launch(
            activity: Activity,
            templateDataInfo: MediaItem,
            defaultDuration: Long,
            requestCode: Int
        ) {
            val intent = Intent(activity, TemplateEditActivity::class.java)
            intent.putExtra("templateDataInfo", templateDataInfo)
            intent.putExtra("defaultDuration", defaultDuration)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Runs on the main dispatcher: it gives the popup a fresh empty list before calling
     * fetchFilterData, so the popup never holds a list from an earlier call.
     */
    private fun initFilterData(context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            filterItems = ArrayList()
            filterPop.setData(filterItems)
            fetchFilterData(this@TemplateEditActivity, context)
        }
    }

    private fun initData() {
        templateDataInfo = intent.getSerializableExtra("templateDataInfo") as MediaItem
        defaultDuration = intent.getLongExtra("defaultDuration", 0)
        clipInfo = ClipInfo().apply {
            setFilePath(templateDataInfo.filePath)
            // A nonzero duration sets both trims to -1; a zero duration trims from 0 to
            // defaultDuration.
            if (templateDataInfo.duration != 0L) {
                changeTrimIn(-1)
                changeTrimOut(-1)
            } else {
                changeTrimIn(0)
                changeTrimOut(defaultDuration)
            }
            setVideoClipFxData(templateDataInfo.videoClipFxData)
            beautyIntensity = templateDataInfo.beautyIntensity
            rotateAngle = templateDataInfo.rotateAngle

        }
        // Clearing first leaves this clip as the only one in the shared TimelineData; onDestroy
        // clears it again.
        TimelineData.instance().clear()
        TimelineData.instance().addClip(clipInfo)
        TimelineData.instance().setDefaultResolution()
        initFilterData(this)
    }

    private fun initView() {
        tv_title.text = "选取视频"
        iv_close.setOnClickListener(clickListener)
        iv_finish.visibility = View.VISIBLE
        iv_finish.setOnClickListener(clickListener)
        iv_rotate.setOnClickListener(clickListener)
        iv_filter.setOnClickListener(clickListener)
        iv_beauty.setOnClickListener(clickListener)
    }

    private fun initThumbnailSequenceView() {
        val templateDuration = templateDataInfo.trimOut - templateDataInfo.trimIn
        // Only clips shorter than one second (1,000,000 µs) lower the strip's minimum duration.
        if (templateDuration < 1000000) {
            thumbnailSequenceView.setMinDurationMicrosecond(templateDuration)
        }
        // 53 dp of strip per second; e.g. if dip2px returns 106, the value is 0.000106 px/µs, so 2
        // s spans 212 px.
        pixelPerMicrosecond =
            ScreenUtils.dip2px(this, 53f) * 1.0 / (1 * 1000000).toDouble()
        // 9:16 thumbnails.
        thumbnailSequenceView.thumbnailAspectRatio = 0.5625f
        thumbnailSequenceView.pixelPerMicrosecond = pixelPerMicrosecond
        // A clone gets the template's stored trim range for the strip, so clipInfo's own trims
        // stay as initData set them.
        var clip = clipInfo.clone()
        clip.changeTrimIn(templateDataInfo.trimIn)
        clip.changeTrimOut(templateDataInfo.trimOut)
        thumbnailSequenceView.initMultiThumbanil(timeline, clip)
        thumbnailSequenceView.setOnScrollListener(TimelineScrollListener(this))
        thumbnailSequenceView.setOnTouchListener(TemplateEditTouchListener(this))
        thumbnailSequenceView.setOnThumbnailScroll(TemplateEditTimelineScrollListener(this))
        showClipDuration()
        // After 200 ms, the preview and the strip both move to the clip's trim-in point.
        thumbnailSequenceView.postDelayed({
            clip?.let {
                videoFragment.seekTimeline(it.trimIn)
                seekTime(it.trimIn)
            }
        }, 200)
    }

    private fun initVideoFragment() {
        videoFragment.setTimeline(timeline)
        videoFragment.setOnTimeChanged(TemplateEditSeekAction(this))
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_video, videoFragment)
            .commitAllowingStateLoss()
    }

    fun rotate() {
        val clip = TimelineUtil.getCurrentVideoClip(timeline)
        clip?.let {
            val rotation = it.extraVideoRotation
            // Each press steps the extra rotation back one value, 0→3→2→1→0; any other value
            // resets to 0.
            it.extraVideoRotation = when (rotation) {
                0 -> 3
                1 -> 0
                2 -> 1
                3 -> 2
                else -> 0
            }
            clipInfo.setRotateAngle(it.extraVideoRotation)
        }
        // When not playing, seeking to the current position redraws the preview so the new
        // rotation shows.
        if (streamingContext.streamingEngineState != NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK) {
            streamingContext.seekTimeline(
                timeline,
                streamingContext.getTimelineCurrentPosition(timeline),
                NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE,
                0
            )
        }
    }

    /**
     * Takes the left or right range edge, measures it from the screen centre and converts it to
     * µs, rounded to nearest with floor(x+0.5). E.g. leftX 640 on a 1080 px screen gives 100 px,
     * which is 100/0.000106 ≈ 943,396 µs. With no range, the seek goes to 0.
     */
    fun scroll(leftToRight: Boolean) {
        var time = if (leftToRight) {
            thumbnailSequenceView.clipRange?.let {
                val middleX = ScreenUtils.getWidth(this) / 2
                var leftX = it.leftX - middleX
                Math.floor((leftX / pixelPerMicrosecond + 0.5)).toLong()
            } ?: 0L
        } else {
            thumbnailSequenceView.clipRange?.let {
                val middleX = ScreenUtils.getWidth(this) / 2
                var rightX = it.rightX - middleX
                Math.floor((rightX / pixelPerMicrosecond + 0.5)).toLong()
            } ?: 0L
        }
        videoFragment.seekTimeline(time)
        seekTime(time)
    }

    fun showFilter() {
        filterPop.setTimeline(timeline)
        filterPop.showCheckAll(false)
        filterPop.onFilterChanged(PlayVideoCallback(this))
        filterPop.setOnDismissListener(EmptyPopupWindowDismissListener.INSTANCE)
        filterPop.show()
    }

    /**
     * Range width over pixelPerMicrosecond, rounded; e.g. 212 px at 0.000106 px/µs gives 2,000,000
     * µs.
     */
    fun showClipDuration() {
        thumbnailSequenceView.clipRange?.let {
            var duration = (it.rightX - it.leftX) / pixelPerMicrosecond
            var durationValue = Math.floor(duration + 0.5).toLong()
            tv_clip_duration?.text = getString(R.string.clip_hint, DateTimeUtils.formatMicrosecond(durationValue))
        }
    }

    private fun showCloseDlg() {
        // Built once and reused on later close attempts; confirming runs TemplateEditFinishAction.
        if (closeConfirmDlg == null) {
            closeConfirmDlg = ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
                .setTitle(getString(R.string.template_edit_close_msg))
                .setConfirmListener(TemplateEditFinishAction(this))
                .build()
        }
        closeConfirmDlg?.showAtLocation(
            iv_finish,
            Gravity.CENTER,
            0, 0
        )
    }

    fun showBeauty() {
        beautyPop.setTimeline(timeline)
        beautyPop.onBeautyChanged(PlayVideoFunction(this))
        beautyPop.setOnDismissListener(EmptyPopupDismissListener.INSTANCE)
        beautyPop.show()
    }

    /**
     * An edge left at its start or end position keeps the template's stored trim exactly, so no
     * pixel rounding drifts it. A moved edge is converted the same way as in scroll. The range is
     * then forced to at least 500,000 µs.
     */
    internal fun updateClipInfo() {
        thumbnailSequenceView.clipRange?.let {
            val clipMiddleX = ScreenUtils.getWidth(this) / 2
            var clipInTime = if (it.leftX == it.startX) {
                templateDataInfo.trimIn
            } else {
                val leftX = it.leftX - clipMiddleX
                Math.floor((leftX / pixelPerMicrosecond + 0.5)).toLong()
            }
            var clipOutTime = if (it.rightX == it.endX) {
                templateDataInfo.trimOut
            } else {
                val rightX = it.rightX - clipMiddleX
                Math.floor((rightX / pixelPerMicrosecond + 0.5)).toLong()
            }
            // E.g. in 1,200,000 and out 1,500,000 becomes in 1,000,000. With in 100,000 and out
            // 300,000, out−500,000 is negative, so out becomes 600,000 instead.
            if (clipOutTime - clipInTime < 500000) {
                if (clipOutTime - 500000 >= 0) {
                    clipInTime = clipOutTime - 500000
                } else {
                    clipOutTime = clipInTime + 500000
                }
            }
            clipInfo.changeTrimIn(clipInTime)
            clipInfo.changeTrimOut(clipOutTime)

        }
    }

    fun confirm() {
        // Must run first so the trims copied below match the strip's current range.
        updateClipInfo()
        templateDataInfo.trimIn = clipInfo.trimIn
        templateDataInfo.trimOut = clipInfo.trimOut
        templateDataInfo.videoClipFxData = clipInfo.videoClipFxData
        templateDataInfo.beautyIntensity = clipInfo.beautyIntensity
        templateDataInfo.rotateAngle = clipInfo.rotateAngle
        val intent = Intent()
        intent.putExtra("templateDataInfo", templateDataInfo)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getTag(): String = "创建模板视频编辑"

    /**
     * Back goes through the same confirmation as the close icon, not straight to finish.
     */
    override fun onBackPressed() {
        showCloseDlg()
    }

    /**
     * initData must come before the video and strip setup, which read the lateinit clipInfo and
     * templateDataInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_edit)
        initView()
        initData()
        initVideoFragment()
        initThumbnailSequenceView()
    }

    override fun onDestroy() {
        super.onDestroy()
        TimelineData.instance().clear()
        // Besides the singleton, the streaming engine's cached resources are released when
        // leaving.
        streamingContext.clearCachedResources(true)
    }

    /**
     * Pairs with the transient focus request in onResume, so focus is held only while this screen
     * is in front.
     */
    override fun onPause() {
        super.onPause()
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener)
        }
    }

    override fun onResume() {
        super.onResume()
        audioManager?.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
    }

    /**
     * Moves the strip so that the timestamp lines up with its scroll origin, e.g. 2,000,000 µs at
     * 0.000106 px/µs scrolls to 212 px. It also records whether playback is running in playing.
     */
    fun seekTime(timestamp: Long, isPlaying: Boolean = false) {
        if (thumbnailSequenceView == null) {
            return
        }
        playing = isPlaying
        var scrollX =
            Math.round((timestamp) * thumbnailSequenceView.pixelPerMicrosecond).toInt()
        thumbnailSequenceView.smoothScrollTo(scrollX, 0)
    }
}
