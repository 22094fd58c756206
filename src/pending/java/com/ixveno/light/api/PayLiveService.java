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
    b.a.C<PayLiveCourseListBean> getPayLiveCourseList(@Field("pay_live_id") long liveID, @Field("page") int page);

    @FormUrlEncoded
    @POST("app-pay-live/start-rtc-live")
    b.a.C<LiveOpenBean> startRtcLive(@Field("course_id") long courseID);

    @POST("app-pay-live/has-overdue-course")
    b.a.C<OverdueCourseBean> getHasOverdueCourse();

    /**
     * pay_live_id is an int here but a long in getPayLiveCourseList. IDs beyond the int range
     * cannot go through this call.
     */
    @FormUrlEncoded
    @POST("app-pay-live/announce")
    b.a.C<BaseBean> postPayLiveNotice(@Field("pay_live_id") int payLiveID, @Field("content") String content);

    @FormUrlEncoded
    @POST("app-pay-live/get-course-stream")
    b.a.C<CourseStreamBean> getCourseStream(@Field("course_id") long courseID);
}
