/*
 * Retrofit service for the topic endpoints. Each method POSTs to a relative path, most of them
 * with form-encoded fields, and returns an RxJava Observable of the parsed response body; nothing
 * is sent until something subscribes.
 */
package com.ixveno.light.post.api;

import io.reactivex.Observable;

import com.ixveno.light.post.bean.HotTopicBO;
import com.ixveno.light.post.bean.SuggestTopicBO;
import com.ixveno.light.post.bean.TopicDetailBean;
import com.ixveno.light.post.bean.TopicHotBean;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TopicApi {
    /**
     * TopicRepository sends an empty string when its caller passes a null pageSource; tailID and
     * count are forwarded unchanged.
     */
    @FormUrlEncoded
    @POST("timing/topic/detail")
    Observable<TopicDetailBean> getTopicDetail(@Field("topicID") int topicId, @Field("tailID") long tailId, @Field("count") int count, @Field("type") String type, @Field("pageSource") String pageSource);

    /**
     * Posts with no form body and parses the reply as TopicHotBean.
     */
    @POST("timing/page-topic/hot-topic")
    Observable<TopicHotBean> getHotTopic();

    /**
     * Same path as the no-argument getHotTopic, but it adds a type field and parses the reply as
     * HotTopicBO.
     */
    @FormUrlEncoded
    @POST("timing/page-topic/hot-topic")
    Observable<HotTopicBO> getHotTopic(@Field("type") String type);

    /**
     * Backs the search box: keywords are sent as one form field, and the reply is a
     * SuggestTopicBO.
     */
    @FormUrlEncoded
    @POST("app-feed/topic-suggest")
    Observable<SuggestTopicBO> getTopicSuggest(@Field("keywords") String keywords);

    @FormUrlEncoded
    @POST("timing/topic/user-follow")
    Observable<BaseBean> followTopic(@Field("topicID") int topicId);

    @FormUrlEncoded
    @POST("timing/topic/user-cancel-follow")
    Observable<BaseBean> unFollowTopic(@Field("topicID") int topicId);

    @FormUrlEncoded
    @POST("timing/page-topic/add-topic")
    Observable<AddTopicBO> addTopic(@Field("name") String name);
}
