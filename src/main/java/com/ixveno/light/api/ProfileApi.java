/*
 * Declares the Retrofit endpoints for the user's profile area: feedback and customer-service
 * messages, home-page customisation, and the paged lists shown on profile screens. Each method
 * POSTs and returns an RxJava Observable of its response bean. The list calls page either by a
 * page number or by a tail_id field, depending on the endpoint.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.AnswerRoomRecordBean;
import com.ixveno.light.bean.FreeLiveRecordBean;
import com.ixveno.light.bean.HomeUserInfoBean;
import com.ixveno.light.bean.MyAlbumRecordBean;
import com.ixveno.light.bean.MyDiaryAndVlogBean;
import com.ixveno.light.bean.MyFansBean;
import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.light.bean.ShopBean;
import com.ixveno.light.bean.SponsorHistoryBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.FeedAndHelpListBean;
import com.ixveno.lightlibrary.bean.HelpQuestionListBean;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProfileApi {


    //添加意见反馈
    @FormUrlEncoded
    @POST("app-user/feedback")
    io.reactivex.Observable<BaseBean> submitSuggest(@Field("type") int type,
                              @Field("content") String content,
                              @Field("images") String images,
                              @Field("video_id") int videoId,
                              @Field("contact_address") String contacts);

    //联系客服
    @FormUrlEncoded
    @POST("app-user/customer-service-message")
    io.reactivex.Observable<BaseBean> sendMessageToService(@Field("content") String content, @Field("image_ids") String imageIds, @Field("video_id") int videoId);


    //自定义首页
    @FormUrlEncoded
    @POST("app-user/custom-home")
    io.reactivex.Observable<BaseBean> setShop(@Field("type") int type, @Field("relation_id") int id);


    /**
     * Uses page-number paging; the tail_id lists below post a tail_id field instead.
     */
    @FormUrlEncoded
    @POST("app-index/homepage")
    io.reactivex.Observable<StudyAndLifeBean> getLearningHallData(@Field("page") int page);


    /**
     * Sends the Java tailId as the snake_case form field tail_id.
     */
    @FormUrlEncoded
    @POST("app-user/fans-list")
    io.reactivex.Observable<MyFansBean> getFansList(@Field("tail_id") int tailId);


    @FormUrlEncoded
    @POST("app-learning-room/room-list")
    io.reactivex.Observable<SponsorHistoryBean> getSponsorHistory(@Field("tail_id") int tailId);


    @FormUrlEncoded
    @POST("app-question/question-room-list")
    io.reactivex.Observable<AnswerRoomRecordBean> getAnswerRoomList(@Field("page") int page);


    @POST("app-customer-service/quick-solution")
    io.reactivex.Observable<HelpQuestionListBean> helpQuestionList();

    @FormUrlEncoded
    @POST("app-customer-service/message-list")
    io.reactivex.Observable<FeedAndHelpListBean> getFeedList(@Field("tail_id") int tailId);

    /**
     * The parameter is named page but is posted as tail_id, as in getDiaryAndVlog and getMyAlbum.
     */
    @FormUrlEncoded
    @POST("app-free-live/live-log")
    io.reactivex.Observable<FreeLiveRecordBean> getFreeLiveRecord(@Field("tail_id") int page);

    /**
     * Posts both a page number and audit_state, taken from the state argument.
     */
    @FormUrlEncoded
    @POST("app-pay-live/pay-live-list")
    io.reactivex.Observable<MyLiveBean> getMyLive(@Field("page") int page, @Field("audit_state") int state);

    @FormUrlEncoded
    @POST("app-feed/me-feed-list")
    io.reactivex.Observable<MyDiaryAndVlogBean> getDiaryAndVlog(@Field("tail_id") int page, @Field("type") int type);

    @FormUrlEncoded
    @POST("app-album/me-album")
    io.reactivex.Observable<MyAlbumRecordBean> getMyAlbum(@Field("tail_id") int page);

    @FormUrlEncoded
    @POST("app-user/shop-window")
    io.reactivex.Observable<ShopBean> getShopList(@Field("type") int type);


    /**
     * Uses the soa/api-usr prefix rather than the app- paths above, and posts the uid as
     * targetUserID.
     */
    @FormUrlEncoded
    @POST("soa/api-usr/myUserinfo/homePageUserInfo")
    io.reactivex.Observable<HomeUserInfoBean> getHomePageUserInfo(@Field("targetUserID") int uid);

}
