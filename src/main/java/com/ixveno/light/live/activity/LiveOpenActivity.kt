/*
 * Runs the host's side of a live broadcast: it joins the RTC channel with the camera preview,
 * enters the chat room, counts the running time and handles sharing, reporting and ending the
 * live. onCreate reads the launch extras with parseIntent before the RTC manager uses
 * mRtcAuthInfo, and it builds the layout before any findViewById call. enterRoom first logs in
 * when the client is logged out, and the status observer calls it again after login. Each of the
 * four share paths sets shareTo first; the QQ listener, the WeChat broadcast and the Weibo
 * callback then read it back and log the share through forwardingRecord2. onDestroy undoes every
 * registration made along the way.
 */
package com.ixveno.light.live.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.ait.AitManager
import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.common.ui.dialog.DialogMaker
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.light.utils.LoginUtils
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.sina.weibo.sdk.share.WbShareCallback
import com.sina.weibo.sdk.share.WbShareHandler
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.ixveno.light.R
import com.ixveno.light.ViewIds
import com.ixveno.light.live.api.LiveRepository
import com.ixveno.light.greet.GreetModel
import com.ixveno.light.live.bean.LiveInfoBO
import com.ixveno.light.share.ShareHelper
import com.ixveno.light.share.activity.ForwardEditingActivity
import com.ixveno.light.widget.ReplyPopupWindow
import com.ixveno.lightlibrary.BaseApplication
import com.ixveno.lightlibrary.api.share.FeedForwardManager
import com.ixveno.lightlibrary.manager.LoginUtils2
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.bean.EventMessage
import com.ixveno.lightlibrary.bean.alirtc.RtcAuthInfo
import com.ixveno.lightlibrary.common.EventCodes
import com.ixveno.lightlibrary.db.entity.User
import com.ixveno.lightlibrary.share.ForwardShareInfo
import com.ixveno.lightlibrary.share.bean.ShareTypeBean
import com.ixveno.lightlibrary.util.AntiSpamUtils
import com.ixveno.lightlibrary.util.EventBusHelper
import com.ixveno.lightlibrary.utils.GsonUtils
import com.ixveno.lightlibrary.util.SpUtils
import com.ixveno.lightlibrary.util.StringUtils
import com.ixveno.lightlibrary.util.SystemUtils
import com.ixveno.lightlibrary.util.alirtc.AliRtcLiveManager
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow
import com.ixveno.lightlibrary.widget.emoji.EmojiConverter
import com.ixveno.lightlibrary.widget.report.ReportDlg

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CancelAdapt

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE

import widget.VideoMemberClickListener

/**
 * 开播界面
 */
