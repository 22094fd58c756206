/*
 * Declares the form-encoded POST that publishes a feed post and maps each Java argument to its
 * named form field; FeedPostRepository is the caller shown.
 */
package com.ixveno.light.api;

import com.ixveno.light.post.bean.PostFeedBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedPostService {

    /**
     * Primitive int and long fields are always sent, while a String field passed as null is left
     * out of the form.
     */
    @FormUrlEncoded
    @POST("app-feed/post-feed")
    io.reactivex.Observable<PostFeedBean> postFeed(@Field("type") int type, @Field("content") String content, @Field("image_list") String imageIds,
                             @Field("video_id") int videoId, @Field("topic_id") int topicId, @Field("topic_name") String topicName,
                             @Field("relation_type") int relationType, @Field("relation_id") String relation_id,
                             @Field("title") String title, @Field("cover_id") int cover_id, @Field("duration") long length,
                             @Field("gifStartMillisecond") long gifStartMillisecond, @Field("gifEndMillisecond") long gifEndMillisecond);
}
