/*
 * Updates the volume popup's percent label while the bar moves. The gain is applied to the clip
 * only when the user lets go, and then the clip is replayed.
 */
package com.ixveno.light.vlog.popupwindow

import android.widget.SeekBar
import android.widget.TextView
import com.ixveno.light.ViewIds
import com.ixveno.light.vlog.activity.EditActivity

/**
 * 实现音量SeekBar的监听
 */
internal class VolumeSeekListener(private val owner: MusicEditPopup) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // For example, a progress of 37 on a bar with a max of 50 shows 74%.
        val progress_ = (owner.rootView.findViewById<SeekBar>(ViewIds.seekBar).progress / owner.rootView.findViewById<SeekBar>(ViewIds.seekBar).max.toFloat() * 100).toInt()
        owner.rootView.findViewById<TextView>(ViewIds.tv_volume_progress).text = String.format("%d%%", progress_)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val gain = owner.rootView.findViewById<SeekBar>(ViewIds.seekBar).progress / owner.rootView.findViewById<SeekBar>(ViewIds.seekBar).max.toFloat()
        // The same gain goes to both left and right, which is why readFromClip can read leftVolume
        // alone.
        owner.audioClip.setVolumeGain(gain, gain)
        (owner.context as EditActivity).playVideo(owner.audioClip.inPoint, owner.audioClip.outPoint)
    }

}
