/*
 * Declares the Retrofit endpoints behind DialogOngoingCall; each POST returns an RxJava Observable
 * of its bean, and the two methods with parameters send them as form-encoded fields.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.dialog.DialogOngoingLiveBean;
import com.ixveno.light.bean.dialog.DialogOngoingPayLiveBean;
import com.ixveno.light.bean.dialog.DialogOngoingStudyRoomBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DialogOngoingService {

    /**
     * 正在直播
     */
    @POST("app-free-live/ongoing-live")
    io.reactivex.Observable<DialogOngoingLiveBean> getOngoingLive();

    /**
     * 正在直播的陪练直播
     */
    @FormUrlEncoded
    @POST("app-pay-live/normal-list")
    io.reactivex.Observable<DialogOngoingPayLiveBean> getOngoingPayLive(@Field("page") int page);


    /**
     * 正在学习的学习室
     */
    @FormUrlEncoded
    @POST("app-learning-room/online-room-list")
    io.reactivex.Observable<DialogOngoingStudyRoomBean> getOngoingStudyRoom(@Field("tailID") long tailId);

}
