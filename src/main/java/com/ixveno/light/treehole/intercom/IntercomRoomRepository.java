/*
 * Sends intercom room requests and runs two periodic timers. Each request method forwards to the
 * HeartBeatManager or LiveRoomApi singleton, passing an observer that writes the outcome into the
 * caller's MutableLiveData or callback, so callers watch that LiveData instead of reading a return
 * value. The instance keeps one Disposable for a 60-second timer and one for a 10-second timer.
 * Each start method does nothing while its timer is running, and each stop method disposes the
 * timer and clears its field, so a timer starts again only after a stop.
 */
package com.ixveno.light.treehole.intercom;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.ixveno.light.api.HeartBeatManager;
import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.light.studyroom.activity.ResultCallback;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.concurrent.TimeUnit;

public class IntercomRoomRepository {

    public static void followUser(Context context, int targetUserId, ResultCallback<BaseBean> callback) {
    }

    public static void unFollowUser(int targetUserId) {
    }

    public static void exitIntercomRoom(String channelNo, String roomNo) {
        // No exit request is sent unless both the room number and the channel number are
        // non-empty.
        if (!StringUtil.isEmpty(roomNo) && !StringUtil.isEmpty(channelNo)) {
            HeartBeatManager.obtain().exitRoom(channelNo, roomNo);
        }
    }

    public void joinChannelRoomByRandom(String channelNo, MutableLiveData<IntercomRoomInfoBean> liveData) {
        // RandomJoinRoomObserver sets the room bean into liveData when one is emitted and sets
        // null on error.
        HeartBeatManager.obtain().joinIntercomRoomByRandom(channelNo, (new RandomJoinRoomObserver(this, liveData)));
    }

    public void joinChannelRoom(String channelNo, MutableLiveData<IntercomRoomInfoBean> liveData, IntercomRoomRepository.OnEnterListener listener) {
        HeartBeatManager.obtain().joinIntercomRoom(channelNo, (new RoomInfoSubscriber(this, liveData, listener)));
    }

    public void requestIntercomRoomInfo(String channelNo, String roomNo, MutableLiveData<IntercomRoomInfoBean> liveData) {
        HeartBeatManager.obtain().requestIntercomRoomInfo(channelNo, roomNo, (new RoomInfoLiveDataSubscriber(this, liveData)));
    }

    public void joinSWASBroadCast(String channelId, String segmentId, MutableLiveData<IntercomRoomInfoBean> liveData) {
        HeartBeatManager.obtain().joinSWASBroadCast(channelId, segmentId, (new SwasBroadcastObserver(this, liveData)));
    }

    public void joinSWASASClient(String channelId, String segmentId, MutableLiveData<IntercomRoomInfoBean> liveData) {
        HeartBeatManager.obtain().joinSWASASClient(channelId, segmentId, (new SwasClientObserver(this, liveData)));
    }

    public void requestUserInfo(int userId, String channelNo, ResultCallback<RoomUserInfo> listener) {
        LiveRoomApi.obtain().queryUserInfo(userId, channelNo, (new UserInfoSubscriber(this, listener)));
    }

    public void reportUser(int userId, String channelNo, int from) {
        HeartBeatManager.obtain().reportUser(userId, channelNo, from, (new ReportSubscriber(this)));
    }

    public void uploadNotice(int type, int channelType, int targetId, int duration, int fileSize, int fileId, BaseObserver<BaseBean> listener) {
        // the fifth and sixth values are passed on in swapped order
        HeartBeatManager.obtain().uploadNotice(type, channelType, targetId, duration, fileId, fileSize, listener);
    }

    /**
     * Non-null only while the 60-second timer is subscribed; the start method checks it so the
     * timer is never started twice.
     */
    private Disposable liveTimeDisposable;

    public void onLiveTimeHeartBeat() {
        if (this.liveTimeDisposable != null) {
            return;
        }

        // interval emits its first tick after 60 seconds, not at once; HeartBeatConsumer handles
        // the ticks and IgnoreErrorConsumer handles errors, both on the io scheduler, off the main
        // thread.
        this.liveTimeDisposable = io.reactivex.Observable.interval(60L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new HeartBeatConsumer(this), new IgnoreErrorConsumer(this));
    }

    public void stopOnLiveTimeHeartBeat() {
        if (this.liveTimeDisposable != null) {
            this.liveTimeDisposable.dispose();
            // Clearing the field lets a later onLiveTimeHeartBeat call start a fresh timer.
            this.liveTimeDisposable = null;
        }
    }

    private Disposable exceptionHeartBeatDisposable;

    public void exceptionHeartBeat(IntercomViewModel model) {
        if (exceptionHeartBeatDisposable != null) {
            return;
        }
        // Ticks every 10 seconds; the model given on the call that starts the timer stays bound to
        // it until stopExceptionHeartBeat, and models passed while it runs are ignored.
        this.exceptionHeartBeatDisposable = io.reactivex.Observable.interval(10L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ExceptionHeartBeatConsumer(this, model), new EmptyErrorConsumer(this));
    }

    public void stopExceptionHeartBeat() {
        if (exceptionHeartBeatDisposable != null) {
            exceptionHeartBeatDisposable.dispose();
            exceptionHeartBeatDisposable = null;
        }
    }

    public interface OnEnterListener {
        void onEnter();
    }
}
