/*
 * Shows the detail screen of one study room, picked by the roomId extra, as a header of sponsor,
 * live, album, question and schedule data above a list of seats. The activity also serves as the
 * RoomCloseDialogs callback. Loading starts from a refresh of srf_study_room_detail, handled by
 * StudyRoomRefreshListener, and results come back through setData, getDataFail,
 * jumpToLiveRoomActivity and showRoomClose. setData stores the room and sponsor values that
 * sharing and room entry read later. Entering a room ends either in jumpToLiveRoom, which packs
 * the create-room response into a router map, or in LiveRoomLauncher, and event-bus messages can
 * close or reload the screen.
 */
package com.ixveno.light.studyroom.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.ixveno.light.R
import com.ixveno.light.activity.diary.mvp.DiaryPresenter
import com.ixveno.light.activity.diary.mvp.VisitorDiaryPresenter
import com.ixveno.light.databinding.StudyRoomDetailActivityBinding
import com.ixveno.light.im.LiveRoomLauncher
import com.ixveno.light.post.imageeditor.widget.itemdecorator.CommonPaddingItemDecoration
import com.ixveno.light.share.ForwardDataBuilder
import com.ixveno.light.share.activity.ForwardingActivity
import com.ixveno.light.studyroom.adapter.StudyRoomDetailAdapter
import com.ixveno.light.studyroom.bean.StudyCreateRoomBean
import com.ixveno.light.studyroom.bean.StudyRoomDetailsBean
import com.ixveno.light.timeline.util.DisplayUtils
import com.ixveno.light.wallet.mvvm.ViewModelFactory
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.bean.LineDataBO
import com.ixveno.lightlibrary.bean.alirtc.RtcAuthInfo
import com.ixveno.lightlibrary.bean.diary.ReplyBO
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO
import com.ixveno.lightlibrary.util.AnimationUtils2
import com.ixveno.lightlibrary.util.DateTimeUtils
import com.ixveno.lightlibrary.util.JsonUtils2
import com.ixveno.lightlibrary.util.OssImageUtils
import com.ixveno.lightlibrary.util.RouterUtils
import com.ixveno.lightlibrary.util.ScreenUtils
import com.ixveno.lightlibrary.util.TimeUtils
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils
import com.ixveno.lightlibrary.widget.TipPopupWindow
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView
import kotlinx.android.synthetic.main.header_room_detail.view.*
import kotlinx.android.synthetic.main.study_room_detail_activity.*
import me.jessyan.autosize.AutoSize

class StudyRoomDetailActivity : BaseActivity(), RoomCloseDialogs {
    /**
     * Created in onCreate after parseIntent. Because it is lateinit, any read before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var model: StudyRoomDetailViewModel
    /**
     * Holds the room from the last setData call. It stays null until the first successful load,
     * and while it is null shareStudyRoom does nothing.
     */
    var studyRoomBean: StudyRoomDetailsBean? = null
    private var createRoomBean: StudyCreateRoomBean? = null
    /**
     * Its sn forms the second half of ROOM_INDEX in jumpToLiveRoom. When it is null, -1 is used
     * instead.
     */
    var seatListBean: StudyRoomDetailsBean.SeatListBean? = null
    var isQuicklyEnterRoom = false
    /**
     * isFollowSp and spId are copied from the room's creator in setData. They keep false and -1
     * when the room has no creator, and both are passed on to LiveRoomLauncher and the router map.
     */
    private var isFollowSp = false
    //主播数据
    private var spId = -1

    private var mEventPresenter: DiaryPresenter? = null
    @JvmField
    var roomId = -1
    private var deskNo = -1
    /**
     * Starts with an empty list, and each setData replaces it with the room's seats.
     */
    private val mAdapter: StudyRoomDetailAdapter by lazy {
        StudyRoomDetailAdapter(R.layout.item_study_room_detail, listOf())
    }

    /**
     * One animated asset serves two places: the paid-live indicator and the free-live wave.
     */
    private val gifUrl = "file:///android_asset/live.gif"
    /**
     * Seat clicks go to a listener that StudyRoomItemClickFactory builds for this activity on
     * first use.
     */
    private val onItemClickListener by lazy(StudyRoomItemClickFactory(this))

    /**
     * Inflated once with no parent and then reused. setData adds it as the adapter header only
     * once, and every load rewrites its fields.
     */
    private val headerView by lazy {
        View.inflate(this, R.layout.header_room_detail, null)
    }

