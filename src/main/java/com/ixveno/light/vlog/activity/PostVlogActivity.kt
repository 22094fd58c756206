/*
 * Drives the screen that publishes an edited long video: it previews the shared timeline, shows a
 * cover frame, and edits the title, topic, promotion and save-to-gallery choice. Most state lives
 * in the TimelineData.instance() singleton, which the views write into directly and which onPause
 * persists as a draft through DraftHelper. onCreate reads the intent, fills the views, wires
 * listeners and connects playback, then snapshots the starting values that isEdit later compares
 * against to pick the exit flow. postVlog fills a DiaryUploadBean, saves the draft, finishes the
 * other tracked activities and hands the bean to PostUploadManager.
 */
package com.ixveno.light.vlog.activity

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.ixveno.light.R
import com.ixveno.light.activity.MainActivity
import com.ixveno.light.post.MineDraftActivity
import com.ixveno.light.post.bean.DiaryUploadBean
import com.ixveno.light.post.bean.PayContentListBean
import com.ixveno.light.post.upload.diary.PostUploadManager
import com.ixveno.light.draft.DraftHelper
import com.ixveno.light.timeline.util.FilterAssets
import com.ixveno.light.timeline.util.TimelineUtil
import com.ixveno.light.vlog.dataInfo.TimelineData
import com.ixveno.light.vlog.dataInfo.VideoClipFxData
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.topic.AddTopicBO
import com.ixveno.lightlibrary.common.StoragePaths
import com.ixveno.lightlibrary.util.AntiSpamUtils
import com.ixveno.lightlibrary.util.FileUtils
import com.ixveno.lightlibrary.util.GsonUtils
import com.ixveno.lightlibrary.util.KeyboardUtils
import com.ixveno.lightlibrary.util.RouterUtils
import com.ixveno.lightlibrary.util.SpUtils
import com.ixveno.lightlibrary.util.SpanTextBuilder
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import kotlinx.android.synthetic.main.activity_post_vlog.*

class PostVlogActivity : BaseActivity() {
    // Set from the result of request 132 and read by changePromotion for the UI and by postVlog
    // for relationId and relationType; null means no promotion is attached.
    @JvmField
    internal var payContentBean: PayContentListBean.ListBean? = null
    // The start* snapshots are assigned only at the end of onCreate, so isEdit must not run before
    // then or these lateinit fields throw.
    private lateinit var startContent: String
    private lateinit var startCoverTime: String
    private lateinit var startTopic: String
    // Comes from the launching intent; in the draft flow a non-empty value makes onBackPressed
    // show the save-as-draft prompt even when nothing was edited.
    @JvmField
    internal var originDataStr = ""
    private lateinit var startSaveToGallery: String
    private lateinit var startTimelineState: String

    // Built on first use, only from onBackPressed outside the draft flow; the confirming button
    // navigates away, deletes the draft for the current timeline id and finishes.
    private val confirmPopupWindow: ConfirmPopupWindow by lazy {
        ConfirmPopupWindow(
            this@PostVlogActivity, "退出后，所编辑的内容都将清除", "去意已决", "再想一下"
        ) {
            // The right button ("再想一下") only closes the popup.
            if (it) return@ConfirmPopupWindow
            //去意已决
            if (fromWhere == "draft") {
                MineDraftActivity.launch(this@PostVlogActivity)
            } else {
                RouterUtils.open(this@PostVlogActivity, "ACTIVITY_MAIN")
            }
            DraftHelper.delete(TimelineData.instance().id)
            // Must be set before finish so the following onPause skips DraftHelper.saveData and
            // does not write back the draft just deleted.
            draftDeleted = true
            finish()
        }
    }



    // Shown only in the draft flow when isEdit is true or originDataStr is non-empty; both buttons
    // end on the draft list.
    private val draftContentChangedPopupWindow: ConfirmPopupWindow by lazy {
        ConfirmPopupWindow(
            this@PostVlogActivity, "内容已修改，是否另存未草稿箱?", "直接退出", "另存为草稿"
        ) {
            // "直接退出" marks the timeline as unsaved, "另存为草稿" keeps it; both return to the
            // draft list.
            TimelineData.instance().isSaved = it
            MineDraftActivity.launch(this@PostVlogActivity)
            finish()
        }
    }