class LiveOpenActivity : BaseActivity(),
    AliRtcLiveManager.OnPartyListener,
    ModuleProxy,
    ReplyPopupWindow.ReplySendListener,
    CancelAdapt,
    WbShareCallback,
    VideoMemberClickListener {

    companion object {
        /**
         * The extra keys written here must match the ones parseIntent reads. rtc goes in as a
         * Serializable, and parseIntent casts it back to RtcAuthInfo.
         */
        fun launch(
            context: Context,
            liveType: Int,
            liveId: String,
            title: String,
            mChatRoomId: String,
            rtc: RtcAuthInfo,
            startTime: Long
        ) {
            val intent = Intent(context, LiveOpenActivity::class.java)
            intent.putExtra("LIVE_ID", liveId)
            intent.putExtra("LIVE_TYPE", liveType)
            intent.putExtra("LIVE_TITLE", title)
            intent.putExtra("CHAT_ROOM_ID", mChatRoomId)
            intent.putExtra("RTC_AUTH", rtc)
            intent.putExtra("LIVE_STARTTIME", startTime)
            context.startActivity(intent)
        }
    }

    /**
     * The Lazy object is kept alongside the delegated property, so the report dialog is built only
     * the first time report() uses it.
     */
    private val mReportDlgDelegate = lazy { ReportDlg(this) }
    private val mReportDlg: ReportDlg by mReportDlgDelegate

    /**
     * The end-live confirmation is built on first access through initCancelConfirm; its confirm
     * button runs closeLive.
     */
    private val mCloseConfirmPopupWindowDelegate = lazy { initCancelConfirm() }
    val confirmPopup: ConfirmPopupWindow by mCloseConfirmPopupWindowDelegate

    /**
     * This is a constant true, so init() always reaches the panel-building block.
     */
    private val needRefreshMsgPannel: Boolean = true
    /**
     * This is registered on the auth service only when enterRoom finds the client logged out.
     * Reaching LOGINED makes enterRoom run again, and it stays registered until onDestroy.
     */
    private val observer: Observer<StatusCode> = object : Observer<StatusCode> {
        override fun onEvent(code: StatusCode?) {
            if (code == StatusCode.LOGINED) {
                // 登录成功后进入聊天室
                enterRoom()
            }
        }
    }
    /**
     * Any kick-out event closes the screen, whatever the reason given in the event.
     */
    internal var kickOutObserver: Observer<ChatRoomKickOutEvent> = object : Observer<ChatRoomKickOutEvent> {
        override fun onEvent(event: ChatRoomKickOutEvent?) {
            // 被踢出聊天室
            finish()
        }
    }
    /**
     * Registered and unregistered together with the kick-out observer in registerObservers; its
     * handler ignores status changes.
     */
    internal var onlineStatus: Observer<ChatRoomStatusChangeData> =
        object : Observer<ChatRoomStatusChangeData> {
            override fun onEvent(chatRoomStatusChangeData: ChatRoomStatusChangeData?) {
            }
        }
    /**
     * Shows the audience count the room reports and hands the messages to the panel once init()
     * has built it.
     */
    internal var incomingChatRoomMsg: Observer<List<ChatRoomMessage>> = ChatMessageObserver<Any>(this)


    /**
     * These fields are filled by parseIntent from the launch extras, and an extra that is absent
     * becomes an empty string, 0 or 0L.
     */
    var mLiveId = ""

    @JvmField
    var shareTo: String? = null
    @JvmField
    var mEditReplyPopupwindow: ReplyPopupWindow? = null
    internal var chatRoomMsgListPanel: ChatRoomMsgListPanel? = null
    /**
     * This holds the pending chat room entry so it can be cleared through clearEnterRequest.
     */
    private var enterRequest: AbortableFuture<EnterChatRoomResultData>? = null
    /**
     * enterRoom returns at once while this is true, so a repeated login event does not enter the
     * room twice.
     */
    @JvmField
    var hasEnterSuccess = false
    private var aitManager: AitManager? = null
    var mTitle: String = ""
    var mLiveType: Int = 0
    var mAudienceCount: Int = 0
    var mStartTime: Long = 0
    var mChatRoomId = ""
    var mRtcAuthInfo: RtcAuthInfo? = null
    /**
     * A single subscription slot shared by both duration timers, so starting one disposes the
     * other.
     */
    var disposable: Disposable? = null

    @JvmField
    var mShareContent: LiveInfoBO? = null

    private val clickListener = LiveOpenClickListener(this)

    /**
     * Event 130003 is handled only when this activity is the application's top activity. Otherwise
     * another screen's event would open a user card here.
     */
    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        when (event!!.code) {
            130003 -> {
                if (BaseApplication.app.topActivity.hashCode() != hashCode()) {
                    return
                }
                val message: IMMessage = event.data as ChatRoomMessage
                // When LoginUtils2.login returns true, the card is not shown.
                if (LoginUtils2.login(this)) {
                    return
                }
                showUserCardInfo(message.fromAccount, message.content)
            }
        }
    }

    /**
     * AutoSize conversion is applied by hand on every resource lookup: global density first, then
     * a 640 dp width-based design size. This matters because the class implements CancelAdapt.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        AutoSizeCompat.autoConvertDensity(super.getResources(), 640f, true)
        return super.getResources()
    }

    /**
     * These values are computed once on first access. When the forward data is null, every share
     * method skips its call.
     */
    val user2: User by lazy(CurrentUserProvider.INSTANCE)
    val mForwardData: ForwardShareInfo? by lazy(ForwardDataProvider(this))
    val mResourceType: String? by lazy(LiveTypeProvider(this))
    /**
     * Handles QQ and QQ Zone results, both from the share calls and from onActivityResult. On
     * completion it logs one ShareTypeBean whose type is the current shareTo and whose
     * relateIDList is "0", sent as a JSON list.
     */
    private val qqShareListener: IUiListener = object : IUiListener {
        override fun onComplete(o: Any?) {
            val jsonArray = ArrayList<ShareTypeBean>()
            val shareTypeBean = ShareTypeBean()
            shareTypeBean.type = shareTo
            shareTypeBean.relateIDList = "0"
            jsonArray.add(shareTypeBean)
            forwardingRecord2(
                mResourceType!!,
                mForwardData!!.resourceID,
                GsonUtils.parseListToJson(jsonArray)
            )
            showToast(R.string.share_success, true)
        }

        override fun onError(uiError: UiError?) {
        }

        override fun onCancel() {}
    }

    /**
     * The WeChat API object is created only when a WeChat share first needs it.
     */
    private val weixinApiDelegate = lazy { WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID") }
    private val weixinAPI: IWXAPI by weixinApiDelegate

    /**
     * On first use the Weibo handler is registered and its progress color is set.
     */
    private val wbShareHandlerDelegate = lazy {
        WbShareHandler(this).apply {
            registerApp()
            setProgressColor(-0x33aa01)
        }
    }
    private val wbShareHandler: WbShareHandler by wbShareHandlerDelegate


    /**
     * Reacts to the actions set up in registerBroadCast. A connectivity change with the network up
     * returns at once. With the network down it matches no branch, so nothing happens either.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            val action = intent.action
            if (action == ConnectivityManager.CONNECTIVITY_ACTION && SystemUtils.isNetworkAvailable()) {
                return
            }
            // A WeChat share success logs the share under the channel stored in shareTo by
            // shareWechat or shareMoments.
            if (action == "lightBROADCAST_WX_SHARE_SUCCESS") {
                showToast(R.string.share_success, true)
                val jsonArray = ArrayList<ShareTypeBean>()
                val shareTypeBean = ShareTypeBean()
                shareTypeBean.type = shareTo
                shareTypeBean.relateIDList = "0"
                jsonArray.add(shareTypeBean)
                forwardingRecord2(
                    mResourceType!!,
                    mForwardData!!.resourceID,
                    GsonUtils.parseListToJson(jsonArray)
                )
            } else if (action != "lightBROADCAST_WX_SHARE_FAIL" && action == "lightBROADCAST_POST_DYNAMICS_SUCCESS") {
                showToast(R.string.share_success, true)
                val jsonArray = ArrayList<ShareTypeBean>()
                val shareTypeBean = ShareTypeBean()
                shareTypeBean.type = "learningCircle"
                shareTypeBean.relateIDList = "0"
                jsonArray.add(shareTypeBean)
                forwardingRecord2(
                    mResourceType!!,
                    mForwardData!!.resourceID,
                    GsonUtils.parseListToJson(jsonArray)
                )
            }
        }
    }

    /**
     * The receiver is registered before the layout is built, and onDestroy unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBroadCast()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_live_open)
        parseIntent()

        // Live type 1 is stored as 2 and every other type as 1. share() maps the type for its
        // request the same way.
        if (mLiveType == 1) {
            SpUtils.saveInt("SP_LIVE_TYPE", "SP_LIVE_TYPE", 2)
        } else {
            SpUtils.saveInt("SP_LIVE_TYPE", "SP_LIVE_TYPE", 1)
        }

        AliRtcLiveManager.getInstance().init()
        AliRtcLiveManager.getInstance().setOnPartyListener(this)
        // The interactive role and the channel join happen only when auth info is present. The
        // preview surface is added to the container either way.
        mRtcAuthInfo?.let {
            AliRtcLiveManager.getInstance().setClientRole(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role.AliRTCSDK_Interactive)
            AliRtcLiveManager.getInstance().setupLocalVideo(this).joinChannel(it)
        }
        findViewById<FrameLayout>(ViewIds.fl_container).addView(AliRtcLiveManager.getInstance().surfaceView)
        initViews()

        // The chat room is entered last, after the views and listeners exist.
        enterRoom()
    }

    /**
     * There are three outcomes: an early return when the room was already entered, a login detour
     * when logged out, or an entry request whose result goes to ChatRoomEnterCallback.
     */
    fun enterRoom() {
        if (hasEnterSuccess) {
            return
        }
        if (NIMClient.getStatus() == StatusCode.UNLOGIN) {
            NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(observer, true)
            LoginUtils.getInStance().autoLoginWithSavedInfo()
            return
        }
        hasEnterSuccess = false
        val enterChatRoomData = EnterChatRoomData(mChatRoomId)
        enterRequest =
            NIMClient.getService(ChatRoomService::class.java).enterChatRoomEx(enterChatRoomData, 1)
        enterRequest!!.setCallback(ChatRoomEnterCallback(this))
    }

    /**
     * register = true subscribes incomingChatRoomMsg to room messages, and false removes it.
     * Called from init and onDestroy.
     */
    private fun registerObserversMessage(register: Boolean) {
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(
            incomingChatRoomMsg,
            register
        )
    }

    fun initCancelConfirm(): ConfirmPopupWindow {
        return ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
            .setTitle("确定结束直播？")
            .setConfirmText("确定")
            .setCancelText("取消")
            .setConfirmListener { closeLive() }
            .build()
    }

    /**
     * This leaves the room on the SDK side and then tells the UI kit. closeLive calls it after the
     * repository answers.
     */
    fun logoutChatRoom() {
        NIMClient.getService(ChatRoomService::class.java).exitChatRoom(mChatRoomId);
        NimUIKit.exitedChatRoom(mChatRoomId);
    }


    /**
     * Drops the stored entry request and closes any progress dialog.
     */
    fun clearEnterRequest() {
        enterRequest = null

        DialogMaker.dismissProgressDialog()
    }

    /**
     * Only these three actions reach broadcastReceiver, so its share-failure check never sees a
     * match.
     */
    private fun registerBroadCast() {
        val filter =
            IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction("lightBROADCAST_WX_SHARE_SUCCESS")
        filter.addAction("lightBROADCAST_POST_DYNAMICS_SUCCESS")
        registerReceiver(
            broadcastReceiver,
            filter
        )
    }

    /**
     * Opens the in-app forward editor with the lazily built forward data. A success there comes
     * back as the post-dynamics broadcast.
     */
    fun openForwardEditing() {
        startActivity(
            Intent(
                this,
                ForwardEditingActivity::class.java
            )
                .putExtra("staticsSource", "")
                .putExtra(
                    "forward_data",
                    mForwardData
                )
        )
    }

    /**
     * The Moments share passes scene 1, while shareWechat passes 0. Its description goes in the
     * title's slot, the reverse of shareWechat's argument order.
     */
    fun shareMoments() {
        shareTo = "weixinCircle"
        mForwardData?.let { forwardData ->
            ShareHelper.shareWeb2Weixin(
                BaseApplication.app,
                this,
                forwardData.imageURL,
                forwardData.description,
                forwardData.miniProgramTitle,
                forwardData.targetURL,
                weixinAPI,
                1,
                ""
            )
        }
    }

    fun shareQQ() {
        shareTo = "qq"
        mForwardData?.let { forwardData ->
            ShareHelper.shareWeb2QQ(
                this,
                forwardData.imageURL,
                forwardData.miniProgramTitle,
                forwardData.description,
                forwardData.targetURL,
                qqShareListener
            )
        }
    }


    fun shareQQZone() {
        shareTo = "qqZone"
        mForwardData?.let { forwardData ->
            ShareHelper.shareWeb2QQZone(
                this,
                forwardData.imageURL,
                forwardData.miniProgramTitle,
                forwardData.description,
                forwardData.targetURL,
                qqShareListener
            )
        }
    }

    /**
     * Uses the Weibo-specific image URL when one is set and falls back to the general image URL
     * when it is empty.
     */
    fun shareSina() {
        shareTo = "weibo"
        mForwardData?.let { forwardData ->
            ShareHelper.shareWeb2Weibo(
                BaseApplication.app,
                this,
                wbShareHandler,
                if (TextUtils.isEmpty(forwardData.weiBoImageURL)) forwardData.imageURL else forwardData.weiBoImageURL,
                forwardData.weiboText,
                forwardData.description,
                forwardData.weiboUrl,
                forwardData.isWeiboUploadImage
            )
        }
    }

    fun shareWechat() {
        shareTo = "weixin"
        mForwardData?.let { forwardData ->
            ShareHelper.shareWeb2Weixin(
                BaseApplication.app,
                this,
                forwardData.imageURL,
                forwardData.miniProgramTitle,
                forwardData.description,
                forwardData.targetURL,
                weixinAPI,
                0,
                ""
            )
        }
    }

    /**
     * 开始直播计时器
     */
    fun startLiveTimer() {
        // This replaces whatever timer is running and measures the elapsed time from the wall
        // clock. For example, 3725 seconds since mStartTime shows as 01:02:05. Nothing is started
        // when mStartTime is 0 or less.
        if (mStartTime > 0) {
            disposable?.dispose()
            disposable = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val liveDuration = (System.currentTimeMillis() - mStartTime) / 1000
                    findViewById<TextView>(ViewIds.tv_liveDuration).text = String.format(
                        "%02d:%02d:%02d",
                        liveDuration / 3600,
                        liveDuration % 3600 / 60,
                        liveDuration % 60
                    )
                }
        }
        // The status dot fades from full to zero opacity over one second, then reverses, and
        // repeats forever.
        val alphaAnimation = AlphaAnimation(1.0f, 0f)
        alphaAnimation.repeatMode = Animation.REVERSE //重复闪现模式
        //动画时间
        alphaAnimation.duration = 1000
        //无限重复播放
        alphaAnimation.repeatCount = Animation.INFINITE
        findViewById<View>(ViewIds.view_status_dot).startAnimation(alphaAnimation)
    }

    /**
     * register = true subscribes both the online-status and kick-out observers, and false removes
     * both.
     */
    private fun registerObservers(register: Boolean) {
        NIMClient.getService(ChatRoomServiceObserver::class.java)
            .observeOnlineStatus(onlineStatus, register)
        //监听聊天室踢出通知
        NIMClient.getService(ChatRoomServiceObserver::class.java)
            .observeKickOutEvent(kickOutObserver, register)
    }

    /**
     * The loading indicator stays up until the repository calls back. Then the room is exited and
     * the result goes to LiveCloseCallback.
     */
    fun closeLive() {
        showLoading(false)
        LiveRepository.closeLive(this, mLiveType, mLiveId) {
            dismissLoading()
            logoutChatRoom()
            LiveCloseCallback(this).invoke(it)
        }
    }

    /**
     * Subscribes the room observers and builds the message panel only once, and only if both its
     * views are in the layout. Calling it again adds no second panel or AitManager.
     */
    fun init() {
        registerObservers(true)
        registerObserversMessage(true)

        if (needRefreshMsgPannel) {
            val container = Container(this, mChatRoomId, SessionTypeEnum.ChatRoom, this)
            if (chatRoomMsgListPanel == null
                && findViewById<RecyclerView>(ViewIds.messageListView) != null
                && findViewById<ImageView>(ViewIds.iv_chat_scroll_to_bottom) != null
            ) {
                chatRoomMsgListPanel = ChatRoomMsgListPanel(
                    container,
                    findViewById<RecyclerView>(ViewIds.messageListView),
                    this,
                    findViewById<ImageView>(ViewIds.iv_chat_scroll_to_bottom),
                    mChatRoomId
                )
                chatRoomMsgListPanel?.setNeedfirstLoad(true, 0L)
                chatRoomMsgListPanel?.setMySelf(true)
                chatRoomMsgListPanel?.setOpenLive(true)
            }
        }

        // The AitManager is created only when the UI kit options enable both ait and the chat room
        // robot.
        if (NimUIKitImpl.getOptions().aitEnable
            && NimUIKitImpl.getOptions().aitChatRoomRobot
            && aitManager == null
        ) {
            aitManager = AitManager(this, null, true)
        }
    }

    /**
     * Wires the five buttons to one shared listener, shows an audience of 0, and starts a counter
     * timer.
     */
    fun initViews() {
        findViewById<ImageView>(ViewIds.iv_mic).setOnClickListener(clickListener)
        findViewById<ImageView>(ViewIds.iv_switchCamera).setOnClickListener(clickListener)
        findViewById<ImageView>(ViewIds.iv_share).setOnClickListener(clickListener)
        findViewById<ImageView>(ViewIds.iv_close).setOnClickListener(clickListener)
        findViewById<ImageView>(ViewIds.iv_comment).setOnClickListener(clickListener)
        setAudience("0")
        disposable?.dispose()
        // Each tick adds one to mStartTime and shows that value as hh:mm:ss. For example, 3725
        // becomes hours 1, minutes 2, secs 5, shown as "01:02:05". startLiveTimer replaces this
        // timer because it disposes the same slot.
        disposable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mStartTime++
                val hours = (mStartTime / 3600).toInt()
                val minutes = ((mStartTime % 3600) / 60).toInt()
                val secs = (mStartTime % 3600 % 60).toInt()
                val timeSecs = if (secs < 10) "0$secs" else "$secs"
                val timeMinutes = if (minutes < 10) "0$minutes" else "$minutes"
                val timeHour = if (hours < 10) "0$hours" else "$hours"
                findViewById<TextView>(ViewIds.tv_liveDuration)
                    .text = "$timeHour:$timeMinutes:$timeSecs"
            }
    }

    /**
     * The number and the label go on two lines at different sizes. For "12", the text is "12\n观众"
     * with length 5: characters 0–2 are set at 11 dp and 2–5 at 9 dp.
     */
    fun setAudience(numStr: String) {
        val audienceStr: String = numStr + "\n观众"
        val spanString = SpannableString(audienceStr)
        val span1 = AbsoluteSizeSpan(11, true)
        spanString.setSpan(span1, 0, numStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val span2 = AbsoluteSizeSpan(9, true)
        spanString.setSpan(span2, numStr.length, audienceStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<TextView>(ViewIds.tv_audience).text = spanString
    }

    /**
     * Asks for the share content with type 2 when the live type is 1, and 1 otherwise. The result
     * goes to ShowLiveInfoDialogAction.
     */
    fun share() {
        LiveRepository.getLiveShareContent(
            this,
            if (mLiveType == 1) 2 else 1,
            mLiveId
        ) { info ->
            ShowLiveInfoDialogAction(this).invoke(info)
        }
    }

    /**
     * Stops with a toast when offline. Otherwise it shows loading and looks the user up by account
     * id; UserProfileCallback also receives the message content.
     */
    fun showUserCardInfo(accId: String?, content: String?) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false)
            return
        }
        showLoading()
        GreetModel.obtain().getUserByAccid(accId, UserProfileCallback(this, content))
    }

    fun switchCamera() {
        AliRtcLiveManager.getInstance().switchCamera()
    }

    /**
     * The icon's tag holds whether the mic shows as open. A missing tag counts as open, so the
     * first tap switches it to closed.
     */
    fun switchMic() {
        val ivMic = findViewById<ImageView>(ViewIds.iv_mic)
        if (ivMic.tag == null) {
            ivMic.tag = true
        }
        if (ivMic.tag as Boolean) {
            ivMic.tag = false
            ivMic.setImageResource(R.drawable.ic_mic_close)
        } else {
            ivMic.tag = true
            ivMic.setImageResource(R.drawable.ic_mic_open)
        }
    }

    /**
     * Results with request code 10103 go to the Tencent SDK with qqShareListener. Every other
     * result goes to the Weibo handler, and the base class sees it only when resultCode is
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener)
        } else {
            wbShareHandler.doResultIntent(data, this)
            if (resultCode == RESULT_OK) {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * An open reply popup is cleared and dismissed. Otherwise the method returns without calling
     * super, so ending the live goes through the confirm popup and closeLive.
     */
    override fun onBackPressed() {
        if (mEditReplyPopupwindow?.isShowing == true) {
            mEditReplyPopupwindow?.clearEt()
            mEditReplyPopupwindow?.dismiss()
            return
        }
    }

    /**
     * Tears down in reverse of setup: timer, room observers, message observer, login observer,
     * receiver, then the RTC manager, all before super.
     */
    override fun onDestroy() {
        disposable?.dispose()
        registerObservers(false)
        registerObserversMessage(false)
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(observer, false)
        unregisterReceiver(broadcastReceiver)
        AliRtcLiveManager.getInstance().destory()
        super.onDestroy()
    }

    /**
     *  输入框代理
     */
    override fun onInputPanelExpand() {
        // Keeps the latest messages visible when the input panel opens.
        chatRoomMsgListPanel?.scrollToBottom()
    }

    /**
     * Returns silently when there is no forward data or the resource type is empty. An empty
     * resource name is sent as "". The observer ignores every result, so a failed record is not
     * reported.
     */
    fun forwardingRecord2(resourceType: String?, resourceID: Long, shareToRequest: String?) {
        if (mForwardData == null) {
            return
        }
        if (StringUtils.isEmpty(resourceType)) {
            return
        }
        val resourceName =
            if (StringUtils.isEmpty(mForwardData!!.resourceName)) "" else mForwardData!!.resourceName
        FeedForwardManager.obtain().forwardingRecord(
            resourceType,
            resourceID,
            shareToRequest,
            resourceName,
            object : io.reactivex.Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(info: Any) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Reads back the extras written by launch. The RTC_AUTH extra is cast to a non-null
     * RtcAuthInfo, so this expects it to be present.
     */
    fun parseIntent() {
        mTitle = intent?.getStringExtra("LIVE_TITLE").orEmpty()
        mLiveType = intent.getIntExtra("LIVE_TYPE", 0)
        mLiveId = intent?.getStringExtra("LIVE_ID").orEmpty()
        mChatRoomId = intent?.getStringExtra("CHAT_ROOM_ID").orEmpty()
        mRtcAuthInfo = intent?.getSerializableExtra("RTC_AUTH") as RtcAuthInfo
        mStartTime = intent?.getLongExtra("LIVE_STARTTIME", 0) ?: 0
    }

    /**
     * The report dialog is tied to this live's id and the reported user; words is not used here.
     */
    fun report(type: Int, userId: Int, words: String?) {
        if (LoginUtils2.login(this)) {
            return
        }
        mReportDlg.setType(type)
            .setRelateID(mLiveId)
            .setReportedUserID(userId)
            .show()
    }

    /**
     * The reply is trimmed, runs through replaceRemainEnter and emoji parsing, and is then
     * checked. An empty result or one over 1000 characters shows a toast and stops.
     */
    override fun sendReply(editReplyPopupwindow: ReplyPopupWindow?, content: String?) {
        val trimmed = content?.trim()
        val replaced = StringUtils.replaceRemainEnter(trimmed)
        val parsed: String = EmojiConverter.getInstance(BaseApplication.app).parseEmoji(replaced)
        if (parsed.length == 0) {
            BaseApplication.app.showToast(R.string.study_diary_reply_empty, false)
            return
        } else if (parsed.length > 1000) {
            BaseApplication.app.showToast(
                resources.getString(
                    R.string.study_diary_reply_max_length,
                    1000
                ),
                false
            )
            return
        }
        val chatRoomMessage: ChatRoomMessage =
            ChatRoomMessageBuilder.createChatRoomTextMessage(mChatRoomId, parsed)
        // A message flagged by the local anti-spam check is dropped with no send.
        if (AntiSpamUtils.localAnti(parsed, chatRoomMessage)) {
            return
        }
        val future =
            NIMClient.getService(ChatRoomService::class.java)
                .sendMessage(chatRoomMessage, false)
        future.setCallback(object : RequestCallback<Void?> {
            override fun onSuccess(aVoid: Void?) {
            }

            override fun onFailed(code: Int) {
                BaseApplication.app.showToast("消息发送失败", false)
            }

            override fun onException(exception: Throwable?) {
                BaseApplication.app.showToast("消息发送失败", false)
            }
        })
        // The popup is closed and the message added to the panel right away, without waiting for
        // the send result. A failure only shows a toast.
        mEditReplyPopupwindow?.clearEt()
        mEditReplyPopupwindow?.dismiss()
        chatRoomMsgListPanel?.setMySend(true)
        chatRoomMsgListPanel?.onMsgSend(chatRoomMessage)
    }

    /**
     * Logs a Weibo share with the fixed type "weibo" and relateIDList "0", then shows the success
     * toast.
     */
    override fun onWbShareSuccess() {
        val jsonArray = ArrayList<ShareTypeBean>()
        val shareTypeBean = ShareTypeBean()
        shareTypeBean.type = "weibo"
        shareTypeBean.relateIDList = "0"
        jsonArray.add(shareTypeBean)
        forwardingRecord2(
            mResourceType!!,
            mForwardData!!.resourceID,
            GsonUtils.parseListToJson(jsonArray)
        )
        showToast(R.string.share_success, true)
    }

    override fun onWbShareFail() {
        showToast(R.string.share_fail, false)
    }

    override fun onWbShareCancel() {

    }

    override fun getTag(): String {
        return "Live直播页"
    }

    /**
     * Looks the view up with findViewById on every call; nothing is cached.
     */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    override fun isLongClickEnabled(): Boolean {
        return true
    }

    override fun isRegisteredEventBus(): Boolean {
        return true
    }

    override fun onConnectionLost() {}

    override fun onItemFooterClick(message: IMMessage) {}

    override fun onJoinChannelSuccess() {}

    override fun onLeaveChannelSuccess() {}

    override fun onPublish() {}

    /**
     * Posts the tapped message as a mic-float-click event on the event bus.
     */
    override fun oporate(chatRoomMessage: ChatRoomMessage?) {
        EventBusHelper.post(EventMessage(EventCodes.EVENT_MIC_FLOAT_CLICK, chatRoomMessage))
    }

    /**
     * Returns true without sending; replies are sent from sendReply.
     */
    override fun sendMessage(msg: IMMessage): Boolean {
        return true
    }

    override fun shouldCollapseInputPanel() {}
}
