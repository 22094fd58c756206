/*
 * Declares two Retrofit form-POST calls. One reposts a resource to the feed with text and a topic,
 * and the other records where a resource was shared. Each returns an Observable of BaseBean whose
 * request starts on subscribe.
 */
package com.ixveno.lightlibrary.api.share;

import com.ixveno.lightlibrary.bean.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each argument goes out as a form field under the name in its annotation.
 */
public interface FeedForwardApi {

    /**
     * 转发到学习圈
     */
    @FormUrlEncoded
    @POST("app-feed/forward-feed")
    Observable<BaseBean> forward(@Field("forwardType") int forwardType, @Field("resourceID") long resourceID,
                                 @Field("content") String content, @Field("topicID") int topicID,
                                 @Field("topicName") String topicName);

    /**
     * 记录分享
     */
    @FormUrlEncoded
    @POST("app-feed/forwarding-record")
    Observable<BaseBean> forwardingRecord(@Field("resourceType") String resourceType, @Field("resourceID") long resourceID,
                                          @Field("shareTo") String shareTo, @Field("resourceName") String resourceName);
}
