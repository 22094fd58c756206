/*
 * Drives a live-session screen: it reads a course id and live type from the launching intent, asks
 * PayLiveModel for the live data, then sets up the JZVD-based player and a NIM chat room whose
 * messages are shown in a ChatRoomMsgListPanel. Server results, chat-room events and clicks come
 * back through small helper objects that are each built with this activity, and they reach back
 * into its package-visible fields and final methods. Fields such as streamType, chatRoomId and
 * liveBean are read here but, apart from liveBean being cleared, are not set by this class's own
 * code. The expected order is loadLiveIndex, then setupPlayer and init once chatRoomId is known,
 * with onNewIntent tearing the chat state down and starting that sequence again. A one-minute
 * timer can post close-down tips into the message list and finish the page when the count runs
 * out.
 */
package com.ixveno.light.live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.chatroom.adapter.ChatRoomMsgAdapter;
import com.netease.nim.uikit.business.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.light.utils.LoginUtils;
import com.netease.nim.uikit.message.attachment.ChatRoomTipAttachment;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryPresenter;
import com.ixveno.light.activity.diary.mvp.DiaryVisitorView;
import com.ixveno.light.activity.diary.mvp.VisitorDiaryPresenter;
import com.ixveno.light.greet.GreetModel;
import com.ixveno.light.live.api.PayLiveModel;
import com.ixveno.light.live.bean.SpLiveBean;
import com.ixveno.light.live.widget.LiveUserListDialog;
import com.ixveno.light.share.activity.ForwardingActivity;
import com.ixveno.light.share.ForwardDataBuilder;
import com.ixveno.light.widget.ReplyPopupWindow;
import com.ixveno.light.widget.WatchAvatarView;
import com.ixveno.light.widget.video.LiveJzvdStd;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.LineDataBO;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.share.ForwardShareInfo;
import com.ixveno.lightlibrary.util.AntiSpamUtils;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.LoadingLayout;
import com.ixveno.lightlibrary.widget.TipPopupWindow;
import com.ixveno.lightlibrary.widget.avatar.StatefulHeadView;
import com.ixveno.lightlibrary.widget.emoji.EmojiConverter;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import widget.ChatInputListener;

/**
 * 直播页
 */
