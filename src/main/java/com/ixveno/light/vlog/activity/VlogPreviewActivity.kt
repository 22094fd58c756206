/*
 * Previews a timeline built from the shared TimelineData singleton in a live window, with a seek
 * bar, a play/pause toggle and a length check that gates the next step. onCreate runs a fixed
 * order: read extras, wire clicks, build the timeline, connect and autoplay, then set up the seek
 * bar. It finishes by saving a draft and storing a JSON snapshot of TimelineData. Engine callbacks
 * keep the seek bar, current time and play icon in step with playback. Clip editing returns
 * through onActivityResult and a reconnect in onResume. Back navigation compares the snapshot to
 * decide whether the draft is kept, confirmed or deleted.
 */
package com.ixveno.light.vlog.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.draft.DraftHelper
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.analytics.EventTracker
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.util.GsonUtils
import com.ixveno.lightlibrary.util.SpUtils
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow

/**
 * Vlog预览界面
 */
class VlogPreviewActivity : BaseActivity() {
    private val mAudioManager: AudioManager by lazy {
        this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * Shared engine instance: playback state, callbacks and cached resources are set on it, not on
     * this screen.
     */
    internal val mStreamingContext by lazy { NvsStreamingContext.getInstance() }
    internal lateinit var mTimeline: NvsTimeline
    private var isFromRecord = false
    internal var fromWhere = ""
    private var isFromTemp = false
    private var isError = false
    private var isClickBack = false
    /**
     * JSON of TimelineData taken at the end of onCreate; isCropped compares against it, so it must
     * be set before any back press or pause.
     */
    internal lateinit var startTimelineState: String
    /**
     * Set by connectTimelineWithLiveWindow so the first onResume after onCreate skips a second
     * connect; onResume clears it afterwards.
     */
    var isInitConnect = false
    /**
     * Raised after clip editing so the next onResume reconnects and replays.
     */
    var isNeedConnect = false
    /**
     * Playback position in microseconds, reused as the seek target when reconnecting.
     */
    var timestamp: Long = 0
    /**
     * True while the user drags the seek bar; position callbacks then leave the bar alone so the
     * drag is not overwritten.
     */
    internal var isTrackTouch = false
    private val draftContentChangedPopupWindow by lazy {
        ConfirmPopupWindow(
            this,
            getString(R.string.draft_content_changed_content),
            getString(R.string.compose_cancel),
            getString(R.string.draft_content_changed_save)
        ) {
            // The popup's boolean only decides isSaved before finishing; both branches close the
            // screen.
            if (it) {
                TimelineData.instance().isSaved = true
            } else {
                TimelineData.instance().isSaved = false
            }
            finish()
        }
    }
    internal var mOutPath = ""
    internal var pageSource = ""

    /**
     * Registers the three engine callbacks before connecting the timeline to the live window, then
     * seeks to timestamp so the window shows that frame before playback starts.
     */
    private fun connectTimelineWithLiveWindow() {
        this.mStreamingContext.setPlaybackCallback2(object : NvsStreamingContext.PlaybackCallback2 {
            override fun onPlaybackTimelinePosition(timeline: NvsTimeline, timelinePosition: Long) {
                if (isTrackTouch) return
                // The seek bar counts in 10,000 µs steps, so a position of 12,340,000 µs gives
                // progress 1234.
                findViewById<SeekBar>(ViewIds.seekBar).progress = (timelinePosition / 10000L).toInt()
                findViewById<TextView>(ViewIds.tv_time_current).text =
                    DateUtils.formatElapsedTime(timelinePosition / 1000000L)
                // The play icon shows at the start (0) or at or past the end, and hides in
                // between.
                findViewById<ImageView>(ViewIds.iv_play).visibility =
                    if (timelinePosition >= mTimeline.duration || timelinePosition == 0L) View.VISIBLE else View.GONE
            }
        })
        this.mStreamingContext.setStreamingEngineCallback(object : NvsStreamingContext.StreamingEngineCallback {
            override fun onFirstVideoFramePresented(p0: NvsTimeline?) {

            }

            override fun onStreamingEngineStateChanged(state: Int) {
                //状态改变：3 播放中，5 合成中
                if (state == NvsStreamingContext.STREAMING_ENGINE_STATE_STOPPED) findViewById<ImageView>(
                    ViewIds.iv_play
                ).visibility =
                    View.VISIBLE else findViewById<ImageView>(ViewIds.iv_play).visibility =
                    View.GONE
            }
        })
        this.mStreamingContext.setPlaybackCallback(object : NvsStreamingContext.PlaybackCallback {
            override fun onPlaybackStopped(p0: NvsTimeline) {
                findViewById<ImageView>(ViewIds.iv_play).visibility = View.VISIBLE
            }

            override fun onPlaybackPreloadingCompletion(p0: NvsTimeline) {
            }

            override fun onPlaybackEOF(p0: NvsTimeline) {
            }
        })
        this.mStreamingContext.connectTimelineWithLiveWindow(
            mTimeline,
            findViewById<NvsLiveWindow>(ViewIds.liveWindow)
        )
        // Called on every connect, so a return from clip editing starts from the stored timestamp.
        this.mStreamingContext.seekTimeline(mTimeline, timestamp, 1, 0)
        isInitConnect = true
    }

    private fun initSeekBar() {
        // Same 10,000 µs unit as the progress updates: a 65,000,000 µs timeline gives max 6500.
        // The floor of 100 keeps very short timelines draggable.
        findViewById<SeekBar>(ViewIds.seekBar).max =
            Math.max(100L, mTimeline.duration / 10000).toInt()
        findViewById<SeekBar>(ViewIds.seekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                // Only user drags seek; progress set by the playback callback must not loop back
                // into a seek.
                if (p2) {
                    val timestamp: Long = p1 * 10000L
                    // Guards against the floor of 100 on short timelines, which can give positions
                    // past the real duration.
                    if (timestamp <= mTimeline.duration) {
                        seekTimeline(timestamp)
                    }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                this@VlogPreviewActivity.isTrackTouch = true
                // Playback is stopped while dragging so the engine and the drag don't both move
                // the position.
                if (isPlaying()) {
                    stopPlay()
                }
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                this@VlogPreviewActivity.isTrackTouch = false
            }

        })
    }

