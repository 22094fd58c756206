/*
 * Runs the vlog editing screen: one preview fragment sits above one of three tab fragments (clip,
 * sticker, music), and all of them share one lazily created timeline. Tabs report time changes
 * through callbacks that seek only the preview, while the preview's own time changes go back to
 * the current tab through seekCurrentFragment. On entry a clone of the global TimelineData is kept
 * so that a confirmed back press can restore it. onPause saves a draft and sets an abort flag that
 * onDestroy clears, and refreshHint keeps the duration hint and the complete button in step.
 * onCreate must call initView before initData, because initData opens the first tab by clicking
 * it.
 */
package com.ixveno.light.vlog.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meicam.sdk.NvsStreamingContext
import com.ixveno.light.R
import com.ixveno.light.draft.DraftHelper
import com.ixveno.light.timeline.util.TimelineStickerUtil
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.vlog.activity.title.TitleSelectListener
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.light.vlog.fragment.ChartletFragment
import com.ixveno.light.vlog.fragment.ClipFragment
import com.ixveno.light.vlog.fragment.MusicFragment
import com.ixveno.light.vlog.fragment.VideoFragment
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.base.BaseFragment
import com.ixveno.lightlibrary.util.SpUtils
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow

class EditActivity : BaseActivity(), TitleSelectListener {

    /**
     * Ids not listed here are ignored. The complete button returns RESULT_OK and leaves the edited
     * TimelineData in place, whereas back goes through the discard prompt.
     */
    private var onClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.iv_back -> onBackPressed()
                R.id.tv_tab_clip -> changeTab(v as TextView, clipFragment)
                R.id.tv_tab_sticker -> changeTab(v as TextView, chartletFragment)
                R.id.tv_tab_music -> changeTab(v as TextView, musicFragment)
                R.id.tv_complete -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Stays null until the first tab is chosen. changeTab compares against it, so tapping the tab
     * that is already selected does nothing.
     */
    private var currentTabTextView: TextView? = null

    private fun initData() {
        // The clone is taken before any fragment can edit the data, so it holds the state from
        // when the screen was entered.
        originTimelineData = TimelineData.instance().clone()
        attachVideoFragment()
        refreshHint()

        // callOnClick works only if initView has already set the listener. Otherwise no tab would
        // be shown.
        findViewById<TextView>(R.id.tv_tab_clip).callOnClick()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(onClickListener)
        findViewById<TextView>(R.id.tv_tab_clip).setOnClickListener(onClickListener)
        findViewById<TextView>(R.id.tv_tab_sticker).setOnClickListener(onClickListener)
        findViewById<TextView>(R.id.tv_tab_music).setOnClickListener(onClickListener)

        findViewById<TextView>(R.id.tv_complete).setOnClickListener(onClickListener)
    }

    private val streamingContext by lazy {
        NvsStreamingContext.getInstance()
    }

    /**
     * The first access creates the timeline. The preview and every tab fragment receive this same
     * instance.
     */
    val timeline by lazy {
        TimelineUtil.createTimeline()
    }

    val videoFragment by lazy {
        VideoFragment().apply { CURRENT_MODE = VideoFragment.MODE_SHOW }
    }

    /**
     * The tab fragments are lazy, so they are built on first access. refreshHint reads
     * clipFragment, which means the clip fragment is already built during initData.
     */
    val clipFragment: ClipFragment by lazy {
        createClipFragment()
    }

    val chartletFragment: ChartletFragment by lazy {
        createChartletFragment()
    }

    val musicFragment by lazy {
        createMusicFragment()
    }

    private var currentFragment: BaseFragment? = null

    fun createClipFragment(): ClipFragment {
        return ClipFragment().apply {
            setTimeline(this@EditActivity.timeline)
            // seekVideoTimeline moves only the preview. seekVideo would also send the time back to
            // the fragment that reported it.
            this.onTimeChanged {
                seekVideoTimeline(it)
            }
            this.onPopShowChanged {
                changeTopShow()
                refreshHint()
            }
            this.onVideoDurationChanged {
                refreshHint()
            }
            this.onVideoEdited {
                EditPlayClipAction(this@EditActivity).invoke(it)
            }
        }
    }

    fun createMusicFragment(): MusicFragment {
        return MusicFragment().apply {
            setTimeline(this@EditActivity.timeline)
            this.onPopShowChanged {
                val isShow = it

                // When the popup opens, playback stops. When it closes, the preview goes back to
                // 0, and seekVideo also moves this music fragment to 0.
                if (isShow) {
                    stopVideo()
                } else {
                    seekVideo(0)
                }
            }
            this.onTimeChanged {
                seekVideoTimeline(it)
            }
        }
    }