    /**
     * One shared listener handles back, share and every clickable header view. It is built lazily
     * through StudyRoomDetailLazyProvider.
     */
    private val noDoubleClickListener: StudyRoomClickListener by lazy(StudyRoomDetailLazyProvider(this))

    companion object {
        @JvmStatic
        fun launch(context: Context, roomId: Int) {
            context.startActivity(Intent(context, StudyRoomDetailActivity::class.java).also {
                it.putExtra("roomId", roomId)
            })
        }
    }

    override fun getTag(): String {
        return "自习室座位页"
    }

    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        // A null event gives a null code and matches no branch. Code 80000003 closes the screen,
        // while 80000005 and 80000006 reload it. The reload is posted to cl_root so it runs after
        // the current main-thread work.
        when (event?.code) {
            80000003 -> {
                finish()
            }
            80000005, 80000006 -> {
                cl_root.post {
                    autoRefresh()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<StudyRoomDetailActivityBinding>(
            this,
            R.layout.study_room_detail_activity
        )
        setFullScreen(false)
        setStatusBarColor(Color.parseColor("#f7f7f7"))
        setStatusBarTheme(true)
        mEventPresenter = VisitorDiaryPresenter()
        mEventPresenter?.attachView(this)
        mEventPresenter?.onCreate()
        // parseIntent runs before the model is built and before the first refresh, so both see the
        // real roomId. autoRefresh comes last because initView attaches the refresh listener it
        // depends on.
        parseIntent()
        model = ViewModelProviders.of(
            this,
            ViewModelFactory(this, StudyRoomDetailViewModel::class.java, RoomCloseDialogs::class.java)
        ).get(StudyRoomDetailViewModel::class.java)
        setupRecyclerView()
        initView()
        autoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is destroyed before it is detached. It is then cleared so that a repeated
        // call does nothing.
        mEventPresenter?.let {
            it.onDestroy()
            it.detachView()
            mEventPresenter = null
        }
    }

    private fun setupRecyclerView() {
        rv_study_room_detail.adapter = mAdapter
        mAdapter.setOnItemClickListener(onItemClickListener)
        // Every spacing argument is converted from dp to pixels for the current screen density.
        rv_study_room_detail.addItemDecoration(
            CommonPaddingItemDecoration(
                DisplayUtils.dip2px(this, 15f),
                DisplayUtils.dip2px(this, 15f),
                DisplayUtils.dip2px(this, 12f),
                DisplayUtils.dip2px(this, 50f),
                DisplayUtils.dip2px(this, 8f),
                DisplayUtils.dip2px(this, 8f),
                2,
                1
            )
        )

        // The empty-state height is the screen height minus 300dp. For example, a 2000px screen at
        // density 3 gives 2000 - 900 = 1100px.
        mAdapter.setStatusView(
            R.string.str_adapter_status_empty,
            0, 0, 0,
            (ScreenUtils.getHeight(this) - ScreenUtils.dip2px(this, 300f)).toFloat(),
            0
        )
        // The adapter's own retry goes through autoRefresh, so it follows the same guarded path as
        // a pull.
        mAdapter.setOnRefreshListener {
            autoRefresh()
        }
    }

    private fun initView() {
        // Back and share share one listener with the header views, so a single handler tells every
        // tap apart.
        srf_study_room_detail.setOnRefreshListener(StudyRoomRefreshListener(this))

        iv_back.setOnClickListener(noDoubleClickListener)
        iv_share.setOnClickListener(noDoubleClickListener)
    }

    private fun parseIntent() {
        roomId = intent.getIntExtra("roomId", -1)
    }


    override fun getAct(): Activity {
        return this
    }

    /**
     * This guard stops a second refresh from starting while one is running. A reload event that
     * arrives during a pull is simply dropped.
     */
    fun autoRefresh() {
        if (!srf_study_room_detail.isRefreshing)
            srf_study_room_detail.autoRefresh()
    }

    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    override fun createRoomFail(baseResp: StudyCreateRoomBean?) {
        showToast(R.string.string_room_create_fail, false)
    }

    override fun jumpToLiveRoomActivity(data: StudyCreateRoomBean?) {
        createRoomBean = data
        // Join mode 1 opens the room at once; mode 2 (the sponsor in his own room) enters through
        // LiveRoomLauncher, as a seat in another room does. Other modes just keep the response in
        // `createRoomBean`.
        if (data?.joinMode == 1) {
            dismissLoading()
            jumpToLiveRoom(data)
        } else if (data?.joinMode == 2) {
            dismissLoading()
            LiveRoomLauncher(this, spId, isFollowSp).enterRoom(data.deskNo, roomId)
        }
    }

    /**
     * Only one indicator is cleared. If the pull-to-refresh spinner is showing, it is stopped;
     * otherwise the base loading indicator is dismissed.
     */
    override fun dismissLoading() {
        if (srf_study_room_detail.isRefreshing)
            srf_study_room_detail.isRefreshing = false
        else
            super.dismissLoading()
    }

    override fun shareSuccess(diaryId: Long) {

    }

    override fun deleteSuccess(diaryId: Long) {

    }

    override fun likeSuccess(diaryId: Long) {

    }

    override fun cancelLikeSuccess(diaryId: Long) {

    }

    override fun replySuccess(diaryId: Long, replyBO: ReplyBO?) {

    }

    override fun postSuccess(data: StudyDiaryBO?) {

    }

    override fun visitorLogin() {

    }

    override fun showLowVersionPopup(b: Boolean, errorMsg: String?) {

    }

    override fun showShareIcon() {
        iv_share.visibility = View.VISIBLE
    }

    /**
     * The share data takes its time text from the header, so it repeats the range written by the
     * last setHeaderData call. The avatar and nickname may be null when the room has no creator.
     */
    fun shareStudyRoom() {
        studyRoomBean?.let {
            ForwardingActivity.launch(this, ForwardDataBuilder.SpResourcesStudyRoomFormatForwardData(roomId.toString(),
                "", it.name, headerView.tv_time_range.text.toString(), it.creator?.avatar, it.creator?.nickname))
        }
    }

    override fun getRootView(): View {
        return cl_root
    }

    /**
     * Clears whichever indicator is showing, shows the network-error toast and marks the adapter's
     * load as failed.
     */
    override fun getDataFail() {
        dismissLoading()
        showToast(R.string.net_error, false)
        mAdapter.loadMoreFail()
    }

    /**
     * The header fields are filled before the header is attached. It is added only while the
     * adapter has none, so reloads don't stack copies.
     */
    override fun setData(data: StudyRoomDetailsBean) {
        studyRoomBean = data
        data.creator?.let {
            isFollowSp = it.isFollow
            spId = it.id
        }

        setHeaderData(data)

        if (mAdapter.headerLayout == null) {
            mAdapter.addHeaderView(headerView)
        }

        // The load time is stamped on the adapter before the new seat list is handed over.
        mAdapter.requestTime = System.currentTimeMillis()
        mAdapter.setNewData(data.seatList)
    }

    private fun setHeaderData(data: StudyRoomDetailsBean) {
        //头像
        data.creator?.let {
            // Avatar sizes are 42dp for the image and the static ring, while the spread ring grows
            // from 44dp to 54dp. All sizes are converted to pixels.
            val params = StatefulHeadView.StatefulHeadBuilder.init(it.id)
                .centerImgUrl(it.avatar)
                .centerImgWidth(DisplayUtils.dip2px(this, 42f))
                .centerImgWidthFree(DisplayUtils.dip2px(this, 42f))
                .spreadLineData(
                    LineDataBO(
                        DisplayUtils.dip2px(this, 44f).toFloat(),
                        DisplayUtils.dip2px(this, 54f).toFloat()
                    )
                )
                .staticLineData(
                    LineDataBO(
                        DisplayUtils.dip2px(
                            this,
                            42f
                        ).toFloat(), DisplayUtils.dip2px(this, 42f).toFloat()
                    )
                )
                //金V主播
                .isVerify(it.isVerify())
                .addVerifySign(true)
                //主播状态
                .statusInfo(it.statusInfo)
                .over()

            headerView.iv_support_avatar.setParams(params)
        }

        tv_room_title.text = data.name
        data.creator?.let {
            headerView.tv_support_name.text = it.nickname
            headerView.tv_support_desc.text = it.showStr
        }

        // The paid-live block shows whenever payLive exists and is hidden when it is null. Status
        // 1 uses the highlight colour and the animated indicator; any other status uses grey and
        // hides it.
        data.payLive?.let {
            headerView.tv_live_cost.text = it.title
            if (it.status != 1) {
                headerView.tv_live_cost.setTextColor(Color.parseColor("#666666"))
                headerView.iv_live_gif.visibility = View.GONE
            } else {
                headerView.tv_live_cost.setTextColor(Color.parseColor("#E66D4D"))
                headerView.iv_live_gif.visibility = View.VISIBLE
                Glide.with(this)
                    .asGif()
                    .load(gifUrl)
                    .into(headerView.iv_live_gif)
            }
            headerView.cl_live_cost.visibility = View.VISIBLE
        } ?: let {
            headerView.cl_live_cost.visibility = View.GONE
        }

        // Each album section is shown with its title when that album exists and hidden otherwise.
        // Visibility is set on every load, so a section that disappears from the data is hidden
        // again.
        data.albumList?.videoAlbum?.let {
            headerView.tv_video.text = it.title
            headerView.cl_video_album.visibility = View.VISIBLE
        } ?: let {
            headerView.cl_video_album.visibility = View.GONE
        }

        data.albumList?.imageAlbum?.let {
            headerView.tv_image_text.text = it.title
            headerView.cl_image_text_album.visibility = View.VISIBLE
        } ?: let {
            headerView.cl_image_text_album.visibility = View.GONE
        }

        data.albumList?.voiceAlbum?.let {
            headerView.tv_voice.text = it.title
            headerView.cl_voice_album.visibility = View.VISIBLE
        } ?: let {
            headerView.cl_voice_album.visibility = View.GONE
        }
        // The cover is requested as WebP through OssImageUtils and drawn with 2dp rounded corners,
        // next to the same animated asset.
        data.freeLive?.let {
            ImageLoadUtils.loadRoundAvatarImageView(
                this,
                OssImageUtils.getWebp(it.cover),
                headerView.riv_free_live_cover,
                DisplayUtils.dip2px(this, 2f)
            )
            Glide.with(this)
                .asGif()
                .load(gifUrl)
                .into(headerView.iv_wave)
            headerView.tv_live_desc.text = it.title
            headerView.cl_free_live.visibility = View.VISIBLE
        } ?: let {
            headerView.cl_free_live.visibility = View.GONE
        }
        // The question section shows the creator's avatar, not an image of its own, with a 15.5dp
        // corner radius.
        data.qa?.let {
            ImageLoadUtils.loadRoundAvatarImageView(
                this,
                OssImageUtils.getWebp(data.creator?.avatar),
                headerView.riv_support_avatar,
                DisplayUtils.dip2px(this, 15.5f)
            )
            headerView.tv_question_desc.text = it.title
            headerView.cl_question.visibility = View.VISIBLE
        } ?: let {
            headerView.cl_question.visibility = View.GONE
        }

        // startTime and endTime are multiplied by 1000 before formatting, which treats them as
        // seconds. For example, 1600000000 becomes 1600000000000 ms. The two formatted times are
        // joined with "~".
        val time =
            TimeUtils.formatTime(data.startTime * 1000, DateTimeUtils.DATE_FORMAT_MDHM_CH_WITHOUT_BLANK) + "~" +
                    TimeUtils.formatTime(data.endTime * 1000, DateTimeUtils.DATE_FORMAT_MDHM_CH_WITHOUT_BLANK)

        val builder = SpannableStringBuilder(time)
        // Characters 6 to 11, and 18 to the end, are enlarged to 16dp. These fixed offsets assume
        // each formatted time has a constant length. The text must be at least 18 characters long,
        // or setSpan throws IndexOutOfBoundsException.
        builder.setSpan(AbsoluteSizeSpan(16, true), 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AbsoluteSizeSpan(16, true), 18, time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        headerView.tv_time_range.text = builder
        headerView.tv_free_seat_count.text = data.remainSeat.toString()

        val isSelf = data.creator?.let { it.id == BaseApplication.app.uid }

        // The dot animation and all header listeners are set again on every load. Each one points
        // at the same shared listener.
        AnimationUtils2.dotAnimation(headerView.iv_green_point)
        headerView.cl_live_cost.setOnClickListener(noDoubleClickListener)
        headerView.cl_video_album.setOnClickListener(noDoubleClickListener)
        headerView.cl_image_text_album.setOnClickListener(noDoubleClickListener)
        headerView.cl_voice_album.setOnClickListener(noDoubleClickListener)
        headerView.cl_free_live.setOnClickListener(noDoubleClickListener)
        headerView.cl_question.setOnClickListener(noDoubleClickListener)
        headerView.iv_quickly_enter.setOnClickListener(noDoubleClickListener)
        headerView.iv_support_avatar.setOnClickListener(noDoubleClickListener)
        headerView.tv_support_name.setOnClickListener(noDoubleClickListener)
        headerView.tv_support_desc.setOnClickListener(noDoubleClickListener)
    }

    /**
     * AutoSize's density change is undone before the base toast is shown.
     */
    override fun showToast(strId: Int, isSuccess: Boolean, isLong: Boolean) {
        // 取消今日头条Autosize 通过修改Density改变了系统的density的矫正
        AutoSize.cancelAdapt(this)
        super.showToast(strId, isSuccess, isLong)

    }

    /**
     * The popup is centered on the root view. The finish flag goes to FinishOnClickListener, which
     * handles the popup's button.
     */
    override fun showRoomClose(content: String?, finish: Boolean) {
        TipPopupWindow(this, content, FinishOnClickListener(this, finish))
            .showAtLocation(cl_root, Gravity.CENTER, 0, 0)
    }

    /**
     * Builds the router extras for the live room. room_user_type is 1 when joinMode is 2 and 3
     * otherwise. Missing values fall back to "", -1 or 0, so the map never holds null for these
     * keys.
     */
    override fun jumpToLiveRoom(data: StudyCreateRoomBean?) {
        //房间数据
        val roomInfo = HashMap<String, Any>()
        //房间状态（主播 助手 学生 观众）,观众传 3
        roomInfo["room_user_type"] =
            if (data?.joinMode == 2) 1 else 3
        //Token
        roomInfo["accessToken"] = data?.accessToken ?: ""
        //room_id
        roomInfo["channelID"] = data?.channelID ?: ""
        //提问房间id
        roomInfo["live_room_has_qa"] = data?.qa?.id ?: -1
        //是否为手机直播（1为手机）
        roomInfo["camera_direction"] = 1
        roomInfo["roomName"] = data?.roomName ?: ""
        //工作台的房间名称（房间Id）
        roomInfo["room_channel"] = data?.id ?: 0
        //座位id
        roomInfo["LIVE_ROOM_DESK_NO_KEY"] = data?.deskNo ?: -1
        roomInfo["LIVE_ROOM_LEARNING_ROOM_ID_KEY"] =
            data?.learningRoomID ?: -1
        //座位id
        roomInfo["LIVE_ROOM_DESK_NO_KEY"] = data?.deskNo ?: -1
        //聊天室id
        roomInfo["CHAT_ROOM_ID"] = data?.chatroomID ?: ""
        //是否关注了主播
        roomInfo["LIVE_ROOM_IS_FOLLOW_SP"] = isFollowSp
        //主播id
        roomInfo["LIVE_ROOM_SP_ID"] = spId

        // Joins the room id and seat number. For example, room 12 with seat sn 3 gives "12-3", and
        // with no seat it gives "12--1".
        roomInfo["ROOM_INDEX"] =
            roomId.toString() + "-" + (seatListBean?.sn ?: -1).toString()
        // When the response has no createTime, the current time in milliseconds is used.
        roomInfo["LIVE_ROOM_CREATETIME"] = data?.createTime ?: System.currentTimeMillis()
        // The RTC credentials are copied field by field, gslb is turned from a list into an array,
        // and the whole object is passed as one JSON string under rtcAuthInfo.
        val rtc = RtcAuthInfo()
        rtc.appId = data?.rtcInfo?.appID
        rtc.userId = data?.rtcInfo?.userID
        rtc.channelId = data?.rtcInfo?.channelID
        rtc.nonce = data?.rtcInfo?.nonce
        rtc.timestamp = data?.rtcInfo?.timestamp ?: 0
        rtc.token = data?.rtcInfo?.token
        rtc.gslb = data?.rtcInfo?.gslb?.toTypedArray()
        val rtcInfo: String = JsonUtils2.toJson(rtc)
        roomInfo["rtcAuthInfo"] = rtcInfo
        // The route name "activity_live_room" has to match the entry the router has registered.
        RouterUtils.open(this, "activity_live_room", roomInfo)
    }

}
