/*
 * Maps study diary and feed operations to form-encoded POST endpoints, each returning an RxJava
 * Observable of its reply bean; StudyDiaryRequest is the caller shown. The paths sit under several
 * prefixes, and some paths are declared more than once with different field sets, so the Java
 * method chosen decides which fields go out.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.CommonHomepageMainBean;
import com.ixveno.light.bean.DynamicBean;
import com.ixveno.light.bean.HomePageLikeBean;
import com.ixveno.light.bean.RecommendDiaryBean;
import com.ixveno.light.bean.ReplyDetailBean;
import com.ixveno.light.bean.ReplyListBean;
import com.ixveno.light.bean.StudyDiaryDetailBean;
import com.ixveno.light.bean.StudyDiaryDetailReplyListBean;
import com.ixveno.light.bean.StudyDiaryInfoBean;
import com.ixveno.light.bean.StudyDiaryWriteReplayBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudyDiaryService {

    /**
     * The reply endpoints take a single long replyID, and delete, like and report answer with a
     * plain BaseBean.
     */
    @FormUrlEncoded
    @POST("old-timing/learning-circle/delete-reply")
    io.reactivex.Observable<BaseBean> deleteReply(@Field("replyID") long replyID);

    @FormUrlEncoded
    @POST("old-timing/learning-circle/like-reply")
    io.reactivex.Observable<BaseBean> doLikeReply(@Field("replyID") long replyID);

    @FormUrlEncoded
    @POST("old-timing/learning-circle/report-reply")
    io.reactivex.Observable<BaseBean> reportReply(@Field("replyID") long replyID, @Field("reason") String reason);

    /**
     * Cancelling a reply like uses the timing prefix, while liking a reply uses old-timing.
     */
    @FormUrlEncoded
    @POST("timing/learning-feed/cancel-like-reply")
    io.reactivex.Observable<BaseBean> doCancelLikeReply(@Field("replyID") long replyID);

    @FormUrlEncoded
    @POST("old-timing/learning-circle/reply-detail")
    io.reactivex.Observable<ReplyDetailBean> getReplyReplyDetail(@Field("replyID") long replyID);

    @FormUrlEncoded
    @POST("old-timing/learning-circle/reply-reply-list")
    io.reactivex.Observable<ReplyListBean> getReplyReplyList(@Field("replyID") long replyID, @Field("tailID") long tailID, @Field("sortType") String sortType);

    /**
     * Serves both replies to a feed and replies to a reply. replyID and toUserID are Strings so
     * that a caller can pass null, which Retrofit leaves out of the form.
     */
    @FormUrlEncoded
    @POST("old-timing/learning-circle/post-reply")
    io.reactivex.Observable<StudyDiaryWriteReplayBean> postDiaryReply(@Field("feedID") long feedID, @Field("content") String content, @Field("replyID") String replyID, @Field("toUserID") String toUserID);

    /**
     * Shares its path with likeDiary, which sends only feedID; this variant adds resource,
     * relateID, pageSource and sessionId.
     */
    @FormUrlEncoded
    @POST("old-timing/learning-feed/like-feed")
    io.reactivex.Observable<BaseBean> doLikeStudyDiary(@Field("feedID") long feedID, @Field("resource") String resource, @Field("relateID") String relateID, @Field("pageSource") String pageSource, @Field("sessionId") String sessionId);

    @FormUrlEncoded
    @POST("timing/learning-feed/cancel-like-feed")
    io.reactivex.Observable<BaseBean> doCancelLikeStudyDiary(@Field("feedID") long feedID);

    /**
     * Used by both getHomePageFeedList and getSVLogList in StudyDiaryRequest, with userKey sent as
     * a form field beside userID.
     */
    @FormUrlEncoded
    @POST("soa/api-usr/learningCircle/userFeedList")
    io.reactivex.Observable<CommonHomepageMainBean> getHomePageFeedList(@Field("userID") int userID, @Field("userKey") String userKey, @Field("targetUserID") int targetUserID, @Field("tailID") long tailID, @Field("type") long type);

    @FormUrlEncoded
    @POST("timing/learning-circle/feed-detail")
    io.reactivex.Observable<StudyDiaryDetailBean> getFeedDetail(@Field("feedID") long feedID, @Field("pageSource") String pageSource);

    @FormUrlEncoded
    @POST("timing/page-circle-homepage/recommend-vlog")
    io.reactivex.Observable<RecommendDiaryBean> getVlogList(@Field("feedID") long feedID, @Field("page") long page, @Field("pageSource") String pageSource);

    /**
     * userID is a long here but an int in the other user feed calls, so callers widen an int uid
     * to fit.
     */
    @FormUrlEncoded
    @POST("soa/api-usr/learningCircle/likeFeedList")
    io.reactivex.Observable<HomePageLikeBean> likeFeedListNew(@Field("userID") long userID, @Field("userKey") String userKey, @Field("tailID") long tailID, @Field("targetUserID") long targetUserID);

    /**
     * Its path has neither the timing nor the soa prefix, unlike the other feed list calls.
     */
    @FormUrlEncoded
    @POST("learning-circle/user-feed-list")
    io.reactivex.Observable<CommonHomepageMainBean> getUserFeedList(@Field("userID") int userID, @Field("userKey") String userKey, @Field("targetUserID") int targetUserID, @Field("tailID") long tailID);

    @FormUrlEncoded
    @POST("old-timing/learning-feed/like-feed")
    io.reactivex.Observable<BaseBean> likeDiary(@Field("feedID") long feedID);

    @FormUrlEncoded
    @POST("soa/api-usr/userDynamic/userDynamic")
    io.reactivex.Observable<DynamicBean> getUserDynamic(@Field("targetUserID") long targetUserID, @Field("tailID") long tailID);

    /**
     * Has the same path and field as doCancelLikeStudyDiary, and unLikeStudyDiary below targets it
     * too with userID and userKey added.
     */
    @FormUrlEncoded
    @POST("timing/learning-feed/cancel-like-feed")
    io.reactivex.Observable<BaseBean> cancelLikeDiary(@Field("feedID") long feedID);

    /**
     * The only endpoint here whose feed field is named feed_id instead of feedID.
     */
    @FormUrlEncoded
    @POST("app-feed/delete-feed")
    io.reactivex.Observable<BaseBean> delStudyDiary(@Field("feed_id") long feedID);

    @FormUrlEncoded
    @POST("timing/learning-feed/cancel-like-feed")
    io.reactivex.Observable<BaseBean> unLikeStudyDiary(@Field("userID") int userID, @Field("userKey") String userKey, @Field("feedID") long feedID);

    @FormUrlEncoded
    @POST("old-timing/learning-feed/report-feed")
    io.reactivex.Observable<BaseBean> reportStudyDiary(@Field("feedID") long feedID, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("old-timing/learning-circle/feed-info")
    io.reactivex.Observable<StudyDiaryInfoBean> getStudyDiary(@Field("feedID") long feedID);

    /**
     * limit sets the page size, and StudyDiaryRequest always passes 10.
     */
    @FormUrlEncoded
    @POST("timing/learning-circle/feed-reply-list")
    io.reactivex.Observable<StudyDiaryDetailReplyListBean> queryStudyDiaryReplyList(@Field("feedID") long feedID, @Field("tailID") long tailID, @Field("sortType") String sortType, @Field("limit") int limit);

    /**
     * Overloads reportReply(long, String) with a different endpoint and different fields, so the
     * parameter list, not the name, decides which request is built.
     */
    @FormUrlEncoded
    @POST("app-user/report-reply")
    io.reactivex.Observable<BaseBean> reportReply(@Field("type") int type, @Field("target_id") long targetID, @Field("reason") String reason);
}
