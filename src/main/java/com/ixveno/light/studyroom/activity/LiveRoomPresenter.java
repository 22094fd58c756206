/*
 * Drives the live study room screen for LiveRoomActivity. UI actions open popups, dialogs and
 * fragments, and network work goes through LiveRoomModelImpl or LiveRoomApi, using small callback
 * classes that keep a reference back to this presenter. Shared fields tie the calls together.
 * showUserCardInfo sets userCardRole, UserInfoCallback stores selectedUser, and report records
 * isRoomReport. The jubao report callback then reads all three to choose a room, chat-content or
 * user report. QQ and Weibo share results arrive through onActivityResult and the Weibo callbacks,
 * which show toasts and send tracking events.
 */
package com.ixveno.light.studyroom.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.connect.common.Constants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.ixveno.light.R;
import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.session.SessionHelper;
import com.ixveno.light.studyroom.bean.ApplyListRespBean;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.studyroom.fragment.LiveRoomUserListDialogFragment;
import com.ixveno.light.studyroom.fragment.LiverApplyListDialogFragment;
import com.ixveno.light.studyroom.widget.EmojiInputPopup;
import com.ixveno.light.studyroom.widget.ExitPopupWindow;
import com.ixveno.light.studyroom.widget.LiverBGMPopupwindow;
import com.ixveno.light.studyroom.widget.PostChatRoomReportDialog;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.db.entity.IMChannel;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.util.YunXinUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.autosize.AutoSize;

/**
 * 直播Presenter
 */
public class LiveRoomPresenter implements LiveRoomActions, ExitPopupWindow.ExitActionListener, PostChatRoomReportDialog.ReportListener {
    /**
     * This holds the constructor argument cast to LiveRoomActivity. Passing any other BaseActivity
     * subclass fails with ClassCastException at construction.
     */
    LiveRoomActivity activity;

    /**
     * While this is null, showMusicPopupWindow fetches the music type list instead of showing a
     * popup.
     */
    LiverBGMPopupwindow bgmPopup;
    private ExitPopupWindow closePopup;
    private EmojiInputPopup softInputPopup;

    /**
     * This fragment is created on first use and then reused, so the room channel and the agree
     * lambda from that first call stay in effect.
     */
    LiverApplyListDialogFragment applyListFragment;

    LiveRoomModelImpl liveService;

    /**
     * At most one timing subscription is kept. startTiming disposes any live one before it
     * subscribes again.
     */
    private Disposable timingSubscription;

    /**
     * This fragment is built with the chat id of its first use. Later calls only update its counts
     * and show it again.
     */
    private LiveRoomUserListDialogFragment userListFragment;

    /**
     * The value is 1 when the card was opened for a visitor and 2 otherwise, and reportUser picks
     * a chat-content or person report from it. The initial value 3 matches neither case, so no
     * user report is sent.
     */
    private int userCardRole = 3;

    private boolean isShared = false;

    private final WbShareHandler weiboShareHandler;

    private boolean isMicOn = false;
    private boolean isInvited = false;

    /**
     * Receives QQ share results that onActivityResult passes to Tencent.onActivityResultData.
     */
    private IUiListener tencentListener = new ShareUiListener(this);

    /**
     * The Weibo handler is registered here, so doResultIntent in onActivityResult can deliver
     * share results back to the onWbShare callbacks.
     */
    public LiveRoomPresenter(BaseActivity activity, LiveRoomModelImpl service) {
        this.activity = (LiveRoomActivity) activity;
        this.liveService = service;
        weiboShareHandler = new WbShareHandler(activity);
        weiboShareHandler.registerApp();
    }

    @Override
    public void switchHorn() {
        (activity).AllUserMic();
    }

    @Override
    public void switchSelfTalkAble() {
        (activity).locallMic();
    }

    @Override
    public void sendApplyLive() {
        // The apply-to-go-on-mic request uses the LiveRoomApi singleton rather than liveService,
        // with this presenter wrapped in ApplyOnlineCallback.
        LiveRoomApi.obtain().applyOnline(activity.getRoomVisitorBean().getRoomChannel(), new ApplyOnlineCallback(this));
    }

