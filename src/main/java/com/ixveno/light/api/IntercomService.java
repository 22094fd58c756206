/*
 * Declares the Retrofit endpoints for voice rooms, reporting, notices and heartbeats that
 * HeartBeatManager calls. Each method POSTs to a path under soa/api-resource/shudong and returns
 * an RxJava Observable of the response bean. Parameters travel as form fields named in @Field, and
 * these names can differ from the Java names, as reportMemberId in reportUser or relateID for
 * relateId.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.light.studyroom.bean.LiverApplyBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IntercomService {

    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("soa/api-resource/shudong/shudongReport")
    io.reactivex.Observable<IntercomRoomInfoBean> reportUser(@Field("reportMemberId") int reportMemberId,
                                       @Field("channelName") String channelName,
                                       @Field("type") int type);

    /**
     * 加入语音频道
     *
     * @param channelNo 频道号
     */
    @FormUrlEncoded
    @POST("soa/api-resource/shudong/enterAgoraVoiceRoom")
    io.reactivex.Observable<IntercomRoomInfoBean> joinIntercomRoom(@Field("channelNo") String channelNo);

    /**
     * 随机加入语音频道
     */
    @FormUrlEncoded
    @POST("soa/api-resource/shudong/listenEnterAgoraVoiceRoom")
    io.reactivex.Observable<IntercomRoomInfoBean> joinIntercomRoomByRandom(@Field("operationType") int operationType,@Field("channelNo") String channelNo);

    /**
     * 断开连麦
     */
    @FormUrlEncoded
    @POST("soa/api-resource/shudong/quitAgoraVoiceRoom")
    io.reactivex.Observable<BaseBean> exitIntercomRoom(@Field("channelNo") String channelNo, @Field("channelName") String channelName);


    /**
     * 断开语音连接
     */
    @FormUrlEncoded
    @POST("soa/api-resource/shudong/unConnectionAgoraVoice")
    io.reactivex.Observable<IntercomRoomInfoBean> unConnectIntercomRoom(@Field("channelNo") String channelNo, @Field("channelName") String channelName);

    /**
     * 连接语音
     */
    @FormUrlEncoded
    @POST("soa/api-resource/shudong/connectionAgoraVoice")
    io.reactivex.Observable<IntercomRoomInfoBean> connectIntercomRoom(@Field("channelNo") String channelNo, @Field("channelName") String channelName);

    /**
     * 获取语音房间信息
     */
    @FormUrlEncoded
    @POST("soa/api-resource/shudong/getAgoraVoiceRoomInfo")
    io.reactivex.Observable<IntercomRoomInfoBean> requestIntercomRoomInfo(@Field("channelNo") String channelNo, @Field("channelName") String channelName);

    /**
     * 公告信息上传
     *
     */
    @FormUrlEncoded
    @POST("soa/api-resource/shudong/shudongUploadNotice")
    io.reactivex.Observable<BaseBean> uploadNotice(@Field("channelName") String channelName, @Field("type") int type, @Field("relateID") int relateId,
                             @Field("width") int width, @Field("height") int height, @Field("durationTime") long durationTime,@Field("chatroomId") int chatroomId,@Field("channelNo") String channelNo);

    /**
     * 检测有没有未处理的连麦请求消息
     */
    @POST("soa/api-resource/shudong/shudongNotice")
    io.reactivex.Observable<LiverApplyBean> checkLiverNotice();

    /**
     * 异常心跳
     */
    @FormUrlEncoded
    @POST("soa/api-resource/shudong/heartbeatException")
    io.reactivex.Observable<BaseBean> exceptionBeat(@Field("channelNo") String channelNo, @Field("role") int role, @Field("channelName") String channelName);

    /**
     * 直播时长心跳
     */
    @POST("soa/api-resource/shudong/heartbeatDuration")
    io.reactivex.Observable<BaseBean> onLiveTimeIntercomHeartBeat();


}
