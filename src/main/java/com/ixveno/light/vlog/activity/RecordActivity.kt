/*
 * Runs the camera recorder on an NvsStreamingContext. The context is created lazily, connected to
 * the live window in initCapture, and its preview is started by RecordStarter posted to the frame
 * layout; onResume restarts capture after onPause has stopped the engine. Each take ends in
 * onCaptureRecordingFinished, where canceled, recordType and recordVideoPath decide whether the
 * file is deleted, kept as a segment or made at once into the vlog. mVideoList is the shared list
 * of segments: filled from the database in onCreate, shown by segmentAdapter, and moved into
 * TimelineData by finishRecording.
 */
package com.ixveno.light.vlog.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.timeline.util.RotateSensorUtil
import com.ixveno.light.timeline.util.StreamingInitializer
import com.ixveno.light.vlog.dataInfo.ClipInfo
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.light.vlog.view.MyFrameLayout
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.db.DBManager
import com.ixveno.lightlibrary.db.dao.VideoDKInfoDao
import com.ixveno.lightlibrary.db.entity.VideoDKInfo
import com.ixveno.lightlibrary.permissionui.PermissionUtils
import com.meicam.sdk.NvsCaptureVideoFx
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsStreamingContext
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The vlog recorder: camera preview with beauty, filters, tap to focus and drag to zoom. In
 * segment mode (分段拍) every take becomes a segment of the vlog, kept (also across visits) until
 * "done" makes the vlog of them; in single mode one take makes the vlog at once.
 */
class RecordActivity : BaseActivity(), NvsStreamingContext.CaptureDeviceCallback {

    /**
     * Read by updateModeViews to pick the mode label; how a finished take is handled depends on
     * recordType instead.
     */
    @JvmField
    var currentMode: Int? = MODE_SEGMENT
    @JvmField
    var windowShowing = false
    /**
     * Path of the current take; while it is null, onCaptureRecordingFinished returns before any
     * handling.
     */
    @JvmField
    var recordVideoPath: String? = null
    /**
     * Starts in segment mode; applyMode changes it when nothing is recorded.
     */
    @JvmField
    var recordType = RECORD_TYPE_SEGMENT
    /**
     * 0 or 1, flipped by the switch button; setupCamera treats 0 as the back camera, and
     * startCapturePreview reads null as 0.
     */
    @JvmField
    var mCameraIndex: Int? = 0
    @JvmField
    var focusEnabled = false
    /** The take being stopped is thrown away. */
    @JvmField
    var canceled = false
    @JvmField
    var mFxFilter: NvsCaptureVideoFx? = null
    /** The segments recorded so far, oldest first. */
    @JvmField
    val mVideoList = ArrayList<VideoDKInfo>()
    /** Left with segments not yet made into a vlog. */
    var isRecordPending = false
    /** How far the phone is turned: 0, 90, 180 or 270. */
    var angle = 0

    /**
     * Created on first access by StreamingInitializer with this activity and kept for its
     * lifetime; recorder is another name for the same object.
     */
    val streamingContext: NvsStreamingContext by lazy { StreamingInitializer.init(this) }
    val recorder: NvsStreamingContext
        get() = streamingContext
    /**
     * The beauty effect, the two panels and the segment adapter are each built on first use by a
     * factory given this activity.
     */
    val beautyFx: NvsCaptureVideoFx by lazy(RecordBeautyFxInitializer(this))
    val faceView: View by lazy(BeautyViewFactory(this))
    val lvJinView: View by lazy(FilterPanelFactory(this))
    val segmentAdapter by lazy(FenDuanAdapterProvider(this))
    /**
     * First accessed in onCreate, where its listener is set; onDestroy unregisters the sensor.
     */
    private val rotateSensorUtil by lazy(RecordViewsFactory(this))
    private val audioManager by lazy(RecordAudioManagerProvider(this))
    private val recordingToggle by lazy { RecordingToggleClick(this) }
    private var currentWindow: View? = null

