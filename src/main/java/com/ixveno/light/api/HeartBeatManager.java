/*
 * Sends the voice-room and heartbeat requests through the IntercomService proxy that BaseCall
 * exposes as apiService, using the shared instance from obtain(). Requests that report back
 * subscribe the caller's BaseObserver, with results delivered on the Android main thread. Exit,
 * exception heartbeat and duration heartbeat run entirely on IO threads and discard both the
 * result and any error. uploadNotice reads the current channel name and number from static fields
 * on BaseApplication, so those must be set before it is called.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.light.studyroom.bean.LiverApplyBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 连麦与心跳相关请求
 */
public class HeartBeatManager extends BaseCall<IntercomService> {


    private static HeartBeatManager instance;

    /**
     * Creates the single instance on first use; the check and the assignment sit in one
     * synchronized block, so racing first callers share one object.
     */
    public static HeartBeatManager obtain() {

        synchronized (StudyDiaryRequest.class) {
            if(instance == null) {
                instance = new HeartBeatManager();
            }
        }

        return instance;
    }


    @Override
    protected Class<IntercomService> getApiServiceClass() {
        return IntercomService.class;
    }

    /**
     * 请求连麦
     */
    public void joinIntercomRoom(String channelNo, BaseObserver<IntercomRoomInfoBean> observer) {
        // Subscribes on IO and observes on the main thread, the same scheduling used by every
        // method here that takes an observer.
        apiService.joinIntercomRoom(channelNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 随机连麦
     */
    public void joinIntercomRoomByRandom(String channelNo, BaseObserver<IntercomRoomInfoBean> observer) {
        // operationType is fixed at 2 for every random join; the caller supplies only the channel
        // number.
        apiService.joinIntercomRoomByRandom(2,channelNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 断开连麦
     */
    public void exitRoom(String channelNo, String channelName) {
        // Fire-and-forget: the empty error consumer keeps a failed request from reaching RxJava's
        // global error handler, and no caller learns whether the exit succeeded.
        apiService.exitIntercomRoom(channelNo,channelName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {}, throwable -> {});
    }

    /**
     * 断开语音连接
     */
    public void joinSWASASClient(String channelNo, String channelName, BaseObserver<IntercomRoomInfoBean> observer) {

        // Calls unConnectIntercomRoom with the same channel number and name pair that
        // joinSWASBroadCast sends to the connect endpoint.
        apiService.unConnectIntercomRoom(channelNo,channelName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 连接语音
     */
    public void joinSWASBroadCast(String channelNo, String channelName,BaseObserver<IntercomRoomInfoBean> observer) {

        // Pairs with joinSWASASClient; both post channelNo and channelName and report an
        // IntercomRoomInfoBean.
        apiService.connectIntercomRoom(channelNo,channelName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取直播间信息
     *
     */
    public void requestIntercomRoomInfo(String channelNo, String channelName,BaseObserver<IntercomRoomInfoBean> observer) {
        apiService.requestIntercomRoomInfo(channelNo,channelName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 异常心跳
     */
    public void exceptionHeartBeat(String channelNo,String channelName, int role) {
        // role goes between channelNo and channelName to match the order of the service signature.
        apiService.exceptionBeat(channelNo,role,channelName)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {}, throwable -> {});
    }

    /**
     * 直播时长心跳
     */
    public void onLiveTimeHeartBeat() {
        apiService.onLiveTimeIntercomHeartBeat()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {}, throwable -> {});
    }


    /**
     * 检测有没有未处理的连麦请求消息
     */
    public void checkHasLivingApplyNotice(BaseObserver<LiverApplyBean> observer) {
        apiService.checkLiverNotice()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 上传公告信息
     */
    public void uploadNotice(int relateId,int type,int width,int height,int chatRoomId,int time,BaseObserver<BaseBean> observer) {
        // Channel name and number come from BaseApplication's static fields, not from parameters;
        // the int time widens to the long durationTime field.
        apiService.uploadNotice(BaseApplication.mChannelName, type, relateId,width,height,time,chatRoomId,BaseApplication.mChannelNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 举报用户
     */
    public void reportUser(int targetId,String channelName,int type,BaseObserver<BaseBean> observer){
        apiService.reportUser(targetId,channelName,type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
