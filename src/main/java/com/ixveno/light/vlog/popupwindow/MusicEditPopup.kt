/*
 * A bottom popup for editing one audio clip's fade-in, fade-out and volume. show binds a clip, its
 * saved ClipSettings and a playback position, then mirrors the settings into the buttons and
 * volume bar. Edits made through the listeners are written to the clip at once and previewed by
 * replaying its range. applyToClip restores the saved settings onto the clip, while readFromClip
 * stores the clip's current values into the settings; both seek back and dismiss.
 */
package com.ixveno.light.vlog.popupwindow

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meicam.sdk.NvsAudioClip
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.vlog.activity.EditActivity
import com.ixveno.light.vlog.dataInfo.ClipSettings
import com.ixveno.lightlibrary.util.ScreenUtils

/**
 * 音乐编辑属性的PopupWindow
 */
class MusicEditPopup(context: Activity) : PopupWindow() {

    /**
     * Mirrors the selected fade buttons, so setFadeIn and setFadeOut can ignore repeated taps.
     */
    private var fadeInOn = false
    private var fadeOutOn = false
    /**
     * Evaluates to 3,000,000, in the same units as the clip's fade durations, and is used whenever
     * a fade is switched on.
     */
    private val fadeDuration = 1000L * 3000
    private val clickListener = RecordPopupClickListener(this)
    internal lateinit var context: Activity
    /**
     * Set only by show, so any path reaching setFadeIn, setFadeOut or the volume listener before
     * the first show fails on this lateinit.
     */
    internal lateinit var audioClip: NvsAudioClip
    internal lateinit var rootView: View
    private lateinit var musicInfo: ClipSettings
    private var seekPosition: Long = 0


    init {
        this.context = context
        rootView = View.inflate(context, R.layout.popupwindow_music_edit, null)
        contentView = rootView
        setupWindow()
        bindListeners()
    }

    /**
     * 配置Popup的属性
     */
    private fun setupWindow() {
        animationStyle = R.style.anim_bottom_in_out
        // Outside touches neither dismiss the popup nor let it take focus.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
    }

    /**
     * 设置尺寸并绑定监听
     */

    private fun bindListeners() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ScreenUtils.dip2px(context, 308f)

        rootView.findViewById<ImageView>(ViewIds.iv_cancel).setOnClickListener(clickListener)
        rootView.findViewById<ImageView>(ViewIds.iv_confirm).setOnClickListener(clickListener)

        rootView.findViewById<TextView>(ViewIds.tv_fade_in_open).setOnClickListener(clickListener)
        rootView.findViewById<TextView>(ViewIds.tv_fade_in_close).setOnClickListener(clickListener)
        rootView.findViewById<TextView>(ViewIds.tv_fade_out_open).setOnClickListener(clickListener)
        rootView.findViewById<TextView>(ViewIds.tv_fade_out_close).setOnClickListener(clickListener)

        rootView.findViewById<SeekBar>(ViewIds.seekBar).setOnSeekBarChangeListener(VolumeSeekListener(this))
    }


    /**
     * 读取原音乐数据，完成界面的刷新
     */
    private fun refreshFromMusicInfo() {
        // Any nonzero saved duration counts as on, so a length other than fadeDuration still
        // selects the open button.
        updateFadeInViews(musicInfo.fadeInDuration != 0L)
        updateFadeOutViews(musicInfo.fadeOutDuration != 0L)
        // Maps the volume to a bar position: a volume of 0.5 with a max of 100 gives a progress of
        // 50.
        rootView.findViewById<SeekBar>(ViewIds.seekBar).progress = (musicInfo.volume * rootView.findViewById<SeekBar>(ViewIds.seekBar).max).toInt()
    }

    /**
     * 显示PopupWindow，读取同步原音乐数据
     */
    fun show(musicInfo: ClipSettings, audioClip: NvsAudioClip, seekPosition: Long) {
        // The window opens before the fields are set. refreshFromMusicInfo then overwrites any
        // view state left from an earlier show.
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        this.musicInfo = musicInfo
        this.audioClip = audioClip
        this.seekPosition = seekPosition
        refreshFromMusicInfo()
    }

    private fun updateFadeInViews(open: Boolean) {
        rootView.findViewById<TextView>(ViewIds.tv_fade_in_open).isSelected = open
        rootView.findViewById<TextView>(ViewIds.tv_fade_in_close).isSelected = !open
        fadeInOn = open
    }

    private fun updateFadeOutViews(open: Boolean) {
        rootView.findViewById<TextView>(ViewIds.tv_fade_out_open).isSelected = open
        rootView.findViewById<TextView>(ViewIds.tv_fade_out_close).isSelected = !open
        fadeOutOn = open
    }

    /**
     * 设置淡入状态
     */
    fun setFadeIn(open: Boolean) {
        // Returns early when the tapped state is already active, so a repeat tap does not restart
        // playback.
        if (open == fadeInOn) {
            return
        }
        updateFadeInViews(open)
        audioClip.fadeInDuration = if (open) fadeDuration else 0
        (context as EditActivity).playVideo(audioClip.inPoint, audioClip.outPoint)
    }

    /**
     * 设置淡出状态
     */
    fun setFadeOut(open: Boolean) {
        if (open == fadeOutOn) {
            return
        }
        updateFadeOutViews(open)
        audioClip.fadeOutDuration = if (open) fadeDuration else 0
        (context as EditActivity).playVideo(audioClip.inPoint, audioClip.outPoint)
    }

    /**
     * 将原音乐数据重新应用到音频片段，回到原播放位置并关闭
     */
    fun applyToClip() {
        audioClip.fadeInDuration = musicInfo.fadeInDuration
        audioClip.fadeOutDuration = musicInfo.fadeOutDuration
        audioClip.setVolumeGain(musicInfo.volume, musicInfo.volume)
        (context as EditActivity).seekVideo(seekPosition)
        dismiss()
    }

    /**
     * 将音频片段的当前设置保存到音乐数据，回到原播放位置并关闭
     */
    fun readFromClip() {
        musicInfo.fadeInDuration = audioClip.fadeInDuration
        musicInfo.fadeOutDuration = audioClip.fadeOutDuration
        // Only the left channel is read, because the gains set in this popup's code always use
        // equal left and right values.
        musicInfo.volume = audioClip.volumeGain.leftVolume
        (context as EditActivity).seekVideo(seekPosition)
        dismiss()
    }

}
