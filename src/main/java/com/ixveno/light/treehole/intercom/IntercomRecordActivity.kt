/*
 * Runs a camera screen that takes either a photo or a short video through a lazily created
 * NvsStreamingContext. Permission handling, button listeners and screen clicks are delegated to
 * helper objects built with this activity. The context reports device and recording events back
 * here once setStreamingCallback registers them. Duration, start and finish events drive the
 * record button, the automatic stop and the choice between posting a video and showing a single
 * frame as an image. A path result coming back to this screen is relayed to the launching
 * fragment.
 */
package com.ixveno.light.treehole.intercom

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.ixveno.light.R
import com.ixveno.light.timeline.util.FileTimeUtils
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester
import com.ixveno.lightlibrary.permissionui.PermissionUtils
import kotlinx.android.synthetic.main.activity_intercom_record.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IntercomRecordActivity : BaseActivity(), NvsStreamingContext.CaptureDeviceCallback,
                               NvsStreamingContext.CaptureRecordingDurationCallback,
                               NvsStreamingContext.CaptureRecordingStartedCallback {
    val mStreamingContext by lazy {
        NvsStreamingContext.init(this, null)
    }
    /**
     * The ratio checks below compare mRatio against these same lazy instances, so the toggle and
     * labels rely on that identity.
     */
    private val RATIO_3_4 by lazy {
        NvsRational(3, 4)
    }
    private val RATIO_1_1 by lazy {
        NvsRational(1, 1)
    }
    private var mRatio = RATIO_1_1
    
    /**
     * Both limits are in the units of the duration callback and of the file-info duration they are
     * compared with.
     */
    private val RECORD_MAX_DURATION = 6000_000
    private val RECORD_MIN_DURATION = 1000_000
    
    private val mPostImagePop by lazy(RecordViewFactory(this))
    private val mOnClick = RecordScreenClickListener(this)
    
    @JvmField
    var mIsFront = false
    @JvmField
    var mRecordType = 0
    var mRecordVideoPath: String? = null
    private var mJob: Job? = null
    
    companion object {
        @JvmStatic
        fun launch(context: Context, fragment: Fragment) {
            val intent = Intent(context, IntercomRecordActivity::class.java)
            // Starts from the fragment with request code 0, so the final result is delivered to
            // that fragment.
            fragment.startActivityForResult(intent, 0)
        }
    }
    
    fun changeRatio() {
        // Restarts the preview with the new ratio before resizing liveWindow to match it.
        mRatio = if (mRatio == RATIO_1_1) RATIO_3_4 else RATIO_1_1
        openCapture(mIsFront)
        setSize()
    }
    
    fun openCapture(isFront: Boolean) {
        val cameraId = if (isFront) 1 else 0
        val resolutionGrade = 3
        val flags = 44
        // mIsFront changes only when the preview actually starts, so a failed switch keeps the
        // previous camera flag.
        if (mStreamingContext.startCapturePreview(cameraId, resolutionGrade, flags, mRatio)) {
            mIsFront = isFront
        }
    }
    
    fun setStreamingCallback(isDestroyCallback: Boolean) {
        // Passing true clears all three callbacks, which onDestroy does before stopping the
        // context so no further events reach this activity.
        mStreamingContext.setCaptureDeviceCallback(if (isDestroyCallback) null else this)
        mStreamingContext.setCaptureRecordingDurationCallback(if (isDestroyCallback) null else this)
        mStreamingContext.setCaptureRecordingStartedCallback(if (isDestroyCallback) null else this)
    }
    
    fun initCapture() {
        // The job is kept so that finish can cancel it if the screen closes before the coroutine
        // completes.
        mJob = GlobalScope.launch(Dispatchers.Main) { initCaptureCoroutine() }
    }
    
    fun initRecord() {
        record_btn.setOnClickListener(RecordClickListener(this))
        record_btn.setOnLongClickListener(RecordLongClickListener(this))
        record_btn.setOnTouchListener(RecordTouchListener(this))
    }
    
    fun isRecording(): Boolean {
        return mStreamingContext.streamingEngineState == 2
    }
    
    override fun getTag(): String {
        return "树洞对讲机拍照或录制视频页"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super so the bottom-in animation applies to this screen's entry.
        overridePendingTransition(R.anim.bottom_in, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intercom_record)
        requestPermission()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        setStreamingCallback(true)
        if (mStreamingContext.streamingEngineState != 5) {
            mStreamingContext.stop()
        }
    }
    
    override fun onPause() {
        super.onPause()
        // Stops an active recording when the screen leaves the foreground; onResume then reopens
        // the preview on the last camera.
        if (isRecording()) stopRecord()
    }
    
    override fun onResume() {
        super.onResume()
        openCapture(mIsFront)
    }
    
    private fun requestPermission() {
        PermissionUtils.requestRxPermissions(
            this,
            PermissionRequester(this),
            RecordPermissionCallback(this),
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }
    
    fun initView() {
        iv_back.setOnClickListener(mOnClick)
        iv_direction.setOnClickListener(mOnClick)
        tv_ratio.setOnClickListener(mOnClick)
    }
    
    private fun setSize() {
        (liveWindow?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.dimensionRatio = if (mRatio == RATIO_1_1) "1:1" else "3:4"
            liveWindow.layoutParams = it
        }
        tv_ratio.text = if (mRatio == RATIO_1_1) "1:1" else "4:3"
    }
    
    fun startRecord() {
        if (isRecording()) return
        // A fresh path is fetched for each recording; nothing starts if it is null.
        mRecordVideoPath = FileTimeUtils.getRecordVideoPath()
        mRecordVideoPath?.let {
            mStreamingContext.startRecording(it)
        }
    }
    
    fun stopRecord() {
        mStreamingContext.stopRecording()
    }
    
    override fun finish() {
        mJob?.cancel()
        super.finish()
        overridePendingTransition(0, R.anim.bottom_out)
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        // Only an OK result carrying a path is relayed: path, width, height and duration are
        // copied with isVideo set, missing sizes and duration default to 0, and the activity
        // finishes.
        if (data != null && data.getStringExtra("path") != null) {
            val intent = Intent().apply {
                putExtra("path", data.getStringExtra("path"))
                putExtra("isVideo", true)
                putExtra("width", data.getIntExtra("width", 0))
                putExtra("height", data.getIntExtra("height", 0))
                putExtra("duration", data.getLongExtra("duration", 0))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
    
    override fun onCaptureDeviceAutoFocusComplete(deviceType: Int, focusRet: Boolean) {
    }
    
    override fun onCaptureDeviceError(deviceType: Int, errorType: Int) {
    }
    
    override fun onCaptureDevicePreviewResolutionReady(deviceType: Int) {
    }
    
    override fun onCaptureDeviceCapsReady(deviceType: Int) {
    }
    
    override fun onCaptureDevicePreviewStarted(deviceType: Int) {
    }
    
    override fun onCaptureDeviceStopped(deviceType: Int) {
    }
    
    override fun onCaptureRecordingDuration(deviceType: Int, duration: Long) {
        // 3001: photo capture, 3002: video recording
        when (mRecordType) {
            3001 -> {
                // Photo mode records briefly, then grabs a frame at the reported time once it
                // passes 40000.
                if (duration > 40000) {
                    stopRecord()
                    takePhoto(duration)
                }
            }
            3002 -> {
                if (duration > RECORD_MAX_DURATION) {
                    stopRecord()
                } else {
                    // Example: a duration of 3,000,000 gives 0.5, so the button shows 50 percent.
                    val progress = duration.toFloat() / RECORD_MAX_DURATION
                    record_btn.setProgress(progress * 100)
                }
            }
        }
    }
    
    override fun onCaptureRecordingError(deviceType: Int) {
    }
    
    override fun onCaptureRecordingFinished(deviceType: Int) {
        group_record.visibility = View.VISIBLE
        if (mRecordType == 3002) {
            record_btn.stopRecord()
            val fileInfo = mStreamingContext.getAVFileInfo(mRecordVideoPath)
            // A missing file info counts as duration 0, which falls into the short-clip branch.
            val duration = fileInfo?.duration ?: 0L
            // A clip shorter than the minimum, e.g. 600,000, is turned into a photo from its frame
            // at that time instead of being posted.
            if (duration < RECORD_MIN_DURATION) {
                takePhoto(duration)
            } else {
                IntercomPostVideoActivity.launch(this, mRecordVideoPath!!)
            }
        }
    }
    
    override fun onCaptureRecordingStarted(deviceType: Int) {
        group_record.visibility = View.GONE
        if (mRecordType == 3002) {
            record_btn.startRecord()
        }
    }
    
    private fun takePhoto(time: Long) {
        mStreamingContext?.let { context ->
            val videoFrameRetriever = context.createVideoFrameRetriever(mRecordVideoPath)
            // The frame is scaled to liveWindow's height and the retriever is released right
            // after; if the retriever or bitmap is null, nothing is shown.
            videoFrameRetriever?.let {
                val bitmap = videoFrameRetriever.getFrameAtTimeWithCustomVideoFrameHeight(time,
                                                                                          liveWindow.height)
                videoFrameRetriever.release()
                if (bitmap != null) {
                    mPostImagePop.show(bitmap)
                    GlobalScope.launch(Dispatchers.IO) { deleteFileCoroutine() }
                }
            }
        }
    }
}
