package com.ixveno.light.studyroom.activity;

import android.content.Intent;

import com.sina.weibo.sdk.share.WbShareCallback;
import com.ixveno.light.studyroom.widget.PostChatRoomReportDialog;

/**
 * 自习室操作主接口
 */
public interface LiveRoomActions extends WbShareCallback, PostChatRoomReportDialog.ReportListener {
    /**
     * 邀请分享
     */
    void showInvitedPopupWindow();

    /**
     * 显示直播间人员
     *
     * @param mcCount 麦上人员数量
     * @param visitorCount 观众数量
     */
    void showMicMemberAndOther(int mcCount, int visitorCount);

    /**
     * 显示人员资料卡
     */
    void showUserCardInfo(int userId, boolean isVisitor);

    /**
     * Opens the message input popup.
     */
    void showSoftInputPopupWindow();

    /**
     * Shows the background music popup, querying the music list while it has not been built.
     */
    void showMusicPopupWindow();

    /**
     * 显示上麦申请列表
     */
    void showUpMicNoticePopupWindow();

    /**
     * 关闭直播间按钮
     */
    void showClosePopupWindow(int location);

    /**
     * 切换摄像头
     */
    void switchCamera();

    /**
     * Delegates to the activity's all-user mic switch.
     */
    void switchHorn();

    /**
     * Delegates to the activity's local mic switch.
     */
    void switchSelfTalkAble();

    /**
     * Starts the room timer, cancelling any running one first.
     */
    void startTiming();

    /**
     * 操作界面创建时
     */
    void onCreate();

    /**
     * 退出直播间
     */
    void exit();

    /**
     * 申请上麦
     */
    void sendApplyLive();

    /**
     * 分享到微博、qq等
     */
    void share();

    /**
     * 举报
     *
     * @param isRoom true:举报房间
     */
    void report(boolean isRoom);

    /**
     * 页面onActivityResult
     *
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 返回数据
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
