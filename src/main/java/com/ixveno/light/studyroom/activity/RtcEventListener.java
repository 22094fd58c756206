package com.ixveno.light.studyroom.activity;

import com.alivc.rtc.AliRtcEngine;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.studyroom.bean.AudioVolumeBO;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.MainThreadUtils;

import java.util.ArrayList;

import org.webrtc.alirtcInterface.ALI_RTC_INTERFACE;

/**
 * Handles RTC events. UI work for lost connections, track changes and offline users is moved to
 * the main thread.
 */
class RtcEventListener implements AliRtcManager.PartyListener {
    final LiveRoomActivity activity;
    @Override
    public void onJoinChannelSuccess(String channelId, int userId) {
    }

    @Override
    public void onConnectionInterrupted() {

    }

    @Override
    public void onConnectionLost() {
        MainThreadUtils.runOnMainThread(new ConnectionLostTask(this));
    }

    @Override
    public void onLeaveChannelSuccess() {

    }

    @Override
    public void onPublish(int b) {
        // Any nonzero result counts as a publish failure and asks the user to rejoin.
        if (0 != b) {
            activity.showToast("推流超时异常，请退出视频再重新加入", false);
        }
    }

    @Override
    public void onAudioVolume(ArrayList<AudioVolumeBO> audioVolumes, int totalVolume) {
    }

    @Override
    public void onGetRemoteVideo(int userId) {

    }

    @Override
    public void onTrackChange(int userId, AliRtcEngine.AliRtcVideoTrack videoTrack, AliRtcEngine.AliRtcAudioTrack audioTrack) {
        // Roles 1 and 2 report other users online on their track changes. The local user's own
        // changes report nothing.
        if ((activity.userRole == 1 || activity.userRole == 2) && userId != BaseApplication.app.getUid()) {
            activity.onlineSucFeedback(userId);
        }
        //在主线程中设置远端视频
        activity.runOnUiThread(new RemoteVideoTask(this, userId, videoTrack));

    }

    @Override
    public void change2Audience() {
        // Switches the engine to the live client role.
        AliRtcManager.getInstance().setClientRole(ALI_RTC_INTERFACE.AliRTCSDK_Client_Role.AliRTCSDK_live);
    }

    @Override
    public void change2Interactive() {
        AliRtcManager.getInstance().startPublish(true);
    }

    @Override
    public void onUserOffline(int userId) {
        // Users with no surface view are ignored: no feedback and no view removal.
        if (AliRtcManager.getInstance().getSurfaceView(userId) == null) {
            return;
        }

        // The whole mic list is scanned without breaking, so every matching entry sends its own
        // feedback.
        for (int i = 0; i < activity.mcList.size(); i++) {
            if (activity.mcList.get(i).isKeeper() && activity.mcList.get(i).getId() == userId) {
                //下线的是主持人
                activity.onlineSucFeedback(userId, 1);
                // When the offline host is the local user, this client leaves the room.
                if (BaseApplication.app.getUid() == userId) {
                    //如果是自己，离开房间
                    activity.leaveRoom();
                }
            } else if (activity.mcList.get(i).getId() == userId && activity.userRole == 1) {
                //下线的是其他麦上用户
                activity.onlineSucFeedback(userId, 2);
            }
        }
        // View removal runs on the UI thread after the feedback above.
        activity.runOnUiThread(new RemoveUserViewRunnable(this, userId));

    }

    @Override
    public void onUserJoined(int userId, int elapsed) {

    }

    RtcEventListener(LiveRoomActivity activity) {
        this.activity = activity;
    }
}