    override fun getTag(): String {
        return "发布长视频页"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_vlog)
        parseIntent()
        initView()
        setEvent()
        initVideoPlay()
        // Snapshots are taken after initView; setText there ran before the TextWatcher was added,
        // so TimelineData.content is still the stored value.
        startTimelineState = GsonUtils.toJson(TimelineData.instance())
        startContent = TimelineData.instance().content
        startCoverTime = TimelineData.instance().coverStartTime.toString()
        startTopic = TimelineData.instance().topicBO?.content ?: ""
        startSaveToGallery = TimelineData.instance().isSaveToGallery.toString()
    }

    // Fills the views from TimelineData with the same title rule checkBtn uses: more than 4
    // characters enables posting, 1 to 4 shows the tip, 0 hides it. For example "abc" shows the
    // tip and disables the button. This pass measures the untrimmed stored content.
    private fun initView() {
        handlerKeyBord()
        coverStartTime = TimelineData.instance().coverStartTime
        val content = TimelineData.instance().content ?: ""
        et_content.setText(content)
        tv_title_tips.visibility =
            if (content.length in 1..4) View.VISIBLE else View.GONE
        tv_post_vlog.isEnabled = content.length > 4
        tv_post_vlog.setTextColor(
            if (content.length > 4) ContextCompat.getColor(this, R.color.black) else
                ContextCompat.getColor(this, R.color.color_alert_btn_enabled_false)
        )


        cb_save.isChecked = TimelineData.instance().isSaveToGallery

        // First use of mStreamingContext and mTimeline, so the timeline is created here by
        // TimelineUtil; the frame at coverStartTime is grabbed with a 9:16 ratio.
        val coverBitmap = mStreamingContext.grabImageFromTimeline(
            mTimeline, coverStartTime, NvsRational(9, 16)
        )
        iv_cover.setImageBitmap(coverBitmap)
        iv_top_cover.setImageBitmap(coverBitmap)

        // The grabbed frame is written to mDefaultCoverPath. onPause records this path as the
        // draft cover until postVlog moves the file from it.
        FileUtils.saveBitmap2File(coverBitmap, mDefaultCoverPath, false)
        selectedTopic = TimelineData.instance().topicBO
        setTopic()
        // Returns true only for Enter key events, so those are consumed here; editor actions
        // arriving with a null event are not.
        et_content.setOnEditorActionListener { _, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }
        val str = getString(R.string.str_post_request)

        // The clickable range and the coloured range share the bounds 7 and str.length - 7, so the
        // underlined tappable text and the coloured text match.
        val spanBuilder =
            SpanTextBuilder(str).setClickEvent(OpenUserAgreementAction(this)::openUserAgreement)
                .setClickPosition(7, str.length - 7)
                .setSpannableColor(resources.getColor(R.color.c_5AC3BE))
                .setColorPosition(7, str.length - 7).isUnderLineStyle(true)
        spanBuilder.build(tv_post_request, false)

        clPromotion.setOnClickListener(PostVlogClickListener(this))
    }
    // Request code passed to VlogCoverActivity and matched in onActivityResult.
    private val COVER_TAG = 1002

    private fun handlerKeyBord() {
        // Returns false so the touch is not consumed; the keyboard is hidden as a side effect of
        // any touch on the root.
        rootView.setOnTouchListener { _: View?, _: MotionEvent? ->
            KeyboardUtils.hideKeyboard(this, et_content, 0)
            false
        }
    }

    // Timeline duration in whole seconds from integer division in initVideoPlay, e.g. 65,400,000
    // becomes 65; used as the upload duration.
    private var length: Long = 0
    @JvmField
    internal var selectedTopic: AddTopicBO? = null
    // Cover frame position in timeline units; postVlog divides it by 1000 for its millisecond
    // fields.
    private var coverStartTime: Long = 0

    // jumpToFromPage handles "main", "draft" and "topic"; any other value only stops streaming
    // there, and onBackPressed treats everything except "draft" alike.
    private var fromWhere: String = ""

    private var pageSource: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results or a null data intent leave all state unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 68) {
                // A missing or mistyped extra gives AddTopicBO(0, null), whose empty content makes
                // setTopic show the hint.
                selectedTopic = data.getSerializableExtra("TRENDING_DATA") as? AddTopicBO ?: AddTopicBO(0, null)
                TimelineData.instance().topicBO = selectedTopic
                setTopic()
            } else if (requestCode == COVER_TAG) {
                TimelineData.instance().isSaved = true
                coverStartTime = data.getLongExtra("select_time_key", 0L)
                TimelineData.instance().coverStartTime = coverStartTime
                // The cover span is 2,000,000 units: a start of 1,500,000 gives an end of
                // 3,500,000.
                TimelineData.instance().coverEndTime = coverStartTime + 2000000L
                val coverBitmap =
                    mStreamingContext.grabImageFromTimeline(mTimeline, coverStartTime, NvsRational(9, 16))
                iv_cover.setImageBitmap(coverBitmap)
                iv_top_cover.setImageBitmap(coverBitmap)

                // Overwrites the same default cover file, so onPause and postVlog pick up the new
                // frame from the unchanged path.
                FileUtils.saveBitmap2File(coverBitmap, mDefaultCoverPath, false)
            } else if (requestCode == 132) {
                payContentBean = data.getSerializableExtra("payContent") as PayContentListBean.ListBean
                changePromotion()
            }
        }
    }

    // The enabled state always follows isTopicChangeable; a null selectedTopic leaves the text as
    // it was, and an empty content clears it and shows the hint.
    private fun setTopic() {
        tv_topic.isEnabled = TimelineData.instance().isTopicChangeable
        if (selectedTopic != null) {
            if (TextUtils.isEmpty(selectedTopic?.content)) {
                tv_topic.text = null
                tv_topic.hint = "#参与话题"
            } else {
                tv_topic.text = String.format("#%s", selectedTopic?.content ?: "")
            }
        }
    }

    private fun setEvent() {
        iv_back.setOnClickListener(mOnclick)
        iv_cover.setOnClickListener(mOnclick)
        iv_start.setOnClickListener(mOnclick)
        liveWindow.setOnClickListener(mOnclick)
        tv_topic.setOnClickListener(PostVlogClickListener(this))
        tv_post_vlog.setOnClickListener(mOnclick)
        tv_skill_post.setOnClickListener(PostVlogClickListener(this))
        // Added after initView's setText, so only user edits reach checkBtn.
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkBtn()
            }
        })
        cb_save.setOnCheckedChangeListener { _, isChecked ->
            TimelineData.instance().isSaveToGallery = isChecked
        }
    }

    // Trims and writes the title back to TimelineData on every edit, which is what isEdit
    // compares; "  ab  " trims to length 2, so the tip shows and posting stays disabled.
    fun checkBtn() {
        val content = et_content.text.toString().trim()
        TimelineData.instance().content = content
        val length = content.length
        if (length > 4) {
            tv_post_vlog.isEnabled = true
            tv_post_vlog.setTextColor(ContextCompat.getColor(this@PostVlogActivity, R.color.white))

            tv_title_tips.visibility = View.GONE

        } else {
            tv_post_vlog.isEnabled = false
            tv_post_vlog.setTextColor(ContextCompat.getColor(this@PostVlogActivity, R.color.color_alert_btn_enabled_false))
            tv_title_tips.visibility = if (length == 0) View.GONE else View.VISIBLE
        }
    }

    // Opens the screen matching fromWhere; for "topic" the id and name come from the current topic
    // and are null when none is set. Streaming is stopped on every path.
    fun jumpToFromPage() {
        when (fromWhere) {
            "main" -> RouterUtils.open(this@PostVlogActivity, "ACTIVITY_MAIN")

            "draft" -> MineDraftActivity.launch(this@PostVlogActivity)

            "topic" -> {
                val map = HashMap<String, Any?>()
                val topicBO = TimelineData.instance().topicBO
                map["TOPIC_ID"] = topicBO?.topicID
                map["TOPIC_NAME"] = topicBO?.content
                RouterUtils.open(
                    this@PostVlogActivity, "ACTIVITY_TOPIC", map
                )
            }
        }
        mStreamingContext.stop()
    }

    fun postVlog() {
        KeyboardUtils.hideKeyboard(this, et_content, 0)
        val title = et_content.text.toString().trim()
        // Local anti-spam rejection and a missing network both return before any state changes.
        if (AntiSpamUtils.localAnti(title)) return
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false)
            return
        }
        // Blocks repeated taps once the checks pass; nothing on this path restores it.
        tv_post_vlog.isClickable = false

        uploadBean.id = TimelineData.instance().id
        uploadBean.type = 12

        selectedTopic?.let {
            uploadBean.topicId = it.topicID
            uploadBean.topicContent = it.content
        }
        uploadBean.title = title


        val coverPath: String?
        coverPath = FileUtils.rename(mDefaultCoverPath, StoragePaths.SYSTEM_CAMERA_PATH)
        coverPath?.let { TimelineData.instance().coverPath = it }

        val items = ArrayList<DiaryUploadBean.UploadItem>()
        val item = DiaryUploadBean.UploadItem()
        item.isVideo = true
        item.filePath = ""
        item.coverPath = coverPath
        item.duration = length
        items.add(item)
        uploadBean.duration = length
        uploadBean.items = items

        // With coverStartTime 3,000,000 the span is sent as 3000 to 5000.
        uploadBean.gifStartMillisecond = coverStartTime / 1000
        uploadBean.gifEndMillisecond = (coverStartTime + 2000000L) / 1000

        payContentBean?.let {
            uploadBean.relationId = it.id
            uploadBean.relationType = it.relation_type
        }

        setVideoParams()
        // Keeps onPause from stopping the stream and from resetting coverPath to the default file,
        // which has just been moved.
        needStop = false

        // Finishes every tracked activity that is not a MainActivity before the upload starts.
        BaseApplication.mActivitys.filter { it !is MainActivity }.forEach { it.finish() }

        PostUploadManager.postDiary(uploadBean, this@PostVlogActivity)
    }

    private var needStop = true
    private var draftDeleted = false
    private var uploadBean = DiaryUploadBean()

    // Collects transition ids: built-in effects contribute fxId directly, others look the id up in
    // the transition name map and contribute the first part only when the value splits into
    // exactly two parts. "x,y," loses its trailing empty part and gives x; "x" is skipped. It ends
    // by saving the draft with the timeline duration.
    private fun setVideoParams() {
        // 转场
        val fxIdList = ArrayList<Any?>()
        val map = FilterAssets.getTransitionNameMap(this@PostVlogActivity)
        TimelineData.instance().clipInfoData?.forEach {
            if (it.videoClipFxData != null && it.videoClipFxData.fxMode == VideoClipFxData.FXMODE_BUILTIN) {
                fxIdList.add(it.videoClipFxData?.fxId)
            } else {
                val split = map?.get(it.videoClipFxData?.fxId)?.split(",".toRegex())?.dropLastWhile { it.isEmpty()}?.toTypedArray()
                if (split != null) {
                    if (split.size==2){
                        fxIdList.add(split[0])
                    }
                }
            }
        }

        // Gathers caption style ids, sticker ids, compound caption style ids and the timeline-wide
        // effect id in that order.
        val stickerParamList = ArrayList<Any?>()
        TimelineData.instance().captionData?.forEach {
            stickerParamList.add(it.captionStyleUuid)
            if (it.isFromLearn) {
            }
        }
        TimelineData.instance().stickerData?.forEach {
            stickerParamList.add(it.id)
        }
        TimelineData.instance().compoundCaptionArray?.forEach {
            stickerParamList.add(it.captionStyleUuid)
        }
        if (TimelineData.instance().videoClipFxData != null) {
            stickerParamList.add(TimelineData.instance().videoClipFxData?.fxId)
        }
        DraftHelper.saveData(TimelineData.instance(), mTimeline.duration)
    }

    // One listener for several views, routed by view id; iv_start and liveWindow both toggle
    // playback.
    private var mOnclick = object : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.iv_back -> onBackPressed()
                R.id.iv_cover -> gotoEditCover()
                R.id.iv_start, R.id.liveWindow -> {
                    if (isPlaying()) {
                        stopPlay()
                    } else {
                        startPlay()
                    }
                }
                R.id.tv_post_vlog -> postVlog()
            }
        }
    }

    fun gotoEditCover() {
        // Cleared before opening the cover picker; a returned cover result sets it back to true.
        TimelineData.instance().isSaved = false
        VlogCoverActivity.launch(this, COVER_TAG)
    }

    // Callbacks are registered before the timeline is connected, and the seek to 0 shows the first
    // frame and makes the top cover visible.
    private fun initVideoPlay() {
        length = mTimeline.duration / 1000000L
        liveWindow.fillMode = NvsLiveWindow.FILLMODE_PRESERVEASPECTFIT
        liveWindow.setBackgroundColor(
            33f / 255, 33f / 255, 33f / 255
        )
        // Set the playback callback
        mStreamingContext.setPlaybackCallback(playback)
        mStreamingContext.setPlaybackCallback2(playback2)
        mStreamingContext.setStreamingEngineCallback(engineCallback)
        // Connect the timeline with the live window
        mStreamingContext.connectTimelineWithLiveWindow(mTimeline, liveWindow)
        seekTimeline(0)
    }

    // By default plays the whole timeline, then sends the lightBROADCAST_MUSIC_PAUSE broadcast.
    private fun startPlay(
        startTime: Long = 0,
        endTime: Long = mTimeline.duration
    ) {
        mStreamingContext.playbackTimeline(
            mTimeline, startTime, endTime, 1, true, 0
        )
        sendBroadcast(Intent("lightBROADCAST_MUSIC_PAUSE"))
    }

    fun stopPlay() {
        mStreamingContext.stop()
    }

    fun seekTimeline(time: Long) {
        mStreamingContext.seekTimeline(
            mTimeline,
            time,
            1,
            6
        )
        // Only a seek to 0 reveals iv_top_cover; other positions leave its visibility as it was.
        if (time == 0L) {
            iv_top_cover.visibility = View.VISIBLE
        }
    }

    // In the draft flow an unedited screen with no originDataStr returns straight to the draft
    // list with isSaved false; otherwise the save-as-draft prompt appears. Every other source gets
    // the discard confirmation.
    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(this, et_content, 0)
        if (fromWhere == "draft") {
            if (!isEdit() && TextUtils.isEmpty(originDataStr)) {
                TimelineData.instance().isSaved = false
                MineDraftActivity.launch(this@PostVlogActivity)
                finish()
            } else {
                draftContentChangedPopupWindow.showAtLocation(
                    rootView,
                    Gravity.CENTER, 0, 0
                )
            }
        } else {
            confirmPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }
    }

    // Compares title, cover start time, topic text and the gallery flag as strings against the
    // onCreate snapshot; a null topic counts as "", so clearing a topic that had empty content is
    // not an edit.
    private fun isEdit(): Boolean {
        val cTopicBO = TimelineData.instance().topicBO
        val nowTopicBO = cTopicBO?.content ?: ""
        return !(startContent == TimelineData.instance().content && startCoverTime == TimelineData.instance().coverStartTime.toString() && startTopic == nowTopicBO && startSaveToGallery == TimelineData.instance().isSaveToGallery.toString())
    }

    // Writes false to both uid-specific flags in the "sp_vlog_edit_abort" preferences, undoing the
    // true that every onPause writes.
    override fun onDestroy() {
        mStreamingContext?.clearCachedResources(true)
        super.onDestroy()
        SpUtils.saveBoolean("sp_vlog_edit_abort",
            "sp_vlog_edit_abort" + BaseApplication.app.uid, false)
        SpUtils.saveBoolean("sp_vlog_edit_abort",
            "sp_vlog_edit_abort_from_post" + BaseApplication.app.uid, false)

    }

    // Runs on every pause, including the one after finish, so the draft is saved with the current
    // edit state unless draftDeleted is set.
    override fun onPause() {
        super.onPause()
        if (needStop) {
            mStreamingContext.stop()
        }
        SpUtils.saveBoolean("sp_vlog_edit_abort",
            "sp_vlog_edit_abort" + BaseApplication.app.uid, true)
        SpUtils.saveBoolean("sp_vlog_edit_abort",
            "sp_vlog_edit_abort_from_post" + BaseApplication.app.uid, true)
        // The draft is saved on pause unless it was deleted, with the edit state passed through.
        if (needStop) TimelineData.instance().coverPath=mDefaultCoverPath
        if (!draftDeleted) DraftHelper.saveData(TimelineData.instance(), mTimeline.duration, isEdit())
        mAudioManager.abandonAudioFocus(audioFocusListener)
    }

    val mAudioManager: AudioManager by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }

    // getInstance returns a shared streaming context, so the callbacks are registered again on
    // every resume to point back at this screen.
    override fun onResume() {
        super.onResume()
        mStreamingContext.setPlaybackCallback(playback)
        mStreamingContext.setPlaybackCallback2(playback2)
        mStreamingContext.setStreamingEngineCallback(engineCallback)
    }

    val mStreamingContext by lazy { NvsStreamingContext.getInstance() }
    val mTimeline: NvsTimeline by lazy { initTimeline() }

    fun initTimeline(): NvsTimeline {
        return TimelineUtil.createTimeline()
    }

    // Creates a new random JPEG file on each call; mDefaultCoverPath calls it once and keeps that
    // path.
    fun getFirstFramePath(): String {
        return FileUtils.createRandomJpegFile("POSTVLOG",this).absolutePath
    }

    private val mDefaultCoverPath: String by lazy { getFirstFramePath() }

    private var playback = object : NvsStreamingContext.PlaybackCallback {
        override fun onPlaybackEOF(timeline: NvsTimeline?) {}
        // Only deselects the play button; the engine callback handles its visibility.
        override fun onPlaybackStopped(timeline: NvsTimeline?) {
            iv_start.isSelected = false
        }

        override fun onPlaybackPreloadingCompletion(timeline: NvsTimeline?) {}
    }
    private var playback2: NvsStreamingContext.PlaybackCallback2 = object : NvsStreamingContext.PlaybackCallback2 {
        override fun onPlaybackTimelinePosition(timeline: NvsTimeline?, position: Long) {
        }
    }

    private var engineCallback = object : NvsStreamingContext.StreamingEngineCallback {
        override fun onStreamingEngineStateChanged(state: Int) {
            // Shows the play button on any state other than playback.
            if (state != NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK) {
                iv_start.visibility = View.VISIBLE
            }
        }

        override fun onFirstVideoFramePresented(timeline: NvsTimeline?) {
        }

    }

    fun isPlaying(): Boolean {
        return mStreamingContext.streamingEngineState == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK
    }

    private fun parseIntent() {
        // Missing extras become empty strings so the string comparisons elsewhere need no null
        // checks.
        fromWhere = intent.getStringExtra("fromWhere") ?: ""
        pageSource = intent.getStringExtra("pageSource") ?: ""
        originDataStr = intent.getStringExtra("originDataStr") ?: ""
    }

    private fun changePromotion() {
        // A null payContentBean deselects both views but leaves the last title text in place.
        if (payContentBean != null) {
            iv_promotion.isSelected = true
            tv_promotion_title.isSelected = true
            tv_promotion_title.text = payContentBean?.title
        } else {
            iv_promotion.isSelected = false
            tv_promotion_title.isSelected = false
        }
    }

    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            path: String = "",
            fromWhere: String = "",
            pageSource: String = "",
            originDataStr: String = ""
        ) {
            val intent = Intent(context, PostVlogActivity::class.java)
            intent.putExtra("videoPath", path)
            intent.putExtra("fromWhere", fromWhere)
            intent.putExtra("pageSource", pageSource)
            intent.putExtra("originDataStr", originDataStr)
            context.startActivity(intent)
        }
    }


    /** The Java listeners of this screen look its views up here. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)
}