public class SpLiveActivity extends BaseActivity implements
        ReplyPopupWindow.ReplySendListener, ModuleProxy,
        ChatInputListener, DiaryVisitorView {
    /**
     * Static, so every instance shares it, and parseIntent overwrites it from the latest intent;
     * getTag returns whatever value was written last.
     */
    static String TAG = "付费Live直播页";

    /**
     * 付费Live  普通Live
     */
    int liveType = 1;
    /**
     * Stays -1 until assigned elsewhere; the value 1 enables the reply input, the panel's first
     * load, the stream-status check in refreshPlayerStatus and the seek in onResume.
     */
    int streamType = -1;

    /**
     * Its status doubles as a gate: loadLiveIndex sets 4 before the request or 3 when offline,
     * event 90000002 sets 0, and only status 0 lets onResume and startVideoIfReady touch the
     * player.
     */
    LoadingLayout loadingLayout;
    ImageView backLoadingView;
    LiveJzvdStd livePlayer;
    TextView watchNumView;
    /**
     * Hidden in initView and made visible again only by event 90000002 in onReceiveEvent.
     */
    Group spInfoGroup;

    private StatefulHeadView spAvatarView;
    private TextView spNicknameView;
    private RecyclerView messageListView;
    private ImageView scrollToBottomView;
    private Group replyGroup;
    /**
     * Created, attached and started in onCreate and torn down in onDestroy; the DiaryVisitorView
     * callbacks it could call are all empty here.
     */
    private DiaryPresenter diaryPresenter;


    private RelativeLayout.LayoutParams avatarSignLayoutParams;
    private TipPopupWindow tipPopupWindow;
    private WatchAvatarView watchAvatarView;
    TextView editReplyView;
    /**
     * Not created in this class, so onBackPressed and sendReply check it for null before clearing
     * and dismissing it.
     */
    ReplyPopupWindow replyPopup;
    /**
     * 是否显示Tip浮层
     */
    boolean useTipPopup = false;
    /**
     * Read from the intent by parseIntent; nothing else in this class reads it.
     */
    boolean isStartLive= false;
    private ConfirmPopupWindow confirmDialog;

    /**
     * Always replaced together with countdownTimer by startCloseCountdown, because a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    private CountdownTask countdownTask;
    private Timer countdownTimer;

    private ReportDlg reportDlg;
    LiveUserListDialog userListDialog = null;

    /**
     * Holds the pending enterChatRoomEx request; clearEnterState drops the reference and dismisses
     * the progress dialog.
     */
    private AbortableFuture<EnterChatRoomResultData> enterFuture;
    String payLiveCourseId;
    StudyDiaryUserBO spUser;
    String chatRoomId;

    /**
     * Built lazily by init; onNewIntent destroys it and sets it to null so the next init call
     * builds a fresh panel for the new room.
     */
    ChatRoomMsgListPanel msgListPanel;
    protected AitManager aitManager;

    /**
     * Set by onNewIntent so the onResume that follows does not restart the previous video while
     * loadLiveIndex is loading the new one.
     */
    private boolean isNewIntentPending = false;
    /**
     * enterChatRoom resets this to false before the request, so the true value has to be set after
     * entry succeeds, outside this class's own code.
     */
    boolean isInChatRoom = false;
    private boolean chatPanelEnabled = true;
    /**
     * Registered only in enterChatRoom, when the SDK reports UNLOGIN, so that an auto-login can be
     * followed by a second entry attempt.
     */
    private Observer<StatusCode> loginStatusObserver = new SpLiveLoginObserver(this);
    /**
     * The kick-out, online-status and message observers are registered by init and removed in
     * onDestroy; the same instances must be passed both times for removal to match.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new ChatRoomKickOutObserver(this);
    Observer<ChatRoomStatusChangeData> onlineStatusObserver = new ChatRoomStatusObserver(this);
    Observer<List<ChatRoomMessage>> messageObserver = new ChatRoomMessagesObserver(this);


    /**
     * Passed with the streamType == 1 flag to setNeedfirstLoad when the message panel is created.
     */
    long anchorMsgTime;
    /**
     * Cleared by onNewIntent; event 170005 reuses it to rebuild the player without another server
     * request, and both share methods return early while it is null.
     */
    SpLiveBean liveBean;
    /**
     * 倒计时剩余分钟数，归零后本页面关闭
     */
    private int closeCountdownMinutes = 4;

    @Override
    public View getRootView() {
        // Used as the anchor view when showLiveEndTips centres its popups.
        return findViewById(R.id.csl_sp_live_root);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Must run after setContentView; both info groups start invisible so nothing about the speaker
     * shows before the data arrives.
     */
    private void initView() {
        backLoadingView = findViewById(R.id.back_loading);
        loadingLayout = findViewById(R.id.loading_state);
        loadingLayout.setLoadingPage(R.layout.layout_custom_loading);
        loadingLayout.setNoNetworkTextColor(R.color.c_999999);
        loadingLayout.setReloadButtonTextColor(R.color.c_999999);
        loadingLayout.setNoNetworkTextColor2(R.color.c_999999);
        loadingLayout.setReloadButtonBackgroundResource(R.drawable.rectangle_1000dp_stroke_666666_bg_00000000);
        loadingLayout.setNoNetworkImage(R.drawable.custom_no_network);


        livePlayer = findViewById(R.id.live);
        watchNumView = findViewById(R.id.tv_watch_num);
        spAvatarView = findViewById(R.id.iv_sp_avatar);
        replyGroup = findViewById(R.id.group_reply);
        editReplyView = findViewById(R.id.tv_edit_reply);
        messageListView = findViewById(R.id.messageListView);
        scrollToBottomView = findViewById(R.id.chat_scroll_to_bottom);
        spNicknameView = findViewById(R.id.tv_sp_nickname);
        liveEndTipView = findViewById(R.id.tv_live_end_tips);
        spInfoGroup = findViewById(R.id.sp_info_view);
        spInfoGroup.setVisibility(View.INVISIBLE);
        numGroup = findViewById(R.id.group_num);
        // Nothing in this class makes this group visible again.
        numGroup.setVisibility(View.INVISIBLE);


        watchAvatarView = findViewById(R.id.iv_live_watch_avatar);


    }

    Group numGroup;

    /**
     * Missing extras fall back to liveType 1, a null course id and isStartLive false. onNewIntent
     * calls setIntent first, so these reads see the new extras. For example, liveType 0 selects
     * the free-live tag, and any value other than 1 does the same.
     */
    private void parseIntent() {
        if (getIntent() != null) {
            liveType = getIntent().getIntExtra("liveType", 1);
            payLiveCourseId = getIntent().getStringExtra("payLiveCourseID");
            isStartLive = getIntent().getBooleanExtra("isStartLive", false);
            TAG = liveType == 1 ? "付费Live直播页" : "免费Live直播页";
        }
    }

    /**
     * Does nothing while BaseApplication.isIntercomFloating() returns true. isStartLive is not put
     * in the intent, so parseIntent reads it as false.
     */
    public static void openAct(Activity activity, int liveType,
                               String payLiveCourseId) {
        if (BaseApplication.isIntercomFloating()) {
            return;
        }
        Intent intent = new Intent(activity, SpLiveActivity.class);
        intent.putExtra("liveType", liveType);
        intent.putExtra("payLiveCourseID", payLiveCourseId);
        activity.startActivity(intent);
    }

    /**
     * Same guard as the overload above, but it passes isStartLive explicitly.
     */
    public static void openAct(Activity activity, int liveType,
                               String payLiveCourseId, boolean isStartLive) {
        if (BaseApplication.isIntercomFloating()) {
            return;
        }
        Intent intent = new Intent(activity, SpLiveActivity.class);
        intent.putExtra("liveType", liveType);
        intent.putExtra("isStartLive", isStartLive);
        intent.putExtra("payLiveCourseID", payLiveCourseId);
        activity.startActivity(intent);
    }

    /**
     * 带了isStartLive参数
     */
    public static void openAct(Context activity,
                               String payLiveCourseId) {
        if (BaseApplication.isIntercomFloating()) {
            return;
        }
        // liveType is fixed at 0 here, which parseIntent maps to the free-live tag, and
        // isStartLive is always true.
        Intent intent = new Intent(activity, SpLiveActivity.class);
        intent.putExtra("liveType", 0);
        intent.putExtra("isStartLive", true);
        intent.putExtra("payLiveCourseID", payLiveCourseId);
        activity.startActivity(intent);
    }

    /**
     * The flag both registers and removes the two chat-room observers through the same field
     * instances, which is why onDestroy can call it with false.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    /**
     * Needs chatRoomId to be set, because the Container and the panel are both bound to it. The
     * panel is built only if it does not exist yet and both list views were found, so repeated
     * calls keep the first panel. AitManager is created once, and only when both UIKit options are
     * on.
     */
    public void init() {
        registerObservers(true);
        registerMessageObserver(true);
        if (chatPanelEnabled) {
            Container container = new Container(this, chatRoomId, SessionTypeEnum.ChatRoom, this);
            if (msgListPanel == null && messageListView != null && scrollToBottomView != null) {
                msgListPanel = new ChatRoomMsgListPanel(container, messageListView,
                        this, scrollToBottomView, chatRoomId);
                msgListPanel.setNeedfirstLoad(streamType == 1,
                        anchorMsgTime);
            }
        }
        if (NimUIKitImpl.getOptions().aitEnable && NimUIKitImpl.getOptions().aitChatRoomRobot) {
            if (aitManager == null) {
                aitManager = new AitManager(this, null, true);
            }
        }
    }

    /**
     * Reports success without sending anything; real sends go through sendReply.
     */
    @Override
    public boolean sendMessage(IMMessage msg) {
        return true;
    }

    @Override
    public void shouldCollapseInputPanel() {
    }

    @Override
    public boolean isLongClickEnabled() {
        return true;
    }

    @Override
    public void visitorLogin() {

    }

    @Override
    public Activity getAct() {
        return this;
    }


    /**
     * Calls the panel without a null check, so it assumes init has already built msgListPanel.
     */
    @Override
    public void onInputPanelExpand() {
        msgListPanel.scrollToBottom();
    }

    /**
     * parseIntent runs before initView so that TAG and liveType are ready, bindClickListeners
     * needs the views that initView found, and loadLiveIndex comes last so its result finds
     * everything wired up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sp_live);

        setFullScreen(false);
        setStatusBarColor(R.color.black);
        diaryPresenter = new VisitorDiaryPresenter();
        diaryPresenter.attachView(this);
        diaryPresenter.onCreate();

        // Cleared so that the first onResume after creation takes the normal resume path.
        isNewIntentPending = false;

        parseIntent();
        initView();
        bindClickListeners();

        loadLiveIndex();
    }

    /**
     * The report button picks report type 13 when liveType is 1 and 9 otherwise, always with user
     * id 0 and empty content; share, reply, emoji, avatar, reload and viewer-list clicks go to
     * helper listeners holding this activity.
     */
    private void bindClickListeners() {
        JzvdStd jzvdStd = livePlayer;
        jzvdStd.backButton.setOnClickListener(new SpLiveBackClickListener(this));
        backLoadingView.setOnClickListener(new SpLiveCloseClickListener(this));
        livePlayer.findViewById(R.id.iv_share_live).setOnClickListener(new SpLiveMoreClickListener(this));
        livePlayer.findViewById(R.id.iv_report_live).setOnClickListener(v -> {
            if (liveType == 1) {
                report(13, 0, "");
            } else {
                report(9, 0, "");

            }
        });
        findViewById(R.id.tv_edit_reply).setOnClickListener(new SpLivePopupClickListener(this));
        findViewById(R.id.iv_emoji).setOnClickListener(new SpLiveSharePopupClickListener(this));
        spAvatarView.setOnClickListener(new SpLiveUserClickListener(this));

        loadingLayout.setOnReloadListener(new ReloadListener(this));
        watchAvatarView.setOnClickListener(new LiveUserListClickListener(this));
    }

    /**
     * After onNewIntent the flag is only cleared. Otherwise, with the loading status at 0: for
     * streamType 1 with a current JZVD, playback resumes and the ExoPlayer seeks to its default
     * position (for a live stream, the live edge). If there is no current JZVD,
     * resumeVideoIfVisible starts the player. The cast assumes the media interface is
     * ExoMediaEngine.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isNewIntentPending) {
            isNewIntentPending = false;
        } else {
            isNewIntentPending = false;

            if (loadingLayout.getStatus() == 0) {
                if (streamType == 1 && Jzvd.CURRENT_JZVD != null) {
                    Jzvd.goOnPlayOnResume();
                    if (livePlayer.mediaInterface != null
                            && ((cn.jzvd.ExoMediaEngine) livePlayer.mediaInterface).getSimpleExoPlayer() != null) {
                        ((cn.jzvd.ExoMediaEngine) livePlayer.mediaInterface).getSimpleExoPlayer().seekToDefaultPosition();
                    }
                } else {
                    if (Jzvd.CURRENT_JZVD == null) {
                        resumeVideoIfVisible();
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses whichever JZVD player is current, matching goOnPlayOnResume in onResume.
        Jzvd.goOnPlayOnPause();
    }

    /**
     * The old session is dismantled before the reload: the videos are released, the countdown is
     * stopped, the cached bean is dropped and the live-end flag is reset. The chat room is left,
     * and the panel, its adapter data and aitManager are cleared, so init can rebuild them for the
     * new room. The reply input stays hidden until updateReplyGroupVisibility runs again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isNewIntentPending = true;
        Jzvd.releaseAllVideos();
        cancelCountdown();
        liveBean = null;
        livePlayer.setmIsLiveEnd(false);

        if (isInChatRoom) {
            exitChatRoom();
            isInChatRoom = false;
            if (msgListPanel != null) {
                msgListPanel.onDestroy();
                if (messageListView != null
                        && messageListView.getAdapter() != null) {
                    ((ChatRoomMsgAdapter) messageListView.getAdapter()).setNewData(null);
                }
                aitManager = null;
                msgListPanel = null;
            }
        }
        replyGroup.setVisibility(View.GONE);
        parseIntent();
        loadLiveIndex();
    }

    /**
     * Removes the observers and releases the player. When still in the chat room, exitChatRoom
     * also notifies the server through notifyExitLive.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (diaryPresenter != null) {
            diaryPresenter.onDestroy();
            diaryPresenter.detachView();
            diaryPresenter = null;
        }

        registerObservers(false);
        registerMessageObserver(false);
        Jzvd.releaseAllVideos();

        cancelCountdown();
        if (isInChatRoom) {
            exitChatRoom();
        }
    }

    /**
     * Back closes an open reply popup first, then lets JZVD consume it (for example, to leave
     * fullscreen), and only then releases the videos and finishes.
     */
    @Override
    public void onBackPressed() {
        if (replyPopup != null && replyPopup.isShowing()) {
            replyPopup.clearEt();
            replyPopup.dismiss();
            return;
        }
        if (Jzvd.backPress()) {
            return;
        }
        Jzvd.releaseAllVideos();
        super.onBackPressed();
    }

    /**
     * Event 130003 is handled only when this instance is the app's top activity, compared by
     * hashCode, and stops if LoginUtils2.login returns true. Event 170005 reloads when there is no
     * cached bean and otherwise rebuilds the player from it. Event 90000002 reveals the speaker
     * info and sets the loading status to 0, which is what allows refreshPlayerStatus to start the
     * video.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.getCode()) {
            case 130003:
                if (BaseApplication.app.getTopActivity().hashCode() == hashCode()) {
                    ChatRoomMessage msgNew = (ChatRoomMessage) event.getData();
                    if (msgNew == null) {
                        return;
                    }
                    if (LoginUtils2.login(this)) {
                        return;
                    }

                    String content = msgNew.getContent();
                    String account = msgNew.getFromAccount();
                    showUserCardInfo(account, content);
                }
                break;
            case 170005:
                if (liveBean == null) {
                    loadLiveIndex();
                } else {
                    setupPlayer(liveBean.getLive().getState(), liveBean.getLive().getPullStream(), liveBean.getLive().getPlayUrl(), liveBean.getLive().getTitle());
                }

                break;
            case 90000002:
                spInfoGroup.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                backLoadingView.setVisibility(View.GONE);
                loadingLayout.setStatus(0);

                refreshPlayerStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Stops when LoginUtils2.login returns true; the dialog is reused across calls and always
     * linked to the current course id.
     */
    public void report(int reportType, int userId, String content) {
        if (LoginUtils2.login(this)) {
            return;
        }
        if (reportDlg == null) {
            reportDlg = new ReportDlg(this);
        }
        reportDlg.setType(reportType)
                .setRelateID(payLiveCourseId)
                .setReportedUserID(userId).show();
    }

    /**
     * The 1000-character limit applies to the text after the emoji conversion. For example, empty
     * or whitespace-only input becomes length 0 and triggers the empty toast, while 1001
     * characters triggers the max-length toast. If AntiSpamUtils.localAnti returns true, nothing
     * is sent. The false argument marks a first send rather than a resend. The popup closes and
     * the panel shows the message right away, before the send callback reports back.
     */
    @Override
    public void sendReply(ReplyPopupWindow replyPopupWindow, String content) {
        content = StringUtils.replaceRemainEnter(content.trim());
        EmojiConverter converter1 = EmojiConverter.getInstance(BaseApplication.app);
        String appendContent = converter1.parseEmoji(content);
        if (appendContent.length() == 0) {
            BaseApplication.app.showToast(R.string.study_diary_reply_empty, false);
            return;
        } else if (appendContent.length() > 1000) {
            BaseApplication.app.showToast(getResources().getString(R.string.study_diary_reply_max_length, 1000), false);
            return;
        }
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(chatRoomId, appendContent);

        if (AntiSpamUtils.localAnti(appendContent, message)) {
            return;
        }
        NIMClient.getService(ChatRoomService.class)
                .sendMessage(message, false)
                .setCallback(new SpChatMessageSendCallback(this, message));
        if (replyPopup != null) {
            replyPopup.clearEt();
            replyPopup.dismiss();
        }
        if (msgListPanel != null) {
            msgListPanel.setMySend(true);
            msgListPanel.onMsgSend(message);
        }
    }

    /**
     * Needs the network. The loading indicator is shown before the asynchronous account lookup,
     * and UserInfoCallback receives the message content along with this activity.
     */
    public void showUserCardInfo(String account, String content) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }

        showLoading();
        GreetModel.obtain().getUserByAccid(account,
                new UserInfoCallback(this, content));
    }

    /**
     * When the SDK is UNLOGIN, this only starts an auto-login with a login observer attached and
     * returns without entering, so entry depends on that observer trying again. Otherwise it asks
     * enterChatRoomEx to enter the room with a retry count of 1 and hands the future to
     * SpChatRoomCallback.
     */
    final void enterChatRoom() {
        if (isInChatRoom) {
            return;
        }
        /**
         * 如果当前用户正处于未登陆状态，则自动登录
         */
        StatusCode statusCode = NIMClient.getStatus();
        if (statusCode == StatusCode.UNLOGIN) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginStatusObserver, true);
            LoginUtils.getInStance().autoLoginWithSavedInfo();
            return;
        }
        isInChatRoom = false;

        EnterChatRoomData data = new EnterChatRoomData(chatRoomId);
        enterFuture = NIMClient
                .getService(ChatRoomService.class)
                .enterChatRoomEx(data, 1);
        enterFuture.setCallback(new SpChatRoomCallback(this));
    }

    /**
     * Sends the course id and liveType to the server; exitChatRoom is its only caller.
     */
    private void notifyExitLive( ) {
        PayLiveModel.obtain().exitLive(payLiveCourseId, liveType );
    }

    /**
     * When offline, the loading layout switches to status 3 and the back view is shown so the user
     * can still leave. Otherwise the status becomes 4 and SpLiveCallback handles the index result.
     */
    final void loadLiveIndex() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingLayout.setStatus(3);
            backLoadingView.setVisibility(View.VISIBLE);
            return;
        }
        loadingLayout.setStatus(4);
        PayLiveModel.obtain().getLiveIndex(payLiveCourseId,
                liveType,
                new SpLiveCallback(this));
    }

    final void startVideoIfReady() {
        // Both the loading status and the activity's lifecycle are checked, because this can be
        // reached from asynchronous callbacks after the page has finished.
        if (loadingLayout.getStatus() == 0 && livePlayer != null) {
            if (!isFinishing() && !isDestroyed()) {
                // Playing and preparing (1) are left untouched. Any other state starts the video.
                int state = livePlayer.state;
                if (state != Jzvd.STATE_PLAYING
                        && state != 1) {
                    livePlayer.startVideo();
                }
            }
        }
    }

    /**
     * When streamType is 1, liveBean and its live object must be non-null. That case plays only
     * when the stream status is 1 and otherwise shows the speaker-network error. Any other
     * streamType hides the error and tries to play.
     */
    final void refreshPlayerStatus() {
        if (streamType == 1) {
            if (liveBean.getLive().getStreamStatus() == 1) {
                livePlayer.liveErrorLayout.setVisibility(View.GONE);
                startVideoIfReady();
            } else {
                livePlayer.liveErrorLayout.setVisibility(View.VISIBLE);
                livePlayer.liveErrorTitle.setText("主讲人的网络异常，加载失败");
            }
        } else {
            livePlayer.liveErrorLayout.setVisibility(View.GONE);
            startVideoIfReady();
        }

    }

    /**
     * Leaves the room in the SDK and in UIKit and tells the server, but it leaves isInChatRoom
     * unchanged; onNewIntent resets that flag itself.
     */
    final void exitChatRoom() {
        NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomId);
        NimUIKit.exitedChatRoom(chatRoomId);
        notifyExitLive();
    }

    final void clearEnterState() {
        enterFuture = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Checks the network first, then sends the chat room id to livePush with a callback holding
     * this activity.
     */
    final void requestLivePush() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        PayLiveModel.obtain().livePush(
                chatRoomId,
                new SpLiveNoopCallback(this));
    }

    /**
     * Unlike startVideoIfReady, this ignores the loading status and skips only the playing state,
     * so a player that is still preparing is started again.
     */
    private void resumeVideoIfVisible() {
        if (livePlayer == null) {
            return;
        }
        if (livePlayer != null && livePlayer.getVisibility() == View.VISIBLE) {
            if (livePlayer.state != Jzvd.STATE_PLAYING) {
                livePlayer.startVideo();
            }
        }
    }

    /**
     * The reply input is shown only for streamType 1; every other value hides it.
     */
    final void updateReplyGroupVisibility() {
        if (streamType != 1) {
            replyGroup.setVisibility(View.GONE);
        } else {
            replyGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shares as forward type 20. The share name is the speaker's nickname followed by "的Live", so
     * a nickname "X" gives "X的Live". The link slot carries the live id, and the two trailing zeros
     * fill the remaining numeric fields.
     */
    final void shareLiveCourse() {
        if (liveBean == null
                || liveBean.getShareContent() == null
                || liveBean.getLive() == null
                || liveBean.getLive().getSpUser() == null) {
            return;
        }
        SpLiveBean.LiveShareContentBO shareContentBO = liveBean.getShareContent();
        String shareContent = shareContentBO.getDescription();
        String shareUrl = shareContentBO.getLiveId();
        String shareTitle = shareContentBO.getTitle();
        String shareAvatarUrl = shareContentBO.getCover().getUrl();
        String shareName = liveBean.getLive().getSpUser().getNickname() + "的Live";
        int sticker = shareContentBO.getSticker();
        ForwardShareInfo shareInfo =
                ForwardDataBuilder.serviceFormatForwardData(shareName,
                        20, shareUrl,
                        liveBean.getLive().getSpUser().getauthenticationInfo1(),
                        liveBean.getLive().getSpUser().getauthenticationInfo2(),
                        shareContent, shareAvatarUrl,
                        sticker, 1, shareTitle,
                        0L, 0L);

        Intent intent = new Intent(this, ForwardingActivity.class);
        intent.putExtra("forward_data", shareInfo);
        startActivity(intent);
    }

    /**
     * Shares as forward type 21 with the "的付费Live" suffix, and sends the price and state from the
     * share content instead of the sticker and verification fields.
     */
    final void sharePaidLive() {
        if (liveBean == null
                || liveBean.getShareContent() == null
                || liveBean.getLive() == null
                || liveBean.getLive().getSpUser() == null) {
            return;
        }
        SpLiveBean.LiveShareContentBO shareContentBO = liveBean.getShareContent();
        String shareContent = shareContentBO.getDescription();
        String shareUrl = shareContentBO.getLiveId();
        String shareTitle = shareContentBO.getTitle();
        String shareAvatarUrl = shareContentBO.getCover().getUrl();
        String shareName = liveBean.getLive().getSpUser().getNickname() + "的付费Live";
        ForwardShareInfo shareInfo =
                ForwardDataBuilder.serviceFormatForwardData(shareName,
                        21, shareUrl,
                        shareTitle,
                        shareAvatarUrl,
                        shareContent,
                        shareContentBO.getPrice(),
                        shareContentBO.getState());

        Intent intent = new Intent(this, ForwardingActivity.class);
        intent.putExtra("forward_data", shareInfo);
        startActivity(intent);
    }

    TextView liveEndTipView;

    /**
     * useTipPopup is false unless changed, so by default a confirm popup is shown; both variants
     * are centred on the root view.
     */
    final void showLiveEndTips() {
        if (useTipPopup) {
            TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.popupwindow_tip_textview, null);
            view.setText("本次Live已结束\n关注主讲人，获取更多资讯");
            tipPopupWindow = new TipPopupWindow(this,
                    view,
                    null,
                    false);
            tipPopupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        } else {
            ConfirmPopupWindow.ConfirmPopupWindowBuilder confirmBuilder =
                    new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this);
            confirmDialog = confirmBuilder.setTitle("本次Live已结束").setContent("关注主讲人，获取更多资讯")
                    .setConfirmText("关注TA").setCancelText("下次再说")
                    .build();
            confirmDialog.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Any earlier timer is cancelled first so only one countdown runs. The delay of 0 fires the
     * first tick at once, then one every 60000 ms: starting from 4, ticks at minutes 0 to 3 post
     * 4, 3, 2 and 1, and the tick at minute 4 finds 0 and finishes the page.
     */
    final void startCloseCountdown() {
        cancelCountdown();
        countdownTimer = new Timer();
        countdownTask = new CountdownTask();
        countdownTimer.schedule(countdownTask, 0, 60000);
    }

    /**
     * The fields are not set to null, and cancelling an already cancelled Timer or TimerTask has
     * no effect, so repeated calls are harmless.
     */
    private void cancelCountdown() {
        if (countdownTimer != null){
            countdownTimer.cancel();
        }
        if (countdownTask !=null){
            countdownTask.cancel();
        }
    }

    /**
     * The nickname fills both the live-end string resource and the speaker label.
     */
    void showSpInfo(StudyDiaryUserBO bo) {
        liveEndTipView.setText(getString(R.string.live_end, bo.getNickname()));
        spNicknameView.setText(bo.getNickname());
    }

    /**
     * Forwards the clicked message on the event bus under EVENT_MIC_FLOAT_CLICK instead of
     * handling it here.
     */
    @Override
    public void oporate(ChatRoomMessage msg) {
        EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_MIC_FLOAT_CLICK, msg));
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
    }

    /**
     * run executes on the Timer's background thread, so the work is posted through the message
     * list view to run on the main thread.
     */
    private class CountdownTask extends TimerTask {

        @Override
        public void run() {
            messageListView.post(() -> sendCloseCountdownTip());
        }
    }

    private void registerMessageObserver(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, register);
    }

    /**
     * With no panel, this returns before the count changes, so the countdown neither advances nor
     * closes the page. The tip is a local custom message marked as sent successfully and set to
     * skip history, and it is only added to the panel, not sent through ChatRoomService.
     */
    private void sendCloseCountdownTip() {
        if (msgListPanel == null) {
            return;
        }
        if (closeCountdownMinutes <= 0) {
            finish();
            return;
        }
        ChatRoomTipAttachment attachment = new ChatRoomTipAttachment();
        String content = closeCountdownMinutes + "分钟后页面将被系统关闭";
        attachment.setContent(content);

        ChatRoomMessage customMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(chatRoomId, attachment);
        customMessage.setStatus(MsgStatusEnum.success);
        CustomChatRoomMessageConfig customChatRoomMessageConfig = new CustomChatRoomMessageConfig();
        customChatRoomMessageConfig.skipHistory = true;
        customMessage.setChatRoomConfig(customChatRoomMessageConfig);
        customMessage.setContent(content);
        msgListPanel.onMsgSend(customMessage);
        closeCountdownMinutes--;
    }

    @Override
    public void postSuccess(StudyDiaryBO studyDiaryBO) {

    }

    @Override
    public void shareSuccess(long id) {

    }

    @Override
    public void deleteSuccess(long id) {

    }

    @Override
    public void cancelLikeSuccess(long id) {

    }

    @Override
    public void likeSuccess(long id) {

    }

    @Override
    public void replySuccess(long messageId, ReplyBO replyBO) {

    }

    /**
     * Status 1 plays streamUrl without repeat; any other status plays playUrl with repeat on. For
     * example, status 2 with playUrl "a" sets up "a" in repeating mode. When offline, the error
     * layout is shown instead of trying to play.
     */
    final void setupPlayer(int status, String streamUrl, String playUrl, String title) {
        livePlayer.setRepeatsLive(status != 1);
        livePlayer.setLive(true);
        if (status != 1) {
            livePlayer.setUp(playUrl, title);
        } else {
            livePlayer.setUp(streamUrl, title);
        }
        if (!SystemUtils.isNetworkAvailable()) {
            livePlayer.liveErrorLayout.setVisibility(View.VISIBLE);
            livePlayer.liveErrorTitle.setText("live加载失败，请重试");
        } else {
            refreshPlayerStatus();
        }
    }


    /**
     * The avatar box is 41dp and the centre image 31dp. The static ring is 31 by 31 while the
     * spread ring grows from 31 to 41. The 10dp verification sign sits at the bottom-end with a
     * 5dp bottom margin. No status info is shown.
     */
    void bindSpAvatar(StudyDiaryUserBO spUser) {
        avatarSignLayoutParams = new RelativeLayout.LayoutParams((int) ScreenUtils.dp2px(10), (int) ScreenUtils.dp2px(10));
        StatefulHeadView.StatefulHeadBuilder statefulHeadBuilder = StatefulHeadView.StatefulHeadBuilder.init(spUser.getId());
        statefulHeadBuilder.centerImgUrl(spUser.getAvatar())
                .statusInfo(null);
        avatarSignLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        avatarSignLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        statefulHeadBuilder.addVerifySign(true).addDaoyouSign(true)
                .isVerify(spUser.isVerify());

        ConstraintLayout.LayoutParams spAvatarLayoutParams = (ConstraintLayout.LayoutParams) spAvatarView.getLayoutParams();
        spAvatarLayoutParams.width = (int) ScreenUtils.dp2px(41);
        spAvatarLayoutParams.height = (int) ScreenUtils.dp2px(41);
        avatarSignLayoutParams.height = (int) ScreenUtils.dp2px(10);
        avatarSignLayoutParams.width = (int) ScreenUtils.dp2px(10);
        avatarSignLayoutParams.bottomMargin = (int) ScreenUtils.dp2px(5);
        statefulHeadBuilder.centerImgWidth((int) ScreenUtils.dp2px(31))
                .staticLineData(new LineDataBO(ScreenUtils.dp2px(31), ScreenUtils.dp2px(31)))
                .spreadLineData(new LineDataBO(ScreenUtils.dp2px(31), ScreenUtils.dp2px(41)))
                .signLayoutParams(avatarSignLayoutParams)
                .addVerifySign(true)
                .over();
        spAvatarView.setParams(statefulHeadBuilder);
    }

    /**
     * A null or empty list leaves the avatars already shown in place; otherwise each ImageBO's URL
     * is passed along in list order.
     */
    void showWatchAvatars(List<ImageBO> watchList) {
        if (watchList == null || watchList.size() == 0) {
            return;
        }
        List<String> watchingUrls = new ArrayList<>();
        for (ImageBO userBO : watchList) {
            watchingUrls.add(userBO.getUrl());
        }
        watchAvatarView.setImageList(watchingUrls);
    }

}