    fun createChartletFragment(): ChartletFragment {
        return run {
            // The sticker utility keeps the timeline in shared state. onDestroy clears it.
            TimelineStickerUtil.timeLine = timeline
            ChartletFragment().apply {
                setTimeline(this@EditActivity.timeline)
                this.onTimeChanged = {
                    seekVideoTimeline(it)
                }
            }
        }
    }

    /**
     * Calling this builds the music and sticker fragments if they do not exist yet.
     */
    fun changeTimeline() {
        musicFragment.changeTimeline()
        chartletFragment.changeTimeline()
    }


    private fun attachVideoFragment() {
        videoFragment.isChangeColor = true
        videoFragment.timeline = timeline
        videoFragment.setOnTimeChanged {
            seekCurrentFragment(it)
        }
        videoFragment.onStreamingEngineStateChanged {
            // The callback tells whether the timeline is playing; false means playback stopped.
            when (it) {
                true -> {
                }
                false -> {
                    // Only the music tab is told when playback stops. The playing state (true) is
                    // ignored.
                    if (currentFragment === musicFragment)
                        musicFragment.onStateChange()
                }
            }
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_video, videoFragment)
                .commitAllowingStateLoss()
    }

    /**
     * refreshHint runs here as well, so the complete button's enabled state is updated whenever
     * the top bar changes.
     */
    fun setTopVisibility(visibility: Int) {
        findViewById<ImageView>(R.id.iv_back).visibility = visibility
        findViewById<TextView>(R.id.tv_title).visibility = visibility
        findViewById<TextView>(R.id.tv_complete).visibility = visibility

        refreshHint()
    }

    /**
     * The top bar and the preview's full UI appear only on the clip tab. Every other tab hides the
     * bar.
     */
    fun changeTopShow() {
        if (clipFragment == currentFragment) {
            setTopVisibility(View.VISIBLE)
            videoFragment.changeUI(true)
        } else {
            setTopVisibility(View.GONE)
            videoFragment.changeUI(false)
        }
    }

    /**
     * switchFragment must set currentFragment before changeTopShow and updateVideoMode read it.
     * The final seek then moves the new tab to the preview's current position.
     */
    fun changeTab(textView: TextView, fragment: BaseFragment) {
        if (currentTabTextView != textView) {
            selectTabTextView(textView)
            switchFragment(fragment)
            changeTopShow()
            updateVideoMode()
            val position = streamingContext.getTimelineCurrentPosition(timeline)
            seekVideo(position)
        }
    }

    private fun seekCurrentFragment(time: Long) {
        // The branches are checked in order, so matching a later tab also builds any earlier lazy
        // fragment that is missing. A null current fragment matches nothing.
        when (currentFragment) {
            clipFragment -> clipFragment.seekTime(time, true)
            chartletFragment -> chartletFragment.seekTime(time, true)
            musicFragment -> musicFragment.seekTime(time, true)
        }
    }

    fun playVideo(startTime: Long, endTime: Long, isLoop: Boolean = false) {
        videoFragment.startPlay(startTime, endTime, isLoop)
    }

    /**
     * Unlike seekVideoTimeline, this also moves the current tab.
     */
    fun seekVideo(time: Long) {
        videoFragment.seekTimeline(time)
        seekCurrentFragment(time)
    }

    fun seekVideoTimeline(time: Long) {
        videoFragment.seekTimeline(time)
    }

    // 0 recomputes the hint from the timeline, any other value is applied directly
    fun setVideoTimeHint(visibility: Int = 0) {
        if (visibility == 0) {
            refreshHint()
        } else {
            findViewById<TextView>(R.id.tv_hint).visibility = visibility
        }
        // The preview receives the raw value, including 0, even when the activity recomputes its
        // own hint.
        videoFragment.setTimeHint(visibility)
    }

    fun stopVideo() {
        videoFragment.stopPlay()
    }

    private fun updateVideoMode() {
        // Only the sticker tab uses MODE_SHOW. Every other tab switches the preview to
        // MODE_UN_SHOW.
        if (currentFragment != chartletFragment) {
            videoFragment.CURRENT_MODE = VideoFragment.MODE_UN_SHOW
        } else {
            videoFragment.CURRENT_MODE = VideoFragment.MODE_SHOW
        }
    }

    private fun selectTabTextView(textView: TextView) {
        currentTabTextView?.isSelected = false
        currentTabTextView = textView
        currentTabTextView?.isSelected = true
    }