    private fun initTimeline() {
        // Rebuilds the timeline from the current shared data; it is also called after editing, so
        // the total time and hint are refreshed too.
        mTimeline = TimelineUtil.createTimeline()
        findViewById<TextView>(ViewIds.tv_time_total).text =
            DateUtils.formatElapsedTime(mTimeline.duration / 1000000L)
        setTimeHint()
    }

    private fun initVideoPlay() {
        // The colour is given as three floats in 0–1, so 33/255 ≈ 0.129 per channel.
        findViewById<NvsLiveWindow>(ViewIds.liveWindow).fillMode = 1
        findViewById<NvsLiveWindow>(ViewIds.liveWindow).setBackgroundColor(
            33.toFloat() / 255,
            33.toFloat() / 255,
            33.toFloat() / 255
        )
        this.connectTimelineWithLiveWindow()
        // Playback is deferred 100 ms after connecting, and the play icon is hidden 300 ms after
        // that.
        findViewById<NvsLiveWindow>(ViewIds.liveWindow).postDelayed({
            startPlay()
            //延时消失
            Handler(Looper.getMainLooper()).postDelayed({
                findViewById<ImageView>(ViewIds.iv_play).visibility = View.GONE
            }, 300)
        }, 100)
    }

    /**
     * Any change to TimelineData since the snapshot counts, not only trimming.
     */
    internal fun isCropped(): Boolean {
        val timeline = GsonUtils.toJson(TimelineData.instance())
        return startTimelineState != timeline
    }

    private fun setTimeHint() {
        var hint = ""
        // Durations are in microseconds. Under 10,000,000 (10 s) is too short, and over
        // 1,800,000,000 (30 min) is too long.
        if (mTimeline.duration < 10000000) {
            hint = getString(R.string.vlog_too_short_hint, 10L)
        } else if (mTimeline.duration > 1800000000) {
            hint = getString(R.string.vlog_too_long_hint, 30L) + "\n剪辑后再发布吧"
        }
        findViewById<TextView>(ViewIds.tv_hint).text = hint
        // Next is enabled only when neither hint applies, so a 5 s or 31 min video cannot go on to
        // posting.
        findViewById<TextView>(ViewIds.tv_next).isEnabled = TextUtils.isEmpty(hint)
    }

