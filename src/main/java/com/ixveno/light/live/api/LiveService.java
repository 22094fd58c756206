/*
 * Retrofit declaration of the live endpoints. Each method POSTs to its path relative to the
 * client's base URL. Methods marked FormUrlEncoded send their Field parameters as a form body.
 * Each returns an RxJava Observable, so no request is made until something subscribes.
 */
package com.ixveno.light.live.api;

import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.light.live.bean.AudienceBean;
import com.ixveno.light.live.bean.CourseDetailBean;
import com.ixveno.light.live.bean.LiveCourseBean;
import com.ixveno.light.live.bean.LiveInfoResponseBean;
import com.ixveno.light.live.bean.LiveOpenBean;
import com.ixveno.light.live.bean.LiveRecordBean;
import com.ixveno.light.live.bean.LiveScheduleBean;
import com.ixveno.light.live.bean.LiveShareContentBean;
import com.ixveno.light.live.bean.OnlinePayLiveBean;
import com.ixveno.light.live.bean.PayLiveStartTimeRule;
import com.ixveno.lightlibrary.bean.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Free lives (app-live) and the paid lives a speaker creates (app-pay-live), used by LiveRepository.
 */
public interface LiveService {

    @FormUrlEncoded
    @POST("app-live/create-live")
    Observable<LiveInfoResponseBean> createLive(@Field("title") String title, @Field("cover_id") String coverId, @Field("category_ids") String categoryIds);

    @FormUrlEncoded
    @POST("app-live/start-live")
    Observable<LiveOpenBean> startFreeLive(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("app-live/close-live")
    Observable<BaseBean> closeFreeLive(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("app-live/audience-list")
    Observable<AudienceBean> getAudienceList(@Field("live_id") String liveId);

    @FormUrlEncoded
    @POST("app-live/live-detail")
    Observable<LiveInfoResponseBean> liveDetail(@Field("live_id") String liveId);

    /**
     * The record list is paged, and the caller passes the page to fetch.
     */
    @FormUrlEncoded
    @POST("app-live/live-record")
    Observable<LiveRecordBean> liveRecord(@Field("page") int page);

    /**
     * type 1: a free live, 2: a course of a paid live.
     */
    @FormUrlEncoded
    @POST("app-live/share-content")
    Observable<LiveShareContentBean> getLiveShareContent(@Field("type") int type, @Field("live_id") String liveId);

    /**
     * My live still running, if any; type as SP_LIVE_TYPE (1 free, 2 paid).
     */
    @FormUrlEncoded
    @POST("app-live/online-live")
    Observable<OnlinePayLiveBean> getOnlinePayLive(@Field("type") int type);

    /**
     * type 1: my approved paid lives, 2: those in audit or rejected.
     */
    @FormUrlEncoded
    @POST("app-pay-live/my-list")
    Observable<MyLiveBean> getPayLiveList(@Field("page") int page, @Field("type") int type);

    @FormUrlEncoded
    @POST("app-pay-live/course-detail")
    Observable<CourseDetailBean> payLiveDetail(@Field("course_id") String courseId);

    /**
     * This method has no FormUrlEncoded annotation because it has no fields, and Retrofit rejects
     * a form-encoded method with no Field parameter.
     */
    @POST("app-pay-live/start-time-rule")
    Observable<PayLiveStartTimeRule> getPayLiveStartTime();

    /**
     * The courses travel as one string field, so the caller serialises the course list before
     * calling. The cover id is an int here but a String in createLive.
     */
    @FormUrlEncoded
    @POST("app-pay-live/create")
    Observable<BaseBean> createPayLive(@Field("title") String title, @Field("description") String description, @Field("cover_id") int coverId, @Field("unit_price") int unitPrice, @Field("courses") String courses);

    /**
     * The id is an int here but a String in editPayLive and the outline call, so callers holding a
     * String id parse it first.
     */
    @FormUrlEncoded
    @POST("app-pay-live/delete")
    Observable<BaseBean> deletePayLive(@Field("pay_live_id") int payLiveId);

    /**
     * It sends the same fields as createPayLive plus the id of the paid live being edited.
     */
    @FormUrlEncoded
    @POST("app-pay-live/edit")
    Observable<BaseBean> editPayLive(@Field("pay_live_id") String payLiveId, @Field("title") String title, @Field("description") String description, @Field("cover_id") int coverId, @Field("unit_price") int unitPrice, @Field("courses") String courses);

    @FormUrlEncoded
    @POST("app-pay-live/outline")
    Observable<LiveCourseBean> getPayLiveCourseList(@Field("pay_live_id") String payLiveId, @Field("page") int page);

    /**
     * Closes a single course of a paid live, named by its course id.
     */
    @FormUrlEncoded
    @POST("app-pay-live/close-course")
    Observable<BaseBean> payLiveCloseOneCourse(@Field("course_id") String courseId);

    /**
     * The schedule is paged like the other list calls.
     */
    @FormUrlEncoded
    @POST("app-pay-live/schedule")
    Observable<LiveScheduleBean> getLiveSchedule(@Field("page") int page);
}
