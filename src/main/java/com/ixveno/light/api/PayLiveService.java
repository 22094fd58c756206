/*
 * Maps paid live operations to POST endpoints under app-pay-live, each returning an RxJava
 * Observable of the reply bean that PayLiveRequest subscribes to.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.live.CourseStreamBean;
import com.ixveno.light.bean.live.LiveOpenBean;
import com.ixveno.light.bean.live.OverdueCourseBean;
import com.ixveno.light.bean.live.PayLiveCourseListBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayLiveService {
    @FormUrlEncoded
    @POST("app-pay-live/course-list")
    io.reactivex.Observable<PayLiveCourseListBean> getPayLiveCourseList(@Field("pay_live_id") long liveID, @Field("page") int page);

    @FormUrlEncoded
    @POST("app-pay-live/start-rtc-live")
    io.reactivex.Observable<LiveOpenBean> startRtcLive(@Field("course_id") long courseID);

    @POST("app-pay-live/has-overdue-course")
    io.reactivex.Observable<OverdueCourseBean> getHasOverdueCourse();

    /**
     * The announcement carries only the live ID and its text, and the reply is a plain BaseBean.
     */
    @FormUrlEncoded
    @POST("app-pay-live/announce")
    io.reactivex.Observable<BaseBean> postPayLiveNotice(@Field("pay_live_id") int payLiveID, @Field("content") String content);

    @FormUrlEncoded
    @POST("app-pay-live/get-course-stream")
    io.reactivex.Observable<CourseStreamBean> getCourseStream(@Field("course_id") long courseID);
}