    /**
     * 举报用户
     */
    private void reportUser(String reason) {
        String roomChannel = activity.getRoomVisitorBean().getRoomChannel();

        String userId = String.valueOf(selectedUser.getId());
        if (selectedUser != null) {
            // Case 1 reports the activity's current chat message along with its content and time.
            // Case 2 reports the person. Any other role sends nothing.
            switch (userCardRole) {
                case 1:
                    //举报聊天内容
                    liveService.reportChatContent(roomChannel, userId, reason, activity.getChatMessage().getContent(), activity.getChatMessage().getTime(), new ReportSuccessCallback(this));
                    break;
                case 2:
                    //举报用户
                    liveService.reportPeople(roomChannel, userId, reason, new ReportSuccessToastCallback(this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 举报直播间
     *
     * @param reason 举报理由
     */
    private void reportRoom(String reason) {
        String roomChannel = activity.getRoomVisitorBean().getRoomChannel();
        // A room report carries only the channel and the reason. No user id is involved.
        liveService.reportRoom(roomChannel, reason, new ReportRoomSuccessToastCallback(this));
    }

    private void setUserCardRole(int type) {
    }

    /**
     * Asks the user to be a study buddy by opening a private chat with them.
     */
    final void requestFriend(int userId) {
        // The app user id is converted to a YunXin uid before the peer-to-peer session is started.
        SessionHelper.startP2PSession(activity, YunXinUtils.userId2YunXinUid(userId));
    }

    public static void doSaveChannel2Local(IMMessage message, String s) {
    }

    public static void paserTextMsg(IMMessage message, IMChannel channel) {
    }

    @Override
    public void showInvitedPopupWindow() {
        String channelId = activity.getRoomVisitorBean().getRoomChannel();
        ShareFailCallback shareFailCallback = new ShareFailCallback(this);
        activity.showLoading();
        // The share request is keyed by the learning room id, not the channel. Loading was shown
        // just before it.
        liveService.shareLive(activity.getLearningRoomId(), shareFailCallback);
    }

    @Override
    public void showMicMemberAndOther(int mcMemberCount, int visitorCount) {
        String chatId = activity.getRoomVisitorBean().getRoomChannel();
        Log.d("LiveRoomView", "showMicMemberAndOther: " + chatId);
        // The fragment is created once. Every call refreshes the mic and visitor counts before
        // showing it under the same tag.
        if (userListFragment == null) {
            userListFragment = new LiveRoomUserListDialogFragment(activity, chatId);
        }
        userListFragment.setUserCount(mcMemberCount, visitorCount);
        userListFragment.show(activity.getSupportFragmentManager(), "liveRoomUserList");
    }

    @Override
    public void showUserCardInfo(int userId, boolean visitorFlag) {
        // Visitor cards map to 1 (chat report) and the rest map to 2 (person report). This is set
        // before the network check, so it changes even when the query is skipped.
        userCardRole = visitorFlag ? 1 : 2;
        String roomChannel = activity.getRoomVisitorBean().getRoomChannel();
        if (!SystemUtils.isNetworkAvailable()) {
            activity.showToast(R.string.err_network_not_available, false);
            return;
        }
        activity.showLoading();
        liveService.queryUserInfo(userId, roomChannel, new UserInfoCallback(this));
    }

    @Override
    public void showSoftInputPopupWindow() {
        // This is the same login gate used by report and share: a true result from
        // LoginUtils2.login stops the action.
        if (LoginUtils2.login(activity)) {
            return;
        }
        // A new input popup is built on every call rather than reused.
        softInputPopup = new EmojiInputPopup(activity, false, new ShareReplyListener(this));
        //发布消息监听
        softInputPopup.showAtLocation(activity.rootLayout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showMusicPopupWindow() {
        if (bgmPopup != null) {
            bgmPopup.show();
        } else {
            liveService.queryMusic(new MusicTypeListCallback(this));
        }
    }

    @Override
    public void showUpMicNoticePopupWindow() {
        //申请上台列表
        if (applyListFragment == null) {
            String roomChannel = activity.getRoomVisitorBean().getRoomChannel();
            // Selecting an applicant in the list agrees to the application at once, with no
            // confirmation step.
            applyListFragment = new LiverApplyListDialogFragment(activity, roomChannel, bean -> {
                //直接同意上台
                agreeApply(bean);
            });
        }
        applyListFragment.show(activity.getSupportFragmentManager(), "applyList");
    }

    @Override
    public void showClosePopupWindow(int location) {
        if (closePopup == null) {
            closePopup = new ExitPopupWindow(activity, activity.rootLayout, this);
        }
        // AutoSize screen adaptation is cancelled for the activity before the popup is shown.
        AutoSize.cancelAdapt(activity);
        closePopup.show(location, activity.getOnlineMember());
    }

    @Override
    public void clickCloseRoom() {
        closePopup.dismiss();
    }

    @Override
    public void clickExitRoom() {
        closePopup.dismiss();
        // Only client roles 1 and 2 get the leave confirmation. For other roles the click just
        // closes the popup.
        if (activity.getRoomVisitorBean().getClientRole() == 2 || activity.getRoomVisitorBean().getClientRole() == 1) {
            ConfirmPopupWindow popupWindow = new ConfirmPopupWindow.ConfirmPopupWindowBuilder(activity).setContent("确定离开自习室?").setConfirmListener(new LeaveRoomAction(this)).build();
            popupWindow.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void clickLeaveChannel() {
        closePopup.dismiss();
        // Confirming runs DownMcAction, which is built on this presenter.
        ConfirmPopupWindow popupWindow = new ConfirmPopupWindow.ConfirmPopupWindowBuilder(activity).setContent(R.string.string_out_live_tip).setConfirmListener(new DownMcAction(this)).build();
        popupWindow.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public void clickZoom() {
        closePopup.dismiss();
        (activity).liveRoomScreen();
    }


    @Override
    public void switchCamera() {
        AliRtcManager.getInstance().switchCamera();
    }

    @Override
    public void startTiming() {
        // 先取消之前的计时
        if (timingSubscription != null && !timingSubscription.isDisposed()) {
            timingSubscription.dispose();
        }
        // interval emits 0, 1, 2 … once per second, and the filter first passes 31, at about 32
        // seconds. The subscriber then disposes the subscription, so the timer stops itself after
        // that single value.
        timingSubscription = Observable.interval(1, TimeUnit.SECONDS).filter(aLong -> aLong > 30).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> timingSubscription.dispose());
    }

    @Override
    public void onCreate() {

    }

    public void onNewIntent(Intent newIntent) {

    }

    @Override
    public void exit() {
        (activity).liveRoomScreen();
    }

    @Override
    public void report(boolean isRoomReport) {
        if (LoginUtils2.login(activity)) {
            return;
        }
        // The value is kept for jubao, which runs after the report dialog returns a reason.
        this.isRoomReport = isRoomReport;
        int type = isRoomReport ? 8 : 7;
        String roomId = activity.getRoomVisitorBean().getRoomChannel();
        // A room report uses type 8 and reported uid 0. A user report uses type 7 and needs
        // selectedUser, which a prior user card query sets.
        int reportUid = isRoomReport ? 0 : selectedUser.getId();

        // 打开举报弹窗
        ReportDlg reportDlg = new ReportDlg(activity);
        reportDlg.setType(type).setRelateID(roomId).setReportedUserID(reportUid).show();
    }

    @Override
    public void share() {

        if (LoginUtils2.login(activity)) {
            return;
        }
        if (!SystemUtils.isNetworkAvailable()) {
            activity.showToast(R.string.err_network_not_available, false);
            return;
        }
        activity.showLoading();
        liveService.shareLive(activity.getLearningRoomId(), new ShareSuccessCallback(this));
    }

    @Override
    public void onWbShareSuccess() {
        (activity).showToast(activity.getResources().getString(R.string.share_success), true);
        // Each Weibo outcome sends one tracking event, labelled 成功, 取消 or 失败, with the current
        // from-page and learning room id.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "LiveRoomView", "微博", activity.getLearningRoomId(), "", "", "", "成功");
    }

    @Override
    public void onWbShareCancel() {
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "LiveRoomView", "微博", activity.getLearningRoomId(), "", "", "", "取消");
    }

    @Override
    public void onWbShareFail() {
        (activity).showToast(activity.getResources().getString(R.string.share_fail), false);
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "LiveRoomView", "微博", activity.getLearningRoomId(), "", "", "", "失败");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The QQ share request code goes to Tencent. Any other request code is treated as a Weibo
        // result.
        if (requestCode == Constants.REQUEST_QQ_SHARE) {

            Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
        } else if (weiboShareHandler != null) {
            weiboShareHandler.doResultIntent(data, this);
        }
    }

    @Override
    public void jubao(String k) {
        // Chooses the room or user path from the isRoomReport value set by the last report call.
        if (isRoomReport) {
            reportRoom(k);
        } else {
            //举报用户或者主播
            reportUser(k);
        }
    }

    private List<RoomUserBean.RoomUseBO> roomUserList = new ArrayList<>();

    private void agreeApply(ApplyListRespBean.ApplyListBean bean) {
        // Loading is shown before the agree request, and the applicant bean is handed to
        // RemoveApplyCallback along with this presenter.
        activity.showLoading(false);

        int id = bean.getUserInfo().getId();
        String roomChannel = activity.getRoomVisitorBean().getRoomChannel();
        liveService.agreeOnline(id, roomChannel, new RemoveApplyCallback(this, bean));
    }


    /**
     * Set by UserInfoCallback.onSuccess and read by the report methods and the user card's button
     * listeners.
     */
    RoomUserInfo.RoomUserInfoBo selectedUser;

    private boolean isRoomReport;

}