    /**
     * A fragment is added only the first time it is shown. Later switches hide and show it, so
     * tabs are not rebuilt, and the preview is kept visible throughout.
     */
    private fun switchFragment(fragment: BaseFragment) {
        val ft = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            ft.add(R.id.fl_tab, fragment)
        }
        if (currentFragment != null) {
            ft.hide(currentFragment!!)
        }

        ft.show(videoFragment)

        ft.show(fragment)
        ft.commitAllowingStateLoss()
        currentFragment = fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1001 reaches the clip fragment.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            clipFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * initData sets this value. It must be set before the discard prompt's confirm listener runs.
     */
    lateinit var originTimelineData: TimelineData

    fun refreshHint() {
        // The checks run top to bottom. For example, on the clip tab with no popup and a duration
        // of 5,000,000, the hint is VISIBLE. With 2,000,000,000, which is above 30*60*1000*1000 =
        // 1,800,000,000, it is also VISIBLE. With 20,000,000 it is INVISIBLE.
        findViewById<TextView>(R.id.tv_hint).visibility = when {
            currentFragment != clipFragment -> View.GONE
            clipFragment.isPopShow() -> View.INVISIBLE
            timeline.duration < 10 * 1000 * 1000 -> View.VISIBLE
            timeline.duration > 30 * 60 * 1000 * 1000 -> View.VISIBLE
            else -> View.INVISIBLE
        }

        if (findViewById<TextView>(R.id.tv_hint).visibility == View.VISIBLE) {
            // A visible hint means the duration is either below 10,000,000 or above 1,800,000,000,
            // so only these two texts are needed. They receive 10 and 30.
            if (timeline.duration < 10 * 1000 * 1000)
                findViewById<TextView>(R.id.tv_hint).text = getString(R.string.vlog_too_short_hint, 10L)
            else
                findViewById<TextView>(R.id.tv_hint).text = getString(R.string.vlog_too_long_hint, 30L)
        }

        // Complete is disabled only while the hint is visible. On other tabs the hint is GONE, so
        // complete stays enabled.
        findViewById<TextView>(R.id.tv_complete).isEnabled = findViewById<TextView>(R.id.tv_hint).visibility != View.VISIBLE
    }

    private var closeConfirmDialog: ConfirmPopupWindow? = null
    override fun onBackPressed() {
        // The prompt is built once and reused for later back presses.
        if (closeConfirmDialog == null)
            closeConfirmDialog = ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
                    .setTitle("确定放弃本次视频编辑？")
                    .setConfirmListener {
                        // discard the edits and go back to the data saved on entry
                        TimelineData.setInstance(originTimelineData)
                        finish()
                    }
                    .build()

        closeConfirmDialog?.showAtLocation(findViewById<TextView>(R.id.tv_complete), Gravity.CENTER, 0, 0)
    }

    override fun getTag(): String {
        return "Vlog编辑"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        TimelineStickerUtil.clear()
        BaseApplication.app.apply {
            // This clears the abort flag that onPause set, under a key built from the app's uid.
            // The flag stays true only if the screen pauses and is never destroyed.
            SpUtils.saveBoolean("sp_vlog_edit_abort", "sp_vlog_edit_abort" + uid, false)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The sticker fragment handles each key first. Calling it also builds that fragment if it
        // is not built yet.
        return if (chartletFragment.onKeyDown(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // A draft is saved on every pause, with the current data and the timeline duration.
        DraftHelper.saveData(TimelineData.instance(), timeline.duration)
        BaseApplication.app.apply {
            SpUtils.saveBoolean("sp_vlog_edit_abort", "sp_vlog_edit_abort" + uid, true)
        }
        // This releases the transient focus that onResume requested, using the same listener.
        audioManager.abandonAudioFocus(audioFocusListener)
    }

    override fun onResume() {
        super.onResume()
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    /**
     * Both calls act on the shared sticker utility state that createChartletFragment sets up.
     */
    fun resetFilterState() {
        TimelineStickerUtil.rebuildFilter()
        TimelineStickerUtil.resetBuildInfo()
    }

    override fun onTitleSelected(caption: String) {
    }

    companion object {

        fun launch(context: Activity) {
            val intent = Intent(context, EditActivity::class.java)
            // Request code 0 is used, so the caller's onActivityResult sees RESULT_OK only when
            // the user taps complete.
            context.startActivityForResult(intent, 0)
        }
    }

    private val audioManager: AudioManager by lazy {
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /** The Java listeners of this screen look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)
}
