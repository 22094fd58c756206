/*
 * Runs one live study room screen, tying a NIM chat room, an AliRtcManager video channel and
 * LiveRoomApi server calls to a layout that depends on the user role. onCreate reads the intent,
 * then either resets the shared chat views and RTC state or takes them back from the float window.
 * It then builds the views, fetches room info and calls initRtc, which enters the chat room, joins
 * the channel and starts the one-second timer. The chat list view, scroll button, message panel,
 * float flag, timing record id and VideoDKInfo live in static fields of BaseApplication and
 * MessageListHolder, so they can outlive this activity while a float window shows the room.
 * onPause and onDestroy skip their teardown while BaseApplication.isFloat is set. Leaving goes
 * through leaveRoom or leaveRoomForced, which call LiveRoomApi.leaveRoom with different callback
 * objects.
 */
package com.ixveno.light.studyroom.activity;

import common.data.model.DataObject;
import json.param.data.JsonParamException;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.light.utils.LoginUtils;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixveno.light.R;
import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.light.o.listener.FinishTimingListener;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.share.ShareHelper;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.studyroom.adapter.LiveRoomMcListAdapter;
import com.ixveno.light.studyroom.bean.FinishTimingBean;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.light.studyroom.bean.RoomVisitorBean;
import com.ixveno.light.studyroom.bean.ShareLiveRoomBean;
import com.ixveno.light.studyroom.widget.EmojiInputPopup;
import com.ixveno.light.studyroom.widget.LiveFloatWindow;
import com.ixveno.light.studyroom.widget.RoomLayout;
import com.ixveno.light.studyroom.widget.ScrollTextView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.ContactsHelper;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.alirtc.RtcAuthInfo;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.db.entity.VideoDKInfo;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester;
import com.ixveno.lightlibrary.util.AnimationUtils2;
import com.ixveno.lightlibrary.util.AntiSpamUtils;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.JsonUtils2;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SpUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.hashsearch.GlBitmapReader;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CancelAdapt;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

import widget.ChatInputListener;
import widget.MessageListHolder;

/**
 * ModuleProxy and ChatInputListener let the NIM chat panel call back into this screen, and
 * EmojiInputPopup.ReplyCallback delivers typed text to sendReplySuccess. CancelAdapt keeps
 * AutoSize from adapting this activity, and onConfigurationChanged cancels adaptation again after
 * each rotation.
 */
public class LiveRoomActivity extends BaseActivity implements ModuleProxy, ChatInputListener, CancelAdapt, EmojiInputPopup.ReplyCallback {

    public RelativeLayout rootLayout;
    protected AitManager aitManager;
    private CardView videoCard;
    private RecyclerView mcListView;
    private ScrollTextView descTextView;
    ImageView hornIcon;
    ImageView talkIcon;
    private ImageView switchIcon;
    public ImageView closeIcon;
    private ImageView invitedIcon;
    private ImageView musicIcon;
    private ImageView reportIcon;
    private ImageView shareIcon;
    private ImageView exitIcon;
    private TextView statusText;
    private TextView lineView;

    /**
     * Cleared on every onResume; if something sets it before onStop, onStop forces portrait
     * orientation.
     */
    public boolean orientationLocked = false;

    /**
     * Starts at 3 and parseIntent only overwrites it while it is still 3, so a role of 1 or 2
     * survives later intents; switchToAudience is the path that sets it back to 3.
     */
    int userRole = 3;
    /**
     * Key sent with every LiveRoomApi call here; filled once from the "room_channel" extra and
     * kept afterwards.
     */
    String roomChannel = "";
    /**
     * -1 means not yet read; parseIntent reads the extra only while the field is still -1, and the
     * same rule holds for learningRoomId.
     */
    private int deskNo = -1;
    private int learningRoomId = -1;
    private String accessToken = "";
    private String channelId = "";
    private String roomName = "";
    private String userNickname;
    private String userAvatar;
    LiveRoomMcListAdapter mcListAdapter;
    String roomAlias;
    List<RoomUserBean.RoomUseBO> mcList = new ArrayList<>();
    List<RoomUserBean.RoomUseBO> waitingMcList = new ArrayList<>();
    /**
     * Filled from the "audienceList" JSON extra only while empty, then handed to the float window
     * in liveRoomScreen.
     */
    List<RoomUserBean.RoomUseBO> audienceList = new ArrayList<>();
    RoomLayout videoPanel;
    /**
     * Snapshot interval started by intervalCapture; replaced on each call so at most one capture
     * timer runs from this field.
     */
    private Disposable captureDisposable;
    private RelativeLayout qaHorizontalLayout;
    private RelativeLayout qaVerticalLayout;
    private View qaDotView;
    private View qaDotVerticalView;
    private Disposable qaDisposable;
    /**
     * -1 means the room has no Q&A room; updateLayoutForOrientation shows a Q&A entry only when
     * this is not -1.
     */
    private int questionRoomId = -1;
    private RelativeLayout applyLiveLayout;
    private TextView applyLiveText;
    private View learnDotView;
    TextView learnTimeText;
    EmojiInputPopup inputDialog;
    private DebouncedClickListener clickListener;
    private TextView msgTriggerText; //  回复框
    private String chatRoomId = "";
    private Disposable heartbeatDisposable;
    TipPopupWindow popupWindow;
    TipPopupWindow closeSoonTip;
    TipPopupWindow tipDialog;
    private Disposable timerDisposable;
    /**
     * Seconds between snapshot ticks, used by onResume when it restarts intervalCapture.
     */
    long intervalSeconds = 5;

    //mc相关
    /**
     * 上麦下麦按钮
     */
    private LinearLayout upDownMicLayout;
    long defaultIntervalSeconds = 5;
    int micState = 0;
    int maxMicCount = 4;
    int watchNum = 0;
    int mcCount;
    /**
     * Set when a chat message is tapped (event 130003) and read back through getChatMessage.
     */
    private ChatRoomMessage lastChatMessage;
    private final int maxCount = 10;

    private int channelIndex = 1;
    private int spId = -1;
    private boolean isFollowSp = false;
    // 视图
    private View topLayout;
    private View timingView;
    private View msgTriggerView;
    private View bottomLayout;
    /**
     * Pending enter request from enterChatRoom; dismissEnterDialog drops the reference together
     * with the progress dialog.
     */
    private AbortableFuture<EnterChatRoomResultData> enterRoomFuture;
    private LiveRoomModelImpl uiHelper;
    /**
     * Receives activity results and new intents, and shows user cards for the chat and tile events
     * in onReceiveEvent.
     */
    LiveRoomPresenter eventHandler;
    private String roomIndex = "";
    long lastIntervalSeconds = 5;
    /**
     * Start time for this stay's VideoDKInfo; comes from "LIVE_ROOM_CREATETIME" or, without that
     * extra, the time of the first parse.
     */
    long createTime = 0;
    boolean isRoomClosed = false;
    /**
     * Set when the host stops this user's mic.
     */
    boolean isPaused = false;
    /**
     * Registered in onCreate through registerReceivers and unregistered in onDestroy; both calls
     * must stay paired.
     */
    private BroadcastReceiver actionReceiver = new LiveRoomBroadcastReceiver(this);
    /**
     * Guards enterChatRoom against a second entry; event 120000 clears it, and sendReplySuccess
     * refuses to send while it is false.
     */
    boolean isEnteredRoom = false;
    FinishTimingBean finishTimingBean;

    // 布局调整
    private int orientationMode = 1;
    /**
     * True when the intent carried "isFloat"; then the views and RTC surfaces already owned by the
     * float window are reattached instead of being recreated.
     */
    private boolean isFloatWindow = false;
    private PermissionRequester permissionRequester;

    /**
     * Mirrors role, channel, token and float flag; parseIntent rewrites these each time, and
     * switchToAudience updates the role.
     */
    RoomVisitorBean visitorBean = new RoomVisitorBean();
    private long enterTime = 0;

    private RtcAuthInfo rtcAuthInfo;

