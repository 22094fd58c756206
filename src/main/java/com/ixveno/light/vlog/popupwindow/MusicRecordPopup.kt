/*
 * Shows a bottom recording panel that counts down three seconds, then records audio for up to the
 * length of the selected timeline range, and returns the result as an FxClip. show resets the
 * state and starts the countdown. The countdown's last tick calls startRecording, and each
 * recording tick then updates duration and the time label until the range is filled. The
 * subscription field holds whichever Rx timer is running so release can dispose it, and duration
 * decides through updateButtons whether cancel or confirm is offered. confirm packages inPoint,
 * duration and the path from prepareAudio for the onComplete handler.
 */
package com.ixveno.light.vlog.popupwindow

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.ixveno.light.R
import com.ixveno.light.timeline.util.AudioRecorder
import com.ixveno.light.timeline.util.FileTimeUtils
import com.ixveno.light.vlog.activity.EditActivity
import com.ixveno.light.vlog.dataInfo.FxClip
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.widget.VoiceLineView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.popupwindow_music_record.view.*
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class MusicRecordPopup(
    internal val context: Activity
) : PopupWindow() {

    internal val countdownSeconds = 3L

    internal val rootView = View.inflate(context, R.layout.popupwindow_music_record, null)
    /**
     * Formats elapsed milliseconds as a clock; the UTC zone keeps the device's offset out of the
     * hours field, so 1,200 ms shows zero hours and one second.
     */
    val dateFormat by lazy { SimpleDateFormat("HH:mm:ss.SS").apply { timeZone = TimeZone.getTimeZone("UTC") } }
    private var filePath = ""
    /**
     * inPoint and outPoint bound the timeline range being recorded over; their difference divided
     * by 1,000,000 gives seconds, so they are microseconds, like duration.
     */
    internal var inPoint: Long = 0
    internal var outPoint: Long = 0
    @JvmField
    var duration: Long = 0
    val recordManager by lazy { AudioRecorder() }

    /**
     * Does nothing until a caller registers a handler through onComplete.
     */
    private var onComplete: (dataInfo: FxClip) -> Unit = {}
    private var subscription: Disposable? = null

    init {
        contentView = rootView
        initWindow()
        setupViews()
    }

    fun onComplete(onComplete: (dataInfo: FxClip) -> Unit) {
        this.onComplete = onComplete
    }

    fun release() {
        // Stops whichever timer, countdown or recording, is still running, so no later tick
        // touches the views after release.
        subscription?.dispose()
        subscription = null
        rootView.voiceView.release()
        recordManager.release()

        (context as? EditActivity)?.run {
            // Moves the edit preview back to the start of the recorded range.
            seekVideo(inPoint)
        }
    }

    fun show(inPoint: Long, outPoint: Long) {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        duration = 0
        this.inPoint = inPoint
        this.outPoint = outPoint
        startCountdown()

        // The returned path is kept and placed in the FxClip built by confirm.
        filePath = recordManager.prepareAudio(FileTimeUtils.getAudioRecordFilePath(),false)

        // duration was just reset to 0, so only the cancel button is shown.
        updateButtons()
    }

    private fun initWindow() {
        animationStyle = R.style.RightDialogAnimate
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
    }

    private fun setupViews() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ScreenUtils.dip2px(context, 308f)

        rootView.iv_cancel.setOnClickListener { dismiss() }
        rootView.iv_confirm.setOnClickListener { confirm() }
        rootView.voiceView.setOnDrawListener(VolumeDrawListener(this))
    }

    /**
     * Dismisses first, then passes the range start, recorded length and file path to the
     * registered handler.
     */
    fun confirm() {
        dismiss()
        val data = FxClip().apply {
            this.inPoint = this@MusicRecordPopup.inPoint
            this.duration = this@MusicRecordPopup.duration
            filePath = this@MusicRecordPopup.filePath
        }
        onComplete(data)
    }

    fun updateButtons() {
        // Before anything is recorded, only cancel is offered and the title loses its left anchor,
        // so it sits against the right edge. Once duration is set, confirm replaces cancel and the
        // title is centred between both edges.
        if (duration == 0L) {
            rootView.iv_cancel.visibility = View.VISIBLE
            rootView.iv_confirm.visibility = View.GONE

            //重新建立约束
            val set = ConstraintSet()
            set.clone(rootView as ConstraintLayout)
            set.clear(R.id.tv_title, ConstraintSet.LEFT)
            set.connect(R.id.tv_title, ConstraintSet.RIGHT, R.id.rootView, ConstraintSet.RIGHT)
            set.applyTo(rootView)
        } else {
            rootView.iv_cancel.visibility = View.GONE
            rootView.iv_confirm.visibility = View.VISIBLE

            //重新建立约束
            val set = ConstraintSet()
            set.clone(rootView as ConstraintLayout)
            set.connect(R.id.tv_title, ConstraintSet.LEFT, R.id.rootView, ConstraintSet.LEFT)
            set.connect(R.id.tv_title, ConstraintSet.RIGHT, R.id.rootView, ConstraintSet.RIGHT)
            set.applyTo(rootView)
        }
    }

    internal fun startRecording() {
        rootView.tv_prepare_time.visibility = View.GONE
        rootView.group_record.visibility = View.VISIBLE
        rootView.tv_hint.setText(R.string.music_record_speak)

        recordManager.startRecord()
        rootView.voiceView.start()

        // Counts the 100 ms ticks that fit in the range: 2,500,000 microseconds is 2.5 s, times 10
        // gives 25 ticks.
        var maxDuration = ((outPoint - inPoint).toFloat() / 1000_000 * 10).toLong()

        //每100ms执行一次
        subscription = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
            .take(maxDuration + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // take(maxDuration + 1) emits ticks 0 through maxDuration, so with 25 ticks the
                // last one sets duration to 2,500,000 and the label to 2,500 ms.
                duration = it * 100_000

                rootView.tv_current_time.text = dateFormat.format(it * 100)

                // The final tick stops the waveform and the recorder and switches to the confirm
                // button; the timer then completes because take is exhausted.
                if (it >= maxDuration) {
                    rootView.voiceView.stop()
                    recordManager.stopRecord()

                    updateButtons()
                }
            }
    }

    private fun startCountdown() {
        val time = countdownSeconds
        //每秒钟执行一次
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(time + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks 0 to 3 show 3, 2, 1, 0; at 0 it hands over to startRecording, which
                // replaces subscription with the recording timer.
                val current = countdownSeconds - it
                rootView.tv_prepare_time.text = current.toString()
                if (current <= 0) {
                    startRecording()
                }
            }
    }
}
