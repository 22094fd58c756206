/*
 * Retrofit interface for the paid live endpoints. Each method is a form-encoded POST whose @Field
 * names become the keys in the request body, and each returns an RxJava Observable that
 * PayLiveModel subscribes on the caller's behalf.
 */
package com.ixveno.light.live.api;

import com.ixveno.light.album.bean.SpLiveDetailsBean;
import com.ixveno.light.live.bean.SpLiveBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayLiveApi {
   @FormUrlEncoded
   @POST("soa/api-resource/paylive/exitLive")
   Observable<SpLiveDetailsBean> exitLive(@Field("liveCourseID") String liveCourseId, @Field("type") int type);

   @FormUrlEncoded
   @POST("soa/api-resource/paylive/info")
   Observable<SpLiveDetailsBean> getLiveDetail(@Field("payLiveID") String payLiveId, @Field("currentCourse") int currentCourse);

   @FormUrlEncoded
   @POST("soa/api-resource/paylive/liveIndex")
   Observable<SpLiveBean> getLiveIndex(@Field("payLiveCourseID") String payLiveCourseId, @Field("type") int type);

   @FormUrlEncoded
   @POST("soa/api-resource/paylive/livePush")
   Observable<BaseBean> livePush(@Field("roomID") String roomId);

   @FormUrlEncoded
   @POST("soa/api-learning/liveInteractive/reportLiveRoomPeople")
   Observable<BaseBean> reportLiveRoomPeople(@Field("roomID") String roomId, @Field("detail") String detail, @Field("memberID") long memberId, @Field("type") int type, @Field("words") String words);

   @FormUrlEncoded
   @POST("soa/api-im/chatroomTalk/save")
   Observable<BaseBean> saveChatRoomMessage(@Field("relationID") String relationId, @Field("type") int type, @Field("avatarFile") String avatarFile, @Field("nickname") String nickname, @Field("content") String content);
}