    /**
     * Both listeners hold this activity; rtcPartyListener is installed on AliRtcManager in
     * initRtc.
     */
    GlBitmapReader.ReadBitmapListener rtcEventListener = new SnapshotListener(this);
    private AliRtcManager.PartyListener rtcPartyListener = new RtcEventListener(this);

    /**
     * Must run after createClickListener, because every button registered here uses clickListener,
     * and after parseIntent, because roomName and userRole are read here.
     */
    private void initView() {
        lineView = findViewById(R.id.tv_line_view);
        upDownMicLayout = findViewById(R.id.ll_up_down_mic);
        reportIcon = findViewById(R.id.iv_live_room_report);
        shareIcon = findViewById(R.id.iv_live_room_share);
        rootLayout = findViewById(R.id.live_room_cl_root);
        msgTriggerView = findViewById(R.id.tv_msg_trigger);
        msgTriggerView.setOnClickListener(clickListener);
        exitIcon = findViewById(R.id.iv_live_room_exit);
        invitedIcon = findViewById(R.id.iv_live_room_invited);
        musicIcon = findViewById(R.id.iv_live_room_music);
        msgTriggerText = findViewById(R.id.tv_msg_trigger);
        exitIcon.setOnClickListener(clickListener);
        invitedIcon.setOnClickListener(clickListener);
        musicIcon.setOnClickListener(clickListener);
        msgTriggerText.setOnClickListener(clickListener);
        learnTimeText = findViewById(R.id.tv_had_learn_time);
        descTextView = findViewById(R.id.tv_live_room_desc);
        if (!TextUtils.isEmpty(roomName)) {
            setLiveRoomTitle(roomName);
        }
        switchIcon = findViewById(R.id.iv_switch);
        hornIcon = findViewById(R.id.iv_horn);
        // The Boolean tag holds the horn state (true means voice open); AllUserMic flips it and
        // picks the icon from it, and talkIcon works the same way for the local mic.
        hornIcon.setTag(true);
        talkIcon = findViewById(R.id.iv_talk);
        talkIcon.setTag(true);
        closeIcon = findViewById(R.id.iv_close);
        qaHorizontalLayout = findViewById(R.id.rl_qa_horizontal);
        qaVerticalLayout = findViewById(R.id.rl_qa_vertical);
        learnDotView = findViewById(R.id.v_had_learn_dot);
        qaDotView = findViewById(R.id.v_had_qa_dot);
        qaDotVerticalView = findViewById(R.id.v_had_qa_dot_vertical);
        AnimationUtils2.dotAnimation(qaDotView);
        AnimationUtils2.dotAnimation(qaDotVerticalView);

        applyLiveLayout = findViewById(R.id.rl_send_apply_live_view);
        applyLiveText = findViewById(R.id.tv_send_apply_live);
        applyLiveText.setOnClickListener(clickListener);


        talkIcon.setOnClickListener(clickListener);
        switchIcon.setOnClickListener(clickListener);
        hornIcon.setOnClickListener(clickListener);

        reportIcon.setOnClickListener(clickListener);
        shareIcon.setOnClickListener(clickListener);
        closeIcon.setOnClickListener(clickListener);
        qaHorizontalLayout.setOnClickListener(clickListener);
        qaVerticalLayout.setOnClickListener(clickListener);

        // Learn dot fades from transparent to opaque over 1000 ms, restarting forever with a
        // linear curve.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(learnDotView, "alpha", 0f, 1f).setDuration(1000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        // Coming back from the float window, the shared views are still attached to the float
        // window's parent; a View can only have one parent, so they are detached here before
        // rootLayout.addView below.
        if(isFloatWindow){
            if (null != BaseApplication.messageListView
                    && BaseApplication.messageListView.getParent() != null) {
                ((ViewGroup)BaseApplication.messageListView.getParent()).removeView(BaseApplication.messageListView);
            }
            if (null != BaseApplication.scroll_bottom_vertical
                    && BaseApplication.scroll_bottom_vertical.getParent() != null) {
                ((ViewGroup)BaseApplication.scroll_bottom_vertical.getParent()).removeView(BaseApplication.scroll_bottom_vertical);
            }
        }else{

            // A shared list view that is already attached somewhere is detached and reused;
            // otherwise a new RecyclerView is created between the timing view and the bottom bar,
            // with id messageListView so the scroll button can align to it.
            if (null != BaseApplication.messageListView
                    && BaseApplication.messageListView.getParent() != null) {
                ((ViewGroup) BaseApplication.messageListView.getParent()).removeView(BaseApplication.messageListView);
            } else {
                BaseApplication.messageListView = new RecyclerView(this);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_live_room_bottom_layout);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_live_room_timing);
                layoutParams.topMargin = ScreenUtils.dip2px(this, 10);
                BaseApplication.messageListView = new RecyclerView(this);
                BaseApplication.messageListView.setId(R.id.messageListView);
                BaseApplication.messageListView.setLayoutParams(layoutParams);

            }