    override fun getTag() = "Vlog拍摄"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record)
        findViewById<View>(ViewIds.iv_close).setOnClickListener(RecordBackPressedClick(this))
        findViewById<View>(ViewIds.iv_change).setOnClickListener {
            // Flips between cameras 0 and 1 (null becomes 0) and restarts the preview by posting
            // RecordStarter, the same way initCapture first starts it.
            mCameraIndex = if (mCameraIndex == 0) 1 else 0
            findViewById<View>(ViewIds.frameLayout).post(RecordStarter(this))
        }
        findViewById<View>(ViewIds.iv_face).setOnClickListener(FaceWindowToggleClick(this))
        findViewById<View>(ViewIds.iv_lvjin).setOnClickListener(LvJinWindowToggleClick(this))
        findViewById<View>(ViewIds.fl_play).setOnClickListener(RecordStartClick(this))
        findViewById<View>(R.id.tv_mode).setOnClickListener(RecordModeToggleClick(this))
        findViewById<View>(ViewIds.tv_done).setOnClickListener(RecordFinishClickListener(this))
        findViewById<View>(ViewIds.tv_cancle).setOnClickListener(RecordCancelClick(this))
        findViewById<View>(ViewIds.iv_fenduan_close).setOnClickListener {
            // deleteLastRecording runs on Dispatchers.IO in GlobalScope, which is not tied to this
            // activity and is not cancelled when it is destroyed.
            GlobalScope.launch(Dispatchers.IO) { deleteLastRecording() }
        }
        findViewById<RecyclerView>(ViewIds.rl_fenduan).apply {
            layoutManager = LinearLayoutManager(this@RecordActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = segmentAdapter
        }
        findViewById<MyFrameLayout>(R.id.myFrameLayout).touchListener = { AutoFocusListener(this).invoke(it) }
        rotateSensorUtil.rotaListener = object : RotateSensorUtil.RotaListener {
            override fun rota(angle: Int) {
                this@RecordActivity.angle = angle
                findViewById<MyFrameLayout>(R.id.myFrameLayout).rotate = angle
                val frameLayout = findViewById<FrameLayout>(ViewIds.frameLayout)
                // A new RecordLayoutListener is added on every rotation, carrying the frame
                // layout's current params, and requestLayout makes a layout pass follow.
                frameLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    RecordLayoutListener(this@RecordActivity, frameLayout.layoutParams as ConstraintLayout.LayoutParams))
                frameLayout.requestLayout()
            }
        }
        // Pending segments load before permissions are asked, so the segment strip shows even if
        // the camera is refused.
        loadPendingSegments()
        updateModeViews()
        PermissionUtils.requestRxPermissions(this, RxPermissions(this), RecordPermissionCallback(this),
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Segments of an earlier visit that were not made into a vlog. */
    private fun loadPendingSegments() {
        // Only the current user's rows by uid, oldest StartTime first, so list order is recording
        // order; they are appended to whatever mVideoList already holds.
        mVideoList.addAll(DBManager.getVideoDkDao().queryBuilder()
            .where(VideoDKInfoDao.Properties.UserId.eq(BaseApplication.app.uid))
            .orderAsc(VideoDKInfoDao.Properties.StartTime).list())
        refreshSegments()
    }

    private fun refreshSegments() {
        val hasSegments = mVideoList.isNotEmpty()
        findViewById<View>(ViewIds.layout_fenduan).visibility = if (hasSegments) View.VISIBLE else View.INVISIBLE
        findViewById<View>(ViewIds.tv_done).visibility = if (hasSegments) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(ViewIds.tv_record_tip).text =
            if (hasSegments) getString(R.string.str_record_tip2) else Html.fromHtml(getString(R.string.str_record_tip))
        segmentAdapter.notifyDataSetChanged()
    }

    /** Starts the camera once the permissions are granted. */
    fun initCapture() {
        // Callback first, then the live window, then the preview start, posted to a later
        // main-thread pass instead of run inside this call.
        streamingContext.setCaptureDeviceCallback(this)
        streamingContext.connectCapturePreviewWithLiveWindow(findViewById<NvsLiveWindow>(ViewIds.liveWindow))
        findViewById<View>(ViewIds.frameLayout).post(RecordStarter(this))
    }

    /** Offers zoom when the camera (back or front) can zoom. */
    fun setupCamera(isBackCamera: Boolean) {
        val capability = streamingContext.getCaptureDeviceCapability(if (isBackCamera) 0 else 1)
        val layout = findViewById<MyFrameLayout>(R.id.myFrameLayout)
        // Index 0 is asked for the back camera, 1 for the front. No capability object turns zoom
        // off and clears the progress listener; a capability with maxZoom 0 still gets a listener,
        // but canZoom is false.
        layout.canZoom = capability != null && capability.maxZoom > 0
        layout.progressListener = capability?.let {
            val zoom = ZoomSeekListener(it, this)
            return@let { progress: Int -> zoom.invoke(progress) }
        }
    }

    fun startCapturePreview() {
        val index = mCameraIndex ?: 0
        focusEnabled = streamingContext.startCapturePreview(index, NvsStreamingContext.VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE, 0, null)
    }

    fun getRecordState() = streamingContext.streamingEngineState

    /** A take may start while the vlog is under 30 minutes. */
    fun onRecordStartClick() {
        // Checked only when not already recording, so a tap that stops a take is never blocked.
        // Example: segments of 20 and 10 minutes sum to 1,800,000 ms, equal to MAX_DURATION_MS, so
        // a new take is refused.
        if (getRecordState() != STATE_RECORDING && mVideoList.sumOf { it.duration } >= MAX_DURATION_MS) {
            showToast(getString(R.string.vlog_too_long_hint, 30L), false)
            return
        }
        recordingToggle.onClick(findViewById(ViewIds.fl_play))
        // State is read again after the toggle, so button selection and the cancel button follow
        // the engine's state at that moment.
        findViewById<View>(ViewIds.fl_play).isSelected = getRecordState() == STATE_RECORDING
        findViewById<View>(ViewIds.tv_cancle).visibility = if (getRecordState() == STATE_RECORDING) View.VISIBLE else View.GONE
    }

    fun stopRecording() {
        streamingContext.stopRecording()
        findViewById<View>(ViewIds.fl_play).isSelected = false
    }

    /** Switches between segment and single mode; not while anything is recorded. */
    fun applyMode(segmented: Boolean): Boolean {
        // On refusal recordType stays as it was, and false tells the caller the switch did not
        // happen.
        if (getRecordState() == STATE_RECORDING || mVideoList.isNotEmpty()) {
            showToast(R.string.record_mode_locked, false)
            return false
        }
        recordType = if (segmented) RECORD_TYPE_SEGMENT else RECORD_TYPE_SINGLE
        return true
    }

    fun updateModeViews() {
        findViewById<TextView>(R.id.tv_mode).setText(
            if (currentMode == MODE_SEGMENT) R.string.record_mode_segment else R.string.record_mode_single)
    }

    /** Shows a panel (beauty or filters) over the bottom of the preview. */
    fun addWindow(view: View) {
        removeWindow()
        findViewById<FrameLayout>(ViewIds.frameLayout).addView(view,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        currentWindow = view
        windowShowing = true
    }

    fun removeWindow() {
        currentWindow?.let { findViewById<FrameLayout>(ViewIds.frameLayout).removeView(it) }
        currentWindow = null
        windowShowing = false
    }

    /** Makes the vlog of the recorded segments; they leave the recorder. */
    fun finishRecording() {
        TimelineData.instance().clear()
        TimelineData.instance().clipInfoData = ArrayList(mVideoList.map { ClipInfo().apply { filePath = it.videoPath } })
        TimelineData.instance().setDefaultResolution()
        // Paths are copied into TimelineData in list order before the database rows go; entries
        // with a null _id are left out of the delete.
        DBManager.getVideoDkDao().deleteInTx(mVideoList.filter { it._id != null })
        mVideoList.clear()
        refreshSegments()
    }

    /** Leaves the recorder: a cancelled take is thrown away, segments stay for the next visit. */
    fun finishRecord() {
        isRecordPending = mVideoList.isNotEmpty()
        finish()
        overridePendingTransition(0, R.anim.activity_left_out)
    }

    override fun onBackPressed() {
        if (getRecordState() == STATE_RECORDING) {
            // Marked canceled before stopping, so when the take's finish callback arrives its file
            // is deleted instead of kept.
            canceled = true
            stopRecording()
        }
        finishRecord()
    }

    override fun onResume() {
        super.onResume()
        // Transient focus on the music stream, given up in onPause with the same listener.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        // Capture restarts here only when the engine is stopped, as onPause leaves it, and camera
        // and microphone are both granted.
        if (streamingContext.streamingEngineState == NvsStreamingContext.STREAMING_ENGINE_STATE_STOPPED
            && PermissionUtils.isAllGranted(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            initCapture()
        }
    }

    override fun onPause() {
        super.onPause()
        audioManager.abandonAudioFocus(audioFocusListener)
        if (getRecordState() == STATE_RECORDING) {
            // A take cut off by leaving the screen is discarded when its finish callback comes.
            canceled = true
        }
        streamingContext.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        rotateSensorUtil.unregisterSensor()
    }

    override fun onCaptureDeviceCapsReady(captureDeviceIndex: Int) {}

    override fun onCaptureDevicePreviewResolutionReady(captureDeviceIndex: Int) {}

    override fun onCaptureDevicePreviewStarted(captureDeviceIndex: Int) {}

    override fun onCaptureDeviceError(captureDeviceIndex: Int, errorCode: Int) {
        showToast(R.string.record_camera_error, false)
    }

    override fun onCaptureDeviceStopped(captureDeviceIndex: Int) {}

    override fun onCaptureDeviceAutoFocusComplete(captureDeviceIndex: Int, succeeded: Boolean) {}

    /** A take ended: kept as a segment, made into the vlog (single mode), or thrown away. */
    override fun onCaptureRecordingFinished(captureDeviceIndex: Int) {
        findViewById<View>(ViewIds.tv_cancle).visibility = View.GONE
        // With no path nothing happens, and canceled keeps its value until a take with a path
        // finishes.
        val path = recordVideoPath ?: return
        if (canceled) {
            // canceled is reset first; in segment mode the last list entry is dropped only when it
            // holds this take's path, and the file is deleted in either mode.
            canceled = false
            if (recordType == RECORD_TYPE_SEGMENT && mVideoList.lastOrNull()?.videoPath == path) {
                mVideoList.removeAt(mVideoList.size - 1)
            }
            java.io.File(path).delete()
            return
        }
        if (recordType == RECORD_TYPE_SEGMENT) {
            // Segment takes are handed to saveFrameCoroutine on Dispatchers.IO rather than added
            // to the list here.
            GlobalScope.launch(Dispatchers.IO) { saveFrameCoroutine() }
        } else {
            // Single mode: the take is appended to mVideoList and the done handler runs at once,
            // as if done were tapped.
            mVideoList.add(VideoDKInfo().apply { videoPath = path })
            RecordFinishClickListener(this).onClick(findViewById(ViewIds.tv_done))
        }
    }

    override fun onCaptureRecordingError(captureDeviceIndex: Int) {
        showToast(R.string.record_camera_error, false)
    }

    /** The view with the id (the name the view helpers of this screen use). */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    companion object {
        const val MODE_SEGMENT = 0
        /** recordType: one take is the whole vlog, or every take is a segment. */
        const val RECORD_TYPE_SINGLE = 3001
        const val RECORD_TYPE_SEGMENT = 3002
        /** NvsStreamingContext's engine state while recording. */
        private const val STATE_RECORDING = 2
        // 30 × 60 × 1000 = 1,800,000 ms, compared with the sum of segment durations.
        private const val MAX_DURATION_MS = 30 * 60 * 1000L

        @JvmStatic
        fun launch(activity: Activity, fromWhere: String, pageSource: String) {
            activity.startActivity(Intent(activity, RecordActivity::class.java)
                .putExtra("fromWhere", fromWhere).putExtra("pageSource", pageSource))
        }
    }
}
