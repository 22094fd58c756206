/*
 * Retrofit interface that declares the question-room endpoints as form-encoded POSTs, each
 * returning an RxJava Observable of a response bean; QuestionRoomService calls them through its
 * apiService and supplies the threading.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.AnsweringRoomBean;
import com.ixveno.light.qa.bean.QuestionDetailsBean;
import com.ixveno.light.qa.bean.RelatedQuestionBean;
import com.ixveno.light.search.bean.AnsweringRoomListBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QuestionRoomApi {
    @POST("soa/api-im/questionRoom/relatedQuestion")
    @FormUrlEncoded
    Observable<RelatedQuestionBean> getRelatedQuestion(@Field("questionRoomID") int questionRoomId, @Field("tailID") int tailId, @Field("limit") int limit);

    @POST("soa/api-im/questionRoom/roomIndex")
    @FormUrlEncoded
    Observable<AnsweringRoomBean> getAnsweringRoomInfo(@Field("questionRoomID") int roomId);

    @POST("soa/api-im/questionRoom/questionList")
    @FormUrlEncoded
    Observable<AnsweringRoomListBean> getAnsweringRoomList(@Field("tailID") int tailId, @Field("limit") int limit);

    /**
     * tailID is a long here, while the other endpoints send it as an int.
     */
    @POST("soa/api-im/questionRoom/enterRoom")
    @FormUrlEncoded
    Observable<QuestionDetailsBean> enterRoom(@Field("questionRoomID") int questionRoomId, @Field("tailID") long tailId, @Field("limit") int limit);

    @POST("soa/api-im/questionRoom/questionReply")
    @FormUrlEncoded
    Observable<QuestionDetailsBean> getReplyList(@Field("detailID") long detailId);


    /**
     * The replyId argument is sent under the detailID form field.
     */
    @POST("soa/api-im/questionRoom/questionDetail")
    @FormUrlEncoded
    Observable<QuestionDetailsBean> getQuestionDetails(@Field("detailID") int replyId, @Field("tailID") int tailId);
}