            // The scroll-to-bottom button is 32 dp square, hidden at first, and aligned to both
            // edges of the message list just above the bottom bar.
            if (null != BaseApplication.scroll_bottom_vertical
                    && BaseApplication.scroll_bottom_vertical.getParent() != null) {
                ((ViewGroup)BaseApplication.scroll_bottom_vertical.getParent()).removeView(BaseApplication.scroll_bottom_vertical);
            } else {
                BaseApplication.scroll_bottom_vertical = new ImageView(this);
                BaseApplication.scroll_bottom_vertical.setVisibility(View.GONE);
                BaseApplication.scroll_bottom_vertical.setImageResource(R.drawable.scroll_to_bottom);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dip2px(this, 32), ScreenUtils.dip2px(this, 32));
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_live_room_bottom_layout);
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.messageListView);
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.messageListView);
                BaseApplication.scroll_bottom_vertical.setLayoutParams(layoutParams);
            }
        }

        // Added after the layout's own children, so both draw above them; either is skipped when
        // its shared field is null.
        if(null != BaseApplication.messageListView){
            rootLayout.addView(BaseApplication.messageListView);
        }
        if(null != BaseApplication.scroll_bottom_vertical){
            rootLayout.addView(BaseApplication.scroll_bottom_vertical);
        }
        mcListView = findViewById(R.id.rv_mc_list);
        LinearLayoutManager mcListLayoutManager = new LinearLayoutManager(this);
        mcListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mcListView.setLayoutManager(mcListLayoutManager);
        // The adapter starts with no data and the current role; updateLayoutForOrientation passes
        // the role again whenever it changes.
        mcListAdapter = new LiveRoomMcListAdapter(null, userRole);
        mcListView.setAdapter(mcListAdapter);
        mcListAdapter.setLiveMcItemClick(new LiveMcClickListener(this));
        videoCard = (CardView) findViewById(R.id.cv_live_room);
        videoPanel = (RoomLayout)findViewById(R.id.lrl_live_room_video_pannel);
        statusText = findViewById(R.id.iv_live_room_1_status);
        // Role 3 gets the join label and any other role the invite label; updateMicListVisibility
        // sets the same texts with matching click listeners.
        if(userRole == 3){
            statusText.setText("立即加入");
        }else{
            statusText.setText("邀请加入");
        }
        videoPanel.setRoomLayoutClick(new RoomLayoutClickListener(this),false);
        // The shared bitmap list is created once and then kept across activity instances.
        if (BaseApplication.mBitmaps == null) {
            BaseApplication.mBitmaps = new ArrayList<>();
        }

        timingView = findViewById(R.id.tv_live_room_timing);
        bottomLayout = findViewById(R.id.rl_live_room_bottom_layout);
        topLayout = findViewById(R.id.cl_top);
    }

    /**
     * One method both adds and removes the NIM observers, chosen by the flag; onDestroy and event
     * 120000 pass false.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    /**
     * A kick-out only leaves the chat room through exitChatRoom; the activity itself stays open.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = chatRoomKickOutEvent -> exitChatRoom();

    Observer<ChatRoomStatusChangeData> onlineStatusObserver = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData data) {
            // Status events for other chat rooms are ignored; for this room only CONNECTING and
            // LOGINING change the loading dialog text.
            if (!data.roomId.equals(chatRoomId)) {
                return;
            }

            if (data.status == StatusCode.CONNECTING) {
                DialogMaker.updateLoadingMessage("连接中...");
            } else if (data.status == StatusCode.LOGINING) {
                DialogMaker.updateLoadingMessage("登录中...");
            }
        }
    };

    private long lastSendTime = 0;

    /**
     * Sends typed chat text to the room. It first refuses when the room was not entered, then
     * applies a 3000 ms rate limit. A rejected attempt also resets lastSendTime: sends at 10000
     * ms, tries at 11500 and tries at 13000 are both rejected, because each gap is 1500 ms.
     */
    @Override
    public void sendReplySuccess(String content) {
        if(!isEnteredRoom){
            BaseApplication.app.showToast(getResources().getString(R.string.string_login_again),false);
            return;
        }

        if(System.currentTimeMillis()-lastSendTime<3000){
            BaseApplication.app.showToast(getResources().getString(R.string.string_try_later),false);
            lastSendTime = System.currentTimeMillis();
            return;

        }
        // 初始化消息，后面的参数是消息正文
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(chatRoomId, content);
        // When the local anti-spam check returns true the message is dropped here without a send
        // or a toast.
        if (AntiSpamUtils.localAnti(content,message)) {
            return;
        }

        // The remote extension carries role, avatar and nickname to other clients; onReceiveEvent
        // reads "TUserType" back from tapped messages.
        Map<String, Object> remoteExtension = new HashMap<>();
        remoteExtension.put("TUserType", userRole);
        remoteExtension.put("TUserAvatar", userAvatar);
        remoteExtension.put("TUserName", userNickname);
        message.setRemoteExtension(remoteExtension);

        // 调用sendMessage发送消息，后面的参数是flag，是否为消息添加本地扩展，false表示不添加
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(message, false)
                .setCallback(new SendMessageCallback(this));

        // The popup is cleared and closed before the send result arrives, since the send callback
        // runs asynchronously.
        if (inputDialog != null) {
            inputDialog.clearEt();
            inputDialog.dismiss();
        }

        // 显示自己发送的消息
        MessageListHolder.messageListPanel.onMsgSend(message);
        // Stamped only after a message actually went out, which starts the next 3000 ms window.
        lastSendTime = System.currentTimeMillis();
    }

    /**
     * Toggles voice for every user in the room. The icon and tag flip before the server answers,
     * so they show the request and not a confirmed state.
     */
    public void AllUserMic() {
        if (hornIcon.getTag().equals(true)) {
            hornIcon.setTag(false);
            hornIcon.setImageResource(R.drawable.live_room_voice_close);
            muteAllUsers();
        } else {
            hornIcon.setTag(true);
            hornIcon.setImageResource(R.drawable.live_room_voice_open);
            unmuteAllUsers();
        }
    }

    private void unmuteAllUsers() {
        LiveRoomApi.obtain().unmuteAllUser(roomChannel, new UnmuteAllNoopCallback(this));
    }

    private void muteAllUsers() {
        LiveRoomApi.obtain().muteAllUser(roomChannel, new MuteAllNoopCallback(this));
    }

    /**
     * With a positive timing record id, the timing record is handled first through
     * onTimingRecordSaved; otherwise the room is left at once through leaveRoomForced.
     */
    public void closeRoom() {
        if(BaseApplication.timingRecordID>0){
            onTimingRecordSaved(new FinishTimingFailCallback(this));
        }else{
            leaveRoomForced();
        }
    }

    /**
     * Role 1 reports itself offline (feed type 1) while any other video tile is present, and
     * closes the room when its own tile is the only one. Any other role calls the server's downMc,
     * with a callback that refreshes the room.
     */
    public void downMc() {
        onMicStateChanged(false);
        if (userRole == 1) {
            showLoading();
            if(AliRtcManager.getInstance().getmSurfaceViews().size()>1){
                LiveRoomApi.obtain().offlineFeedback(roomChannel, BaseApplication.app.getUid(), 1, new LiveRoomJoinCallback(this));
            }else{
                closeRoom();
            }

        } else {
            //调用下麦接口
            LiveRoomApi.obtain().downMc(roomChannel, new LiveRoomRefreshCallback(this));
        }
    }

    /**
     * Posts event 80000006 before finishing, so subscribers hear of it while this activity still
     * exists.
     */
    @Override
    public void finish() {
        EventBusHelper.post(new EventMessage<>(80000006));
        super.finish();
    }

    public ChatRoomMessage getChatMessage() {
        return lastChatMessage;
    }

    public String getLearningRoomId() {
        return String.valueOf(learningRoomId);
    }

    /**
     * Counts RTC video tiles as online members; 1 when AliRtcManager has no tile map.
     */
    public int getOnlineMember() {
        if (AliRtcManager.getInstance().getmSurfaceViews() != null) {
            return AliRtcManager.getInstance().getmSurfaceViews().size();
        }
        return 1;
    }

    /**
     * Registers the chat room observers and builds the message panel once. The panel is skipped
     * when MessageListHolder already has one, as after a float window, or when either shared view
     * is missing. The AitManager is created only when both NIM options are on and none exists yet.
     */
    public void init() {
        registerObservers(true);
        registerMessageObserver(true);
        Container container = new Container(this, chatRoomId, SessionTypeEnum.ChatRoom, this);
        if (MessageListHolder.messageListPanel == null && BaseApplication.messageListView != null
                && BaseApplication.scroll_bottom_vertical != null) {
            MessageListHolder.messageListPanel = new ChatRoomMsgListPanel(container, BaseApplication.messageListView, this,
                    BaseApplication.scroll_bottom_vertical, chatRoomId);
        }
        if (NimUIKitImpl.getOptions().aitEnable && NimUIKitImpl.getOptions().aitChatRoomRobot && aitManager == null) {
            aitManager = new AitManager(this, null, true);
        }
    }

    /**
     * Disposes the previous capture timer before starting a new one, so repeated onResume calls
     * never stack timers. Observable.interval first emits after one full period, on RxJava's
     * computation scheduler, not the main thread.
     */
    public void intervalCapture(long seconds) {
        if (captureDisposable != null) {
            captureDisposable.dispose();
            captureDisposable = null;
        }
        captureDisposable = Observable.interval(seconds, TimeUnit.SECONDS).subscribe(new CaptureStartConsumer(this));
    }

    /**
     * Flips the local mic: tag true means currently open, so the first tap mutes the RTC mic and
     * shows the mute toast, and the next tap unmutes it.
     */
    public void locallMic() {
        if (talkIcon.getTag().equals(true)) {
            talkIcon.setTag(false);
            talkIcon.setImageResource(R.drawable.live_room_mic_close);
            AliRtcManager.getInstance().muteMic(true);
            showToast(getString(R.string.mute_mic), false);
        } else {
            talkIcon.setTag(true);
            talkIcon.setImageResource(R.drawable.live_room_mic);
            AliRtcManager.getInstance().muteMic(false);
            showToast(getString(R.string.enable_mic), true);
        }
        refreshMicState();
    }

    private void refreshMicState() {
    }

    final void onMicStateChanged(boolean state) {
    }

    /**
     * File.mkdir creates only the last path segment, so the parent must exist already; its boolean
     * result is not checked, and any exception is only logged.
     */
    public void makeDirectory(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.e("自习室房间详情页", "" + e);
        }
    }

    /**
     * Shares the image file at path to a WeChat chat.
     */
    final void startWeChatShare(String path) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        ShareHelper.shareImage2Weixin(BaseApplication.app, this, path, wxApi, SendMessageToWX.Req.WXSceneSession, "");
    }

    public void setLiveRoomTitle(String title) {
        descTextView.setText(title);
    }

    /**
     * Builds the share payload from the server's share data, with this room's id and name, and
     * opens ForwardingActivity with it as JSON. ContactsHelper is reset first. A
     * JsonParamException from DataObject.put shows the share-failed toast instead of opening the
     * activity.
     */
    public void shareForwardActivity(ShareLiveRoomBean data){
        DataObject doParams = new DataObject(); //创建业务参数Json
        try{
            ContactsHelper.getInstance().destroy();
            doParams.put("roomId", learningRoomId);
            doParams.put("cover", data.getShareData().getLearningRoomCover());
            doParams.put("roomName", roomName);
            doParams.put("timeDesc", data.getShareData().getRoomTimeDesc());
            doParams.put("creatorAvater", data.getShareData().getCreatorInfo().getAvatar());
            doParams.put("creatorName", data.getShareData().getCreatorInfo().getNickname());

            startActivity(new Intent(this, ForwardingActivity.class).putExtra("PARAMS_JSON", doParams.toString()));
        } catch (JsonParamException e) {
            e.printStackTrace();
            BaseApplication.app.showToast(getResources().getString(R.string.share_fail),false);
        }
    }

    /**
     * Hands the tapped chat message to EventBus subscribers under EVENT_MIC_FLOAT_CLICK.
     */
    @Override
    public void oporate(ChatRoomMessage message) {
        EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_MIC_FLOAT_CLICK, message));
    }

    @Override
    public void onInputPanelExpand() {
        // Needs the shared message panel to exist; init creates it.
        MessageListHolder.messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {

    }

    @Override
    public boolean isLongClickEnabled() {
        return true;
    }

    @Override
    public void onItemFooterClick(IMMessage message) {

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Only role 3 leaves; isFloat is cleared first so onPause and onDestroy do their full
     * teardown.
     */
    private void leaveIfAudience(){
        if(userRole == 3){
            BaseApplication.isFloat = false;
            leaveRoom();
        }
    }

    /**
     * Role 3 leaves the live room before the answering room opens, while other roles keep their
     * room. questionRoomId is passed as it is, even when it is -1.
     */
    final void openAnswerRoom() {
        if(userRole == 3){
            leaveIfAudience();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("questionRoomId", questionRoomId);
        RouterUtils.open(this, "ACTIVITY_ANSWERING_ROOM", params);
    }

    /**
     * Acts only with exactly two tiles, each a ViewGroup with its SurfaceView as first child. The
     * tile at index 1 is put on top in z-order with a transparent surface so it shows over the
     * tile at index 0. Each tile is removed and re-added at the same index, because z-order
     * settings take effect when a surface is attached again.
     */
    final void resetVideoViewOrder() {
        if (videoPanel != null && videoPanel.getChildCount() == 2) {
            for (int i = 0; i < 2; i++) {
                View view = videoPanel.getChildAt(i);
                ViewGroup child = (ViewGroup) view;
                View innerView = child.getChildAt(0);
                if (null != innerView && innerView instanceof SurfaceView) {
                    Log.e("resetLiveRoomLayout", "resetLiveRoomLayout:" + i);
                    ((SurfaceView) innerView).setZOrderOnTop(i == 1);
                    ((SurfaceView) innerView).setZOrderMediaOverlay(i == 1);
                    ((SurfaceView) innerView).getHolder().setFormat(PixelFormat.TRANSPARENT);
                }
                videoPanel.removeView(view);
                videoPanel.addView(view, i);
            }
        }
    }

    final void dismissEnterDialog() {
        enterRoomFuture = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Reports a successful stream for uid; StreamCheckCallback handles the answer.
     */
    final void onlineSucFeedback(int uid) {
        LiveRoomApi.obtain().onlineSucFeedback(uid, roomChannel, new StreamCheckCallback(this));
    }

    /**
     * Despite the shared name, this overload sends offlineFeedback with the given feed type;
     * downMc sends the same call with type 1.
     */
    final void onlineSucFeedback(int uid, int feedType) {
        LiveRoomApi.obtain().offlineFeedback(roomChannel, uid, feedType, new LiveRoomErrorCallback(this));
    }

    // 注册/注销聊天室消息观察者
    private void registerMessageObserver(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, register);
    }

    // 注册消息观察者
    Observer<List<ChatRoomMessage>> messageObserver = new LiveRoomMsgObserver(this);

    /**
     * 网络登录状态观察者
     */
    private Observer<StatusCode> authStatusObserver = new LoginStatusObserver(this);

    /**
     * Logs the user into the room on the server; the callback passed here is a
     * LiveRoomNoopCallback.
     */
    final void requestLoginLiveRoom() {
        LiveRoomApi.obtain().loginLiveRoom(roomChannel, new LiveRoomNoopCallback(this));
    }

    RequestCallback<EnterChatRoomResultData> enterRoomCallback = new EnterChatRoomCallback(this);

    /**
     * Wrapped in runOnUiThread so callers on SDK or network threads can use it; the tip popup is
     * closed before the forced leave.
     */
    final void onRoomClosed() {
        runOnUiThread(() -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            leaveRoomForced();
        });
    }

    /**
     * Adds study time in AppSettings, only when a VideoDKInfo exists. The first save (duration or
     * end time still 0) stores now minus the start time; later saves add the gap since the last
     * stored end time. Example: start 1000, save at 61000 gives 60000, save at 91000 gives 90000.
     * initRtc resets the duration to 0.
     */
    final void saveDkDuration() {
        long endTime = System.currentTimeMillis();
        if (null != BaseApplication.mVideoDKInfo) {

            if (AppSettings.getInstance().getLiveroom_dk_duration() == 0 || AppSettings.getInstance().getLiveroom_dk_endtime() == 0) {
                AppSettings.getInstance().saveLiveroom_dk_duration(endTime - BaseApplication.mVideoDKInfo.getStartTime());
                AppSettings.getInstance().saveLiveroom_dk_endtime(endTime);
            } else {
                AppSettings.getInstance().saveLiveroom_dk_duration(AppSettings.getInstance().getLiveroom_dk_duration() + endTime - AppSettings.getInstance().getLiveroom_dk_endtime());
                AppSettings.getInstance().saveLiveroom_dk_endtime(endTime);
            }
        }
    }

    /**
     * Only role 3 sees the apply button. Enabled means selected, clickable, the enter text and the
     * offline icon; disabled removes the icon and shows the full text. setBounds is required
     * because setCompoundDrawables, unlike the intrinsic-bounds variant, draws with the drawable's
     * current bounds.
     */
    final void updateApplyButton(boolean enable) {
        if (userRole == 3) {
            if (enable) {
                applyLiveLayout.setSelected(true);
                applyLiveText.setEnabled(true);
                applyLiveText.setText(R.string.str_live_room_enter);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_apply_offline);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                applyLiveText.setCompoundDrawables(drawable, null, null, null);
            } else {
                applyLiveLayout.setSelected(false);
                applyLiveText.setEnabled(false);
                applyLiveText.setText(R.string.str_live_room_enough);
                applyLiveText.setCompoundDrawables(null, null, null, null);
            }

        }
    }

    /**
     * Loads room details; isStart travels into RoomInfoRefreshCallback.
     */
    private void fetchRoomInfo(String roomId,boolean isStart){
        LiveRoomApi.obtain().getRoomInfo(roomId,new RoomInfoRefreshCallback(this, isStart));
    }

    /**
     * Loads the room again and rejoins its chat room and RTC channel, as onCreate does.
     */
    final void onRefreshRoomAliRtc(String roomId, boolean isStart) {
        fetchRoomInfo(roomId, isStart);
        initRtc(isStart);
    }

    private boolean isFromWeb = false;

    /**
     * Order matters. Reset the stored duration, install the RTC listener and set the live client
     * role for roles other than 1 and 2. Reattach existing surfaces from the float window, enter
     * the chat room, join the channel only when not coming from the float window, which is already
     * in the channel. Finally refresh tiles and controls and restart the one-second timer.
     */
    private void initRtc(boolean isStart){

        AppSettings.getInstance().saveLiveroom_dk_duration(0);

        // 视频
        AliRtcManager.getInstance().setOnPartyListener(rtcPartyListener);

        // Only roles other than 1 and 2 become live clients; every role enters the chat room and
        // joins the channel here.
        if(userRole != 1 && userRole != 2){

            AliRtcManager.getInstance().setClientRole(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role.AliRTCSDK_live);

        }

        if(isFloatWindow){
            addSurfaceViews();
        }

        // A negative uid is kept under the guest keys together with its dynamic key.
        if(BaseApplication.app.getUid()<0){
            SpUtils.saveInt("SP_USER_GUEST", "SP_USER_GUEST_ID", BaseApplication.app.getUid());
            SpUtils.saveString("SP_USER_GUEST", "SP_USER_GUEST_KEY", BaseApplication.app.getDynamicKey());
        }

        enterChatRoom();

        if(!isFloatWindow){
            AliRtcManager.getInstance().setRoleType(userRole).setChannelInfo(accessToken,channelId).joinChannel(rtcAuthInfo);
        }

        updateMicListVisibility();
        resetVideoViewOrder();
        startTimer();
    }

    /**
     * Moves every RTC tile into videoPanel, detaching it from any earlier parent first. This
     * user's own tile goes to index 0 and the others are appended, which resetVideoViewOrder then
     * relies on to stack index 1 on top.
     */
    final void addSurfaceViews(){
        SparseArray<RelativeLayout> surfaceViews = AliRtcManager.getInstance().getmSurfaceViews();
        for (int i = 0; i < surfaceViews.size(); i++) {

            int key = surfaceViews.keyAt(i);

            if (surfaceViews.get(key).getParent() != null) {
                ((ViewGroup) surfaceViews.get(key).getParent()).removeView(surfaceViews.get(key));
            }
            if (key == BaseApplication.app.getUid()) {
                videoPanel.addView(surfaceViews.get(key), 0);
            } else {
                videoPanel.addView(surfaceViews.get(key));
            }
        }


    }

    /**
     * With exactly one RTC tile and one child in the panel, shows the join or invite button by
     * role: role 3 joins, others open the invite popup. With more than one tile the button is
     * hidden. A null tile map, or one tile but another child count, leaves it as it was.
     */
    final void updateMicListVisibility(){
        if (AliRtcManager.getInstance().getmSurfaceViews() != null) {
            if (AliRtcManager.getInstance().getmSurfaceViews().size() == 1) {

                if(videoPanel.getChildCount()==1){
                    upDownMicLayout.setVisibility(View.VISIBLE);
                    if(userRole == 3){
                        statusText.setText("立即加入");
                        upDownMicLayout.setOnClickListener(new JoinNowClickListener(this));
                    }else{
                        statusText.setText("邀请加入");
                        upDownMicLayout.setOnClickListener(new InvitePopupClickListener(this));
                    }

                }

            } else if (AliRtcManager.getInstance().getmSurfaceViews().size() > 1) {
                upDownMicLayout.setVisibility(View.GONE);
            }
        }
    }

    private void clearRoomState() {}

    /**
     * Steps down from publishing. Stops the preview, removes this user's tile and RTC user entry,
     * stops the capture, heartbeat and Q&A timers, and adds the time since the last save to the
     * stored duration. Then it stops publishing, sets role 3 in RTC, the field, visitorBean and
     * clientType, and rebuilds tiles and controls. BaseApplication.mVideoDKInfo must be non-null
     * here, since its start time is read directly. The one-second duration timer keeps running.
     */
    final void switchToAudience(){

        AliRtcManager.getInstance().stopPreview();
        videoPanel.removeView(AliRtcManager.getInstance().getSurfaceView(BaseApplication.app.getUid()));
        AliRtcManager.getInstance().removeSurfaceView(BaseApplication.app.getUid());
        AliRtcManager.getInstance().getmUserInfo().remove(Integer.valueOf(BaseApplication.app.getUid()));
        disposeTimers();
        // 保存duration
        long endTime = System.currentTimeMillis();
        if (AppSettings.getInstance().getLiveroom_dk_duration() == 0 || AppSettings.getInstance().getLiveroom_dk_endtime() == 0) {
            AppSettings.getInstance().saveLiveroom_dk_duration(endTime - BaseApplication.mVideoDKInfo.getStartTime());
            AppSettings.getInstance().saveLiveroom_dk_endtime(endTime);
        } else {
            AppSettings.getInstance().saveLiveroom_dk_duration(AppSettings.getInstance().getLiveroom_dk_duration() + endTime - AppSettings.getInstance().getLiveroom_dk_endtime());
            AppSettings.getInstance().saveLiveroom_dk_endtime(endTime);
        }
        AliRtcManager.getInstance().stopPublish();
        AliRtcManager.getInstance().setRoleType(3);

        userRole = 3;
        visitorBean.setClientRole(userRole);
        BaseApplication.clientType = userRole;
        addSurfaceViews();

        updateMicListVisibility();
        resetVideoViewOrder();

        updateControlVisibility();

        Log.e("changeUserToAudience", "changeUserToAudience");
    }

    /**
     * Leaves timerDisposable alone; onDestroy disposes it separately, so switchToAudience keeps
     * the duration counter running.
     */
    final void disposeTimers() {
        if (captureDisposable != null)
            captureDisposable.dispose();
        if (heartbeatDisposable != null)
            heartbeatDisposable.dispose();
        if (qaDisposable != null) {
            qaDisposable.dispose();
        }
    }

    /**
     * The previous ticker is disposed first, so a second initRtc (for example from
     * onRefreshRoomAliRtc) still leaves one ticker. Ticks arrive on the main thread because of
     * observeOn.
     */
    private void startTimer() {

        if (null != timerDisposable) {
            timerDisposable.dispose();
        }

        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DurationTimerConsumer(this));
    }

    private void createClickListener(){
        clickListener = new LiveRoomClickListener(this);
    }

    /**
     * Receivers are registered before any other setup. The intent is parsed before isFloatWindow
     * and userRole are read. The click listener is created before initView. Views exist before
     * updateControlVisibility, fetchRoomInfo and initRtc use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerReceivers();

        BaseApplication.inLiveRoomPage = true;

        // The keyboard stays hidden on entry, and when it does open, the window pans instead of
        // resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_room);
        permissionRequester = new PermissionRequester(this);

        //屏幕保持点亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Arriving here always counts as the full-screen room, even when coming back from the
        // float window.
        BaseApplication.isFloat = false;
        uiHelper = new LiveRoomModelImpl(this);
        eventHandler = new LiveRoomPresenter(this, uiHelper); //事件处理类
        parseIntent(getIntent());

        // A fresh entry drops the shared chat panel and views so initView builds new ones for this
        // activity, and resets AliRtcManager.
        if(!isFloatWindow){
            MessageListHolder.messageListPanel = null;
            BaseApplication.scroll_bottom_vertical = null;
            BaseApplication.messageListView = null;
            AliRtcManager.getInstance().clearData();
            AliRtcManager.getInstance().init(true);
            // The study record of this stay starts with it; the float window keeps it.
            BaseApplication.mVideoDKInfo = new VideoDKInfo(null, BaseApplication.app.getUid(), createTime, 0, null, null, 0);

        }else{
            // Coming back from the float window closes that window; its views are reattached in
            // initView and addSurfaceViews.
            LiveFloatWindow.getInstance().closeFloatView(false);
        }
        // Nickname and avatar for outgoing chat extensions come from the local user table; without
        // a row both stay null.
        User user = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
        if(null != user){
            userNickname = user.getNickname();
            userAvatar = user.getAvatar();
        }

        // 绑定组件
        createClickListener();
        initView();
        updateControlVisibility();

        fetchRoomInfo(roomChannel,true);
        initRtc(true);

        // 暂停音乐
        sendBroadcast(new Intent("lightBROADCAST_MUSIC_PAUSE"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        eventHandler.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back is swallowed while the tip popup shows. Role 3 leaves at once, roles 1 and 2 must
     * confirm, and any other role stays. isFloat is cleared first so the teardown in onPause and
     * onDestroy runs.
     */
    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        if (userRole == 3) {
            BaseApplication.isFloat = false;
            leaveRoom();
        } else {
            BaseApplication.isFloat = false;
            if (userRole == 2 || userRole == 1) {
                new ConfirmPopupWindow.Builder(this).setContent("确定离开自习室?")
                        .setCancelText("取消").setConfirmText("确认").setConfirmListener(() -> {
                    leaveRoom();
                    return null;
                }).build().showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * True only when a message panel exists and consumed the back press.
     */
    public boolean onBackPressedRoom() {
        ChatRoomMsgListPanel messageListPanel = MessageListHolder.messageListPanel;
        return messageListPanel != null && messageListPanel.onBackPressed();
    }

    /**
     * parseIntent fills only empty or unset fields, so a new intent cannot switch this instance to
     * another room; the presenter still sees every intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        eventHandler.onNewIntent(intent);
    }

    /**
     * Capture restarts on every resume, because onPause paths and disposeTimers may have stopped
     * it; roles 1 and 2 restart their camera preview.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orientationLocked = false;
        if (MessageListHolder.messageListPanel != null) {
            MessageListHolder.messageListPanel.onResume();
            MessageListHolder.messageListPanel.scrollToBottom();
        }
        intervalCapture(intervalSeconds);

        if(userRole == 1||userRole == 2){
            AliRtcManager.getInstance().startPreview();
        }

    }

    /**
     * While a float window shows the room, study time is not saved and the preview keeps running.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(getTag(), "onPause: " + getResources().getDisplayMetrics().density);

        if (MessageListHolder.messageListPanel != null) {
            MessageListHolder.messageListPanel.onPause();
        }

        if(!BaseApplication.isFloat){
            saveDkDuration();
            AliRtcManager.getInstance().stopPreview();
        }
    }

    /**
     * Forces portrait on stop only when orientationLocked was set after the last onResume.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onStop() {
        super.onStop();

        if (orientationLocked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * When not floating, the RTC channel, chat panel and RTC manager are torn down. Roles 1 and 2
     * save study time before destroy. When floating, all of these are left for the float window,
     * while observers, receivers, timers and the popup are always released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        BaseApplication.inLiveRoomPage = false;

        unregisterReceiver(actionReceiver);

        registerObservers(false);

        registerMessageObserver(false);

        // Removes the auth observer that enterChatRoom adds while NIM is logged out.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(authStatusObserver, false);

        if(!BaseApplication.isFloat){
            AliRtcManager.getInstance().leaveChannel();
            if (MessageListHolder.messageListPanel != null) {
                MessageListHolder.messageListPanel.onDestroy();
            }
            MessageListHolder.messageListPanel = null;
            if(userRole == 1||userRole == 2){
                saveDkDuration();
            }
            AliRtcManager.getInstance().destory();
        }

        if (MessageListHolder.messageListPanel != null && !BaseApplication.isFloat) {
            MessageListHolder.messageListPanel.onDestroy();
        }
        if (aitManager != null) {
            aitManager.reset();
        }
        // disposeTimers does not stop the duration ticker, hence the separate dispose below.
        disposeTimers();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    // 退出聊天室
    final void exitChatRoom() {
        // 退出聊天室
        NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomId);
        // 清理缓存&注销监听&清理输入历史
        NimUIKit.exitedChatRoom(chatRoomId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs FullscreenRunnable 200 ms after each focus change, on both gain and loss of focus.
        findViewById(R.id.live_room_cl_root).postDelayed(new FullscreenRunnable(this), 200);
    }

    @Override
    public String getTag() {
        return "自习室房间详情页";
    }

    /**
     * Listens for the apply succeeded and failed broadcasts, for network connectivity changes and
     * for WeChat share success; all of them go to actionReceiver.
     */
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("lightBROADCAST_HANDLESHIP_APPLY_SUCCEED");
        intentFilter.addAction("lightBROADCAST_HANDLESHIP_FAIL");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络变化
        intentFilter.addAction("lightBROADCAST_WX_SHARE_SUCCESS");//微信分享完成

        registerReceiver(actionReceiver, intentFilter);
    }

    /**
     * Each field is read only while still empty or at its sentinel (-1, 0, false, 3), so later
     * intents cannot override values already set. Example: a second intent carrying another
     * "room_channel" leaves roomChannel unchanged. rtcAuthInfo is the exception and is replaced
     * whenever the extra is present. orientationMode and visitorBean are recomputed on every call.
     */
    private void parseIntent(Intent intent) {
        String rtcInfo = intent.getStringExtra("rtcAuthInfo");
        if(!TextUtils.isEmpty(rtcInfo)){
            rtcAuthInfo = JsonUtils2.parseJsonWithGson(rtcInfo,RtcAuthInfo.class);
        }

        if(!isFromWeb){
            isFromWeb = intent.getBooleanExtra("isFromWeb",false);
        }

        if(userRole == 3){
            userRole = intent.getIntExtra("room_user_type", 3);
        }

        if (questionRoomId == -1) {
            questionRoomId = intent.getIntExtra("live_room_has_qa", -1);
        }
        if (deskNo == -1) {
            deskNo = intent.getIntExtra("LIVE_ROOM_DESK_NO_KEY", -1);
        }
        if (learningRoomId == -1) {
            learningRoomId = intent.getIntExtra("LIVE_ROOM_LEARNING_ROOM_ID_KEY", -1);
        }
        if(spId == -1){
            spId = intent.getIntExtra("LIVE_ROOM_SP_ID" , -1);
        }
        if(!isFollowSp){
            isFollowSp = intent.getBooleanExtra("LIVE_ROOM_IS_FOLLOW_SP" , false);
        }
        BaseApplication.clientType = userRole;
        if(TextUtils.isEmpty(roomChannel)){
            roomChannel = intent.getStringExtra("room_channel");
        }
        if(TextUtils.isEmpty(channelId)){
            channelId = intent.getStringExtra("channelID");
        }
        if(TextUtils.isEmpty(accessToken)){
            accessToken = intent.getStringExtra("accessToken");
        }

        // 0 means no timing record yet; once set, the static id is shared with the rest of the app
        // and is not overwritten here.
        if(BaseApplication.timingRecordID==0){
            BaseApplication.timingRecordID = intent.getLongExtra("TIMING_RECORD_ID", 0L);
        }

        if(!isFloatWindow){
            isFloatWindow = intent.getBooleanExtra("isFloat", false);
        }

        if(userRole == 3){
            orientationMode = 1;
        }else{
            orientationMode = 0;
        }
        if(TextUtils.isEmpty(roomName)){
            roomName = intent.getStringExtra("roomName");
        }
        if(TextUtils.isEmpty(chatRoomId)){
            chatRoomId = intent.getStringExtra("CHAT_ROOM_ID");
        }
        if(TextUtils.isEmpty(roomIndex)){
            roomIndex = intent.getStringExtra("ROOM_INDEX");
        }
        if(createTime == 0){
            // Without the extra, the first parse's current time becomes the start time.
            createTime = intent.getLongExtra("LIVE_ROOM_CREATETIME", System.currentTimeMillis());
        }

        if(audienceList.size()==0){
            // 直播间用户
            String audiencesJsonStr = intent.getStringExtra("audienceList");
            if(!StringUtils.isEmpty(audiencesJsonStr)){
                audienceList = JsonUtils2.parseJsonToList(audiencesJsonStr, RoomUserBean.RoomUseBO.class);
            }
        }

        if(watchNum == 0){
            watchNum = intent.getIntExtra("watchNum", 0);
        }

        visitorBean.setClientRole(userRole);
        BaseApplication.clientType = visitorBean.getClientRole();
        visitorBean.setRoomChannel(roomChannel);
        visitorBean.setChannelID(channelId);
        visitorBean.setAccessToken(accessToken);
        visitorBean.setFloat(isFloatWindow);
    }

    /**
     * Chat text is sent through sendReplySuccess instead; this ModuleProxy hook just reports true.
     */
    @Override
    public boolean sendMessage(IMMessage msg) {
        return true;
    }

    /**
     * 已进入直播间
     */
    boolean isEnteredLiveRoom = false;

    /**
     * Event 120000 drops the chat room and RTC channel, then schedules RefreshRoomRunnable after
     * 1000 ms. Event 130003 (a tapped chat message) and event 130006 (a user id) open a user card.
     * Either is dropped when LoginUtils2.login returns true.
     */
    @Override
    public void onReceiveEvent(EventMessage msg) {
        super.onReceiveEvent(msg);
        if (msg.getCode() == 120000) {
            isEnteredRoom = false;
            registerObservers(false);
            registerMessageObserver(false);
            AliRtcManager.getInstance().leaveChannel();
            clearRoomState();
            RefreshRoomRunnable runnable = new RefreshRoomRunnable(this);
            rootLayout.postDelayed(runnable, 1000);
        } else if (msg.getCode() == 130003) {

            // Acts only when this exact instance is the top activity, so hidden copies of the room
            // ignore the tap.
            if (BaseApplication.app.getTopActivity().hashCode() != this.hashCode()) {
                return;
            }

            ChatRoomMessage message = (ChatRoomMessage) msg.getData();
            if (message == null) {
                return;
            }
            if (LoginUtils2.login(this)) {
                return;
            }
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            int userType = 0;
            if (remoteExtension != null && remoteExtension.containsKey("TUserType")) {
                userType = (int) remoteExtension.get("TUserType");
            }

            // Account ids must be numeric once the prefix is removed: "TIMING_TEST_42" becomes
            // "timing_test_42", then "42", then 42. A non-numeric id makes Integer.parseInt throw
            // NumberFormatException.
            String fromId = message.getFromAccount().toLowerCase().replace("timing_test_", "");
            int userId = Integer.parseInt(fromId);
            eventHandler.showUserCardInfo(userId, true);
            lastChatMessage = message;

        } else if (msg.getCode() == 130006) {
            if (LoginUtils2.login(this)) {
                return;
            }
            // The event data must be a boxed Integer; the cast unboxes it.
            int userId = (int) msg.getData();
            eventHandler.showUserCardInfo(userId, false);
        }
    }

    /**
     * Leaves the chat room before finishing, so the SDK stops delivering this room's messages.
     */
    final void cleanupAfterLeave() {
        exitChatRoom();
        finish();
    }

    final void showTimingResult(FinishTimingBean bean, String title, boolean isNew, boolean replyFlag) {
    }

    private void onTimingRecordSaved(FinishTimingListener finishTimingListener) {
    }

    final void onTimingFinished(FinishTimingBean bean) {
    }

    /**
     * With a timing record the exit runs through FinishTimingCallback; without one it closes at
     * once through onRoomClosed.
     */
    final void finishTimingOrLeave() {
        if (BaseApplication.timingRecordID > 0) {
            onTimingRecordSaved(new FinishTimingCallback(this));
        } else {
            onRoomClosed();
        }
    }

    /**
     * Used by back, confirm and audience exits; with a positive timing record id the exit first
     * goes through onTimingRecordSaved.
     */
    public void leaveRoom() {

        if (BaseApplication.timingRecordID > 0) {
            onTimingRecordSaved(new LeaveRoomFinishTimingCallback(this));
        }  else {
            leaveRoomAndFinish();
        }
    }

    /**
     * Same server call as leaveRoomForced; the two differ only in the callback handed to it.
     */
    final void leaveRoomAndFinish() {
        LiveRoomApi.obtain().leaveRoom(roomChannel, new LiveRoomSuccessCallback(this));
    }

    final void leaveRoomForced() {
        LiveRoomApi.obtain().leaveRoom(roomChannel, new CleanupAfterLeaveCallback(this));
    }

    /**
     * Posts event 80000003 for other screens.
     */
    final void postFinishEvent() {
        EventBusHelper.post(new EventMessage<>(80000003));
    }

    /**
     * Returns at once when already entered. While NIM is logged out, it observes auth status and
     * starts auto login instead of entering. Otherwise it sends an enterChatRoomEx request (the
     * second argument is the SDK's retry count) and keeps its future so dismissEnterDialog can
     * drop it.
     */
    final void enterChatRoom() {
        if (isEnteredRoom) {
            return;
        }
        if (NIMClient.getStatus() == StatusCode.UNLOGIN) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(authStatusObserver, true);
            LoginUtils.getInStance().autoLoginWithSavedInfo();
            return;
        }
        isEnteredRoom = false;
        EnterChatRoomData data = new EnterChatRoomData(chatRoomId);
        enterRoomFuture = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);
        enterRoomFuture.setCallback(enterRoomCallback);
    }

    public RoomVisitorBean getRoomVisitorBean(){
        return visitorBean;
    }

    /**
     * Asks the server for the current mic list; the answer goes to RoomUserListCallback.
     */
    final void requestMcList(boolean isStart){
        LiveRoomApi.obtain().getRoomMcList(roomChannel,new RoomUserListCallback(LiveRoomActivity.this));
    }

    /**
     * With no network it shows an error toast and skips the request.
     */
    final void pushVisitorRequest(){

        if (!SystemUtils.isNetworkAvailable()){
            showToast(R.string.err_network_not_available, false);
            return;
        }


        LiveRoomApi.obtain().pushVisitor(roomChannel, new NoOpSuccessCallback(this));
    }

    private void onRoomNameChanged(String roomName) {

    }

    /**
     * Role 1 gets every host control, including the horn and music. Role 2 gets invite, talk,
     * switch and close only. Any other role gets the apply button with report and share. Every
     * branch ends in the orientation layout.
     */
    final void updateControlVisibility(){

        if(userRole == 1){
            invitedIcon.setVisibility(View.VISIBLE);
            musicIcon.setVisibility(View.VISIBLE);
            switchIcon.setVisibility(View.VISIBLE);
            hornIcon.setVisibility(View.VISIBLE);
            talkIcon.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.VISIBLE);
            reportIcon.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
            // 隐藏上麦按钮
            applyLiveLayout.setVisibility(View.GONE);
        }
        else if(userRole == 2){
            invitedIcon.setVisibility(View.VISIBLE);
            talkIcon.setVisibility(View.VISIBLE);
            switchIcon.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.VISIBLE);

            musicIcon.setVisibility(View.GONE);
            hornIcon.setVisibility(View.GONE);
            reportIcon.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
            // 隐藏上麦按钮
            applyLiveLayout.setVisibility(View.GONE);
        }
        else{
            // 按钮切换
            applyLiveLayout.setVisibility(View.VISIBLE);
            reportIcon.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);

            invitedIcon.setVisibility(View.GONE);
            musicIcon.setVisibility(View.GONE);

            switchIcon.setVisibility(View.GONE);
            hornIcon.setVisibility(View.GONE);
            talkIcon.setVisibility(View.GONE);
            closeIcon.setVisibility(View.GONE);
        }

        updateLayoutForOrientation();
    }

    /**
     * Role 3 gets portrait: a 308 dp video card under the top bar with 10 dp side margins, with
     * the timer and mic list below it. Other roles get landscape, with the card on the left at
     * full height and the other views laid out to its right. A rule anchor of 0 removes that rule,
     * which is how each branch undoes the other's anchors.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void updateLayoutForOrientation(){
        if (userRole == 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            RelativeLayout.LayoutParams cardLayoutParams = (RelativeLayout.LayoutParams) videoCard.getLayoutParams();
            cardLayoutParams.addRule(RelativeLayout.BELOW, R.id.cl_top);
            cardLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            cardLayoutParams.height = ScreenUtils.dip2px(this, 308);
            cardLayoutParams.leftMargin = ScreenUtils.dip2px(this, 10);
            cardLayoutParams.rightMargin = ScreenUtils.dip2px(this, 10);

            videoCard.setRadius(ScreenUtils.dip2px(this, 3));

            ViewGroup.LayoutParams videoPanelLayoutParams = videoPanel.getLayoutParams();
            videoPanelLayoutParams.width = cardLayoutParams.width;
            videoPanelLayoutParams.height = cardLayoutParams.height;

            RelativeLayout.LayoutParams timingLayoutParams = (RelativeLayout.LayoutParams) timingView.getLayoutParams();
            timingLayoutParams.addRule(RelativeLayout.BELOW, R.id.cv_live_room);
            timingLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);

            RelativeLayout.LayoutParams mcListLayoutParams = (RelativeLayout.LayoutParams) mcListView.getLayoutParams();
            mcListLayoutParams.addRule(RelativeLayout.BELOW, R.id.cv_live_room);

            RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
            bottomLayoutParams.addRule(RelativeLayout.RIGHT_OF,0);
            bottomLayoutParams.height = ScreenUtils.dip2px(this, 58);

            if (null != BaseApplication.messageListView) {
                ((RelativeLayout.LayoutParams) BaseApplication.messageListView.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF,0);
            }

            RelativeLayout.LayoutParams topLayoutLayoutParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
            topLayoutLayoutParams.height = ScreenUtils.dip2px(this, 50);
            topLayoutLayoutParams.addRule(RelativeLayout.RIGHT_OF,0);

            timingLayoutParams.width = ScreenUtils.dip2px(this, 65);
            timingLayoutParams.height = ScreenUtils.dip2px(this, 50);
            timingLayoutParams.setMargins(ScreenUtils.dip2px(this, 10),ScreenUtils.dip2px(this, 6),0,0);

            timingView.setBackgroundResource(R.drawable.chat_room_timing_background);

            mcListLayoutParams.width = ScreenUtils.getWidth(this);
            mcListLayoutParams.height = ScreenUtils.dip2px(this, 50);
            mcListLayoutParams.rightMargin = ScreenUtils.dip2px(this, 10);

            mcListLayoutParams.topMargin = ScreenUtils.dip2px(this, 6);
            mcListView.setBackgroundResource(R.drawable.chat_room_member_background);

            topLayout.setBackground(null);
            exitIcon.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);

            updateIconLayout(1);

            qaHorizontalLayout.setVisibility(View.GONE);

            if (questionRoomId != -1) {
                qaVerticalLayout.setVisibility(View.VISIBLE);
            } else {
                qaVerticalLayout.setVisibility(View.GONE);
            }

        }else{

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            RelativeLayout.LayoutParams timingLayoutParams = (RelativeLayout.LayoutParams) timingView.getLayoutParams();
            timingLayoutParams.width = ScreenUtils.dip2px(this, 63);
            timingLayoutParams.height = ScreenUtils.dip2px(this, 40);
            timingLayoutParams.topMargin = 0;
            timingLayoutParams.rightMargin = 0;
            timingLayoutParams.leftMargin = 0;
            timingLayoutParams.bottomMargin = 0;

            timingView.setBackgroundResource(R.drawable.chat_room_mc_background);

            RelativeLayout.LayoutParams mcListLayoutParams = (RelativeLayout.LayoutParams) mcListView.getLayoutParams();
            mcListLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            mcListLayoutParams.height = ScreenUtils.dip2px(this, 40);
            mcListLayoutParams.rightMargin = 0;
            mcListLayoutParams.topMargin = 0;

            mcListView.setBackgroundResource(R.drawable.chat_room_mc_background);
            topLayout.setBackgroundResource(R.drawable.chat_room_mc_background);
            exitIcon.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams cardLayoutParams = (RelativeLayout.LayoutParams) videoCard.getLayoutParams();
            cardLayoutParams.addRule(RelativeLayout.BELOW, 0);
            cardLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            // Card width is 11/20 of the longer screen side in pixels, for example a 1920×1080
            // screen gives 1920*11/20 = 1056; the multiplication happens first, so integer
            // division loses less.
            cardLayoutParams.width = Math.max(ScreenUtils.getHeight(this), ScreenUtils.getWidth(this)) * 11/20;
            cardLayoutParams.leftMargin = ScreenUtils.dip2px(this, 0);
            cardLayoutParams.rightMargin = ScreenUtils.dip2px(this, 0);

            videoCard.setRadius(0);

            ViewGroup.LayoutParams videoPanelLayoutParams = videoPanel.getLayoutParams();
            videoPanelLayoutParams.width = cardLayoutParams.width;
            videoPanelLayoutParams.height = cardLayoutParams.height;

            timingLayoutParams.addRule(RelativeLayout.BELOW, R.id.cl_top);
            timingLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.cv_live_room);

            mcListLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_live_room_timing);
            mcListLayoutParams.addRule(RelativeLayout.BELOW, R.id.cl_top);

            RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
            bottomLayoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.cv_live_room);
            bottomLayoutParams.height = ScreenUtils.dip2px(this, 50);

            mcListLayoutParams.addRule(RelativeLayout.BELOW, R.id.cl_top);

            if (null != BaseApplication.messageListView) {
                ((RelativeLayout.LayoutParams) BaseApplication.messageListView.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF,R.id.cv_live_room);
            }

            RelativeLayout.LayoutParams topLayoutLayoutParams = (RelativeLayout.LayoutParams) topLayout.getLayoutParams();
            topLayoutLayoutParams.height = ScreenUtils.dip2px(this, 45);
            topLayoutLayoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.cv_live_room);

            exitIcon.setVisibility(View.GONE);

            updateIconLayout(0);

            qaVerticalLayout.setVisibility(View.GONE);

            if (questionRoomId != -1) {
                qaHorizontalLayout.setVisibility(View.VISIBLE);
            } else {
                qaHorizontalLayout.setVisibility(View.GONE);
            }

        }

        // The adapter is null only before initView has run.
        if(null != mcListAdapter){
            mcListAdapter.setClientRole(userRole);
        }
    }

    /**
     * Mode 1 (portrait) uses 30 dp icons with 15 dp gaps and a 32 dp message margin; any other
     * mode uses 25, 13 and 10 dp. msgTriggerView must sit inside a LinearLayout for the cast.
     */
    private void updateIconLayout(int mode){

        float iconWidth;
        float iconMargin;
        float msgMargin;

        if(mode == 1){
            iconWidth = ScreenUtils.dip2px(this, 30);
            iconMargin = ScreenUtils.dip2px(this, 15);
            msgMargin = ScreenUtils.dip2px(this, 32);
        }else{
            iconWidth = ScreenUtils.dip2px(this, 25);
            iconMargin = ScreenUtils.dip2px(this, 13);
            msgMargin = ScreenUtils.dip2px(this, 10);
        }

        RelativeLayout.LayoutParams invitedLayoutParams = (RelativeLayout.LayoutParams) invitedIcon.getLayoutParams();
        invitedLayoutParams.rightMargin = (int) iconMargin;
        invitedLayoutParams.width =(int) iconWidth;

        RelativeLayout.LayoutParams musicLayoutParams = (RelativeLayout.LayoutParams) musicIcon.getLayoutParams();
        musicLayoutParams.rightMargin = (int) iconMargin;
        musicLayoutParams.width =(int) iconWidth;

        RelativeLayout.LayoutParams reportLayoutParams = (RelativeLayout.LayoutParams) reportIcon.getLayoutParams();
        reportLayoutParams.rightMargin = (int) iconMargin;
        reportLayoutParams.width =(int) iconWidth;

        RelativeLayout.LayoutParams shareLayoutParams = (RelativeLayout.LayoutParams) shareIcon.getLayoutParams();
        shareLayoutParams.rightMargin = (int) iconMargin;
        shareLayoutParams.width =(int) iconWidth;

        LinearLayout.LayoutParams exitLayoutParams = (LinearLayout.LayoutParams) msgTriggerView.getLayoutParams();
        exitLayoutParams.rightMargin = (int) msgMargin;
    }

    /**
     * AutoSize adaptation is cancelled again after each rotation. Landscape hides the status bar
     * and portrait shows it. The mic list is rebound, which needs initView to have created the
     * adapter.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AutoSize.cancelAdapt(this);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 全屏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 非全屏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        mcListAdapter.notifyDataSetChanged();
    }

    /**
     * Copies room state into the LiveFloatWindow singleton before showing it, since the float
     * window keeps the room after this activity goes away.
     */
    public void liveRoomScreen(){
        LiveFloatWindow.getInstance().setMemberInfo(userRole, roomChannel, chatRoomId, userAvatar, questionRoomId, spId,
                learningRoomId, deskNo, roomIndex, createTime, roomName);
        LiveFloatWindow.getInstance().setAudienceList(audienceList);
        LiveFloatWindow.getInstance().setLiveRoomUserCount(watchNum, mcCount);
        LiveFloatWindow.getInstance().showLiveWindowView(this);
    }
}
