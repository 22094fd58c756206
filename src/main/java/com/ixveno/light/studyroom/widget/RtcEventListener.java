/*
 * Receives RTC engine events for the float window. A lost connection posts ResetRunnable to the
 * main thread. A track change may report the remote user online and then binds that uid's remote
 * video. A user going offline may send offline feedback by room role before that uid's surface
 * view is removed.
 */
package com.ixveno.light.studyroom.widget;

import android.util.Log;

import com.alivc.rtc.AliRtcEngine;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.light.studyroom.bean.AudioVolumeBO;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.MainThreadUtils;

import java.util.ArrayList;

class RtcEventListener implements AliRtcManager.PartyListener {

    final LiveFloatWindow studyRoom;

    RtcEventListener(LiveFloatWindow liveFloatWindow) {
        studyRoom = liveFloatWindow;
    }

    @Override
    public void onJoinChannelSuccess(String s, int i) {
        Log.e("xxx", "onJoinChannelSuccess");
    }

    @Override
    public void onLeaveChannelSuccess() {

    }

    @Override
    public void onConnectionInterrupted() {

    }

    @Override
    public void onConnectionLost() {
        // The reset touches views, so it is posted to the main thread rather than run here.
        MainThreadUtils.runOnMainThread(new ResetRunnable(this));
    }

    @Override
    public void onAudioVolume(ArrayList<AudioVolumeBO> arrayList, int i) {

    }

    @Override
    public void onTrackChange(int uid, AliRtcEngine.AliRtcVideoTrack videoTrack, AliRtcEngine.AliRtcAudioTrack audioTrack) {
        // For clientType 1 or 2, each remote user is reported online. The local uid is skipped.
        if (LiveFloatWindow.clientType == 1 || LiveFloatWindow.clientType == 2) {
            if (uid == BaseApplication.app.getUid()) {
                //判断是否是自己的画面，如果是则跳过

            } else {
                LiveFloatWindow.callOnlineFeedback(studyRoom, uid);

            }
        }

        // Runs for every uid, the local one included, whatever the clientType.
        AliRtcManager.getInstance().setupRemoteVideo(BaseApplication.app, uid, videoTrack);

    }

    @Override
    public void onUserOffline(int uid) {
        // A uid without a surface view returns here with no feedback sent and nothing removed.
        if (AliRtcManager.getInstance().getSurfaceView(uid)==null){
            return;
        }
        if (studyRoom.roomUsers != null) {
            // The loop does not stop at a match, so duplicate entries for a uid send feedback more
            // than once. Example: keeper 42 sends (42,1) for any clientType; non-keeper 42 sends
            // (42,2) only when clientType is 1.
            for (int i = 0; i < studyRoom.roomUsers.size(); i++) {
                if (studyRoom.roomUsers.get(i).isKeeper() && studyRoom.roomUsers.get(i).getId() == uid) {
                    studyRoom.sendOfflineFeedback(uid, 1);
                } else if (studyRoom.roomUsers.get(i).getId() == uid && LiveFloatWindow.clientType == 1) {
                    studyRoom.sendOfflineFeedback(uid, 2);

                }
            }
        }
        AliRtcManager.getInstance().removeSurfaceView(uid);
    }

    @Override
    public void change2Interactive() {

    }

    @Override
    public void change2Audience() {

    }

    @Override
    public void onPublish(int code) {

    }

    @Override
    public void onGetRemoteVideo(int uid) {

    }

    @Override
    public void onUserJoined(int uid, int code) {

    }


}