    private fun initView() {
        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener(mOnclick)
        findViewById<TextView>(ViewIds.tv_next).setOnClickListener(mOnclick)
        findViewById<TextView>(ViewIds.tv_clip).setOnClickListener(mOnclick)
        findViewById<NvsLiveWindow>(ViewIds.liveWindow).setOnClickListener(mOnclick)
        findViewById<ImageView>(ViewIds.iv_play).setOnClickListener(mOnclick)
    }

    private fun parseIntent() {
        isFromRecord = intent.getBooleanExtra("isFromRecord", false)
        // A missing extra falls back to "main". onBackPressed treats only "draft" as a special
        // case.
        fromWhere = intent.getStringExtra("fromWhere") ?: "main"
        isFromTemp = intent.getBooleanExtra("isFromTemp", false)
        isError = intent.getBooleanExtra("isError", false)
        pageSource = intent.getStringExtra("pageSource") ?: ""
    }

    private val mOnclick = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                ViewIds.iv_back -> { //返回按钮
                    statistics("封面", "返回")
                    onBackPressed()
                }

                ViewIds.tv_next -> { //完成按钮
                    statistics("预览视频确认", "下一步")

                    PostVlogActivity.launch(this@VlogPreviewActivity, mOutPath, fromWhere, pageSource)
                }

                ViewIds.tv_clip -> {//片段编辑
                    statistics("封面", "片段编辑")

                    // Records the position before leaving so onResume can reconnect and seek back
                    // to it.
                    isNeedConnect = true
                    timestamp = mStreamingContext.getTimelineCurrentPosition(mTimeline)
                    EditActivity.launch(this@VlogPreviewActivity)
                }

