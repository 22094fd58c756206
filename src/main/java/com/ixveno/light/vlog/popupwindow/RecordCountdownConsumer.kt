/*
 * Drives the countdown shown before a music recording. Each emitted value is one step, and the
 * step that reaches countdownSeconds starts recording and playback.
 */
package com.ixveno.light.vlog.popupwindow

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import io.reactivex.functions.Consumer
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.vlog.activity.EditActivity

/**
 * 计时的Consumer，实现录制前的倒计时以及倒计时结束后开始录制并播放视频
 */
internal class RecordCountdownConsumer<T>(private val owner: MusicRecordPopup) : Consumer<Long> {

    override fun accept(aLong: Long?) {
        // With countdownSeconds set to 3, values 0, 1 and 2 show 3, 2 and 1. Value 3 starts
        // recording and plays the owner's range, and later values do nothing.
        if (aLong!! < owner.countdownSeconds) {
            owner.rootView.findViewById<TextView>(ViewIds.tv_prepare_time).visibility = View.VISIBLE
            owner.rootView.findViewById<Group>(ViewIds.group_record).visibility = View.GONE
            owner.rootView.findViewById<TextView>(ViewIds.tv_prepare_time).text ="${owner.countdownSeconds - aLong}"
            owner.rootView.findViewById<TextView>(ViewIds.tv_hint).setText(R.string.music_record_prepare)
        } else if (aLong == owner.countdownSeconds) {
            owner.startRecording()
            (owner.context as? EditActivity)?.playVideo(owner.inPoint, owner.outPoint)
        }
    }
}