                ViewIds.liveWindow -> { //预览按钮

                    // Taps are ignored while the engine is compiling, since play/stop would
                    // interfere with it.
                    if (isCreating()) {
                        showToast("合成中，请稍后再预览视频", false)
                        return
                    }
                    if (isPlaying()) {
                        stopPlay()
                        findViewById<ImageView>(ViewIds.iv_play).visibility = View.VISIBLE
                    } else {
                        // With under 100,000 µs (0.1 s) left, playback restarts from 0; otherwise
                        // it resumes from the current position.
                        timestamp =
                            if (mTimeline.duration - mStreamingContext.getTimelineCurrentPosition(
                                    mTimeline
                                ) < 100000
                            ) 0 else mStreamingContext.getTimelineCurrentPosition(mTimeline)
                        startPlay(timestamp)
                        //延时消失
                        Handler(Looper.getMainLooper()).postDelayed({
                            findViewById<ImageView>(ViewIds.iv_play).visibility = View.GONE
                        }, 300)
                    }
                }
            }
        }
    }

    fun isCreating() =
        this.mStreamingContext.streamingEngineState == NvsStreamingContext.STREAMING_ENGINE_STATE_COMPILE

    fun isPlaying() =
        this.mStreamingContext.streamingEngineState == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The position is reset to 0 for any result, cancelled or not, so onResume reconnects from
        // the start.
        isNeedConnect = true
        timestamp = 0

        // Only a successful edit rebuilds the timeline and marks the data saved.
        if (resultCode == Activity.RESULT_OK) {
            //初始化时间线
            initTimeline()
            findViewById<SeekBar>(ViewIds.seekBar).max =
                Math.max(100L, mTimeline.duration / 10000).toInt()
            TimelineData.instance().isSaved = true
        }
    }

    override fun onBackPressed() {
        statistics("返回", "")
        isClickBack = true
        // Kept as a draft if the data changed or the screen was opened from record, draft or temp.
        // Otherwise the draft is deleted, unless isError is set.
        if (isCropped() || isFromRecord || fromWhere == "draft" || isFromTemp) {
            TimelineData.instance().isSaved = true
            if (fromWhere != "draft") {
                showToast("视频被保存至草稿箱", true)
            } else {
                // A changed draft asks the user via the popup, and the popup's callback finishes
                // the screen. An unchanged draft sets isSaved false and finishes.
                if (isCropped()) {
                    draftContentChangedPopupWindow.showAtLocation(
                        findViewById<ConstraintLayout>(ViewIds.rootView),
                        Gravity.CENTER,
                        0,
                        0
                    )
                    return
                }
                TimelineData.instance().isSaved = false
            }
        } else {
            TimelineData.instance().isSaved = false
            if (isError) {
                showToast("视频被保存至草稿箱", true)
            } else {
                DraftHelper.delete(TimelineData.instance().id)
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vlog_preview)
        parseIntent()

        initView()
        initTimeline()
        initVideoPlay()
        initSeekBar()
        // Saves with the changed flag false, before the snapshot is taken, so the first save
        // matches the baseline.
        DraftHelper.saveData(TimelineData.instance(), mTimeline.duration, false)
        startTimelineState = GsonUtils.toJson(TimelineData.instance())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cached engine resources are cleared only when not opened from record.
        if (!isFromRecord) {
            mStreamingContext.clearCachedResources(true)
        }
        SpUtils.saveBoolean(
            "sp_vlog_edit_abort",
            "sp_vlog_edit_abort" + BaseApplication.app.uid,
            false
        )
    }

    override fun onPause() {
        super.onPause()

        // The abort flag is keyed per user id; it is set true on every pause and reset to false
        // only in onDestroy.
        SpUtils.saveBoolean(
            "sp_vlog_edit_abort",
            "sp_vlog_edit_abort" + BaseApplication.app.uid,
            true
        )
        mStreamingContext.stop()
        // Stops the engine before saving, passing whether the data differs from the snapshot.
        DraftHelper.saveData(TimelineData.instance(), mTimeline.duration, isCropped())
        mAudioManager?.abandonAudioFocus(audioFocusListener)
    }

    override fun onResume() {
        super.onResume()
        // Reconnects only after an edit or return (isNeedConnect) and never during compiling.
        // Connecting inside onCreate has already set isInitConnect, which blocks a double connect
        // on the first resume.
        if (!isInitConnect && isNeedConnect && !isCreating()) {
            this.connectTimelineWithLiveWindow()
            findViewById<NvsLiveWindow>(ViewIds.liveWindow).postDelayed({
                startPlay()
                //延时消失
                Handler(Looper.getMainLooper()).postDelayed({
                    findViewById<ImageView>(ViewIds.iv_play).visibility = View.GONE
                }, 300)
            }, 100)
            isNeedConnect = false
        }
        isInitConnect = false
        mAudioManager?.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
    }

    fun seekTimeline(time: Long) {
        // Seeking with the engine flags shown and updating the time label here; the seek bar
        // itself is not moved by this method.
        this.mStreamingContext.seekTimeline(
            mTimeline,
            time,
            1,
            6
        )
        findViewById<TextView>(ViewIds.tv_time_current).text =
            DateUtils.formatElapsedTime(time / 1000000L)
    }

    fun startPlay(startTime: Long = 0, endTime: Long = mTimeline.duration) {
        //接近末尾时从头开始播放
        var startTime = startTime
        // Within 40,000 µs (40 ms) of the end, playback restarts from 0. For a 20,000,000 µs
        // timeline, any start at or past 19,960,000 resets.
        if (startTime >= mTimeline.duration - 40000) startTime = 0
        this.mStreamingContext.playbackTimeline(
            mTimeline,
            startTime,
            endTime,
            1,
            true,
            0
        )
        // After starting playback, a broadcast is sent with the action string shown.
        sendBroadcast(Intent("lightBROADCAST_MUSIC_PAUSE"))
    }

    fun stopPlay() {
        this.mStreamingContext.stop()
    }

    /**
     * Only the object type and response content change per call; the source page and this screen's
     * tag are filled in here.
     */
    internal fun statistics(objectType: String, responseContent: String) {
        //打点
        EventTracker.pageClickEvent(
            BaseApplication.app.fromPage,
            this.getTag(),
            objectType,
            "",
            "",
            "",
            "",
            responseContent
        )
    }

    override fun getTag(): String {
        return "视频预览页"
    }

    companion object {
        /**
         * Each parameter becomes an extra with the same key, read back in parseIntent. fromWhere
         * defaults to "" here, which parseIntent keeps because the extra is present.
         */
        @JvmStatic
        fun launch(
            context: Context,
            isFromRecord: Boolean = false,
            fromWhere: String = "",
            isFromTemp: Boolean = false,
            pageSource: String = "",
            isError: Boolean = false
        ) {
            val i = Intent(context, VlogPreviewActivity::class.java)
            i.putExtra("isFromRecord", isFromRecord)
            i.putExtra("fromWhere", fromWhere)
            i.putExtra("isFromTemp", isFromTemp)
            i.putExtra("pageSource", pageSource)
            i.putExtra("isError", isError)
            context.startActivity(i)
        }
    }


    /** The Java listeners of this screen look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)
}
