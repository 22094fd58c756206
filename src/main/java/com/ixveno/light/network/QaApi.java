/*
 * Declares the Q&A room endpoints as Retrofit calls that return RxJava Observables, so a request
 * is sent only when its Observable is subscribed. Every call is a POST, and each one that has
 * parameters is form-encoded, so each @Field becomes one form field under the name shown. Rooms
 * are addressed by questionRoomID, single questions by detailID, and paged lists take a page
 * number.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.CommonAnswerBean;
import com.ixveno.light.qa.bean.QaAnswerBean;
import com.ixveno.light.qa.bean.QaCreateRoomBean;
import com.ixveno.light.qa.bean.QaDetailBean;
import com.ixveno.light.qa.bean.QaInfoBean;
import com.ixveno.light.qa.bean.QaRoomBean;
import com.ixveno.light.qa.bean.QaRoomDetailBean;
import com.ixveno.light.qa.bean.WhetherCreateBean;
import com.ixveno.lightlibrary.bean.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Q&A rooms run by the user: rooms, the questions asked in them, answers and saved answers.
 */
public interface QaApi {

    @FormUrlEncoded
    @POST("app-question-room/room-list")
    Observable<QaRoomBean> getQaRoomList(@Field("page") int page);

    @FormUrlEncoded
    @POST("app-question-room/room-detail")
    Observable<QaRoomDetailBean> getQaRoomDetail(@Field("questionRoomID") int roomId);

    @POST("app-question-room/whether-created")
    Observable<WhetherCreateBean> whetherCreatedRoom();

    /**
     * endTime is sent as a plain string; its format is not checked here.
     */
    @FormUrlEncoded
    @POST("app-question-room/create-room")
    Observable<QaCreateRoomBean> createQaRoom(@Field("title") String title,
                                              @Field("endTime") String endTime,
                                              @Field("coverID") int coverId,
                                              @Field("categoryID") int categoryId);

    @FormUrlEncoded
    @POST("app-question-room/close-room")
    Observable<BaseBean> closeQaRoom(@Field("questionRoomID") int roomId);

    /**
     * Askers whose questions in the room are all answered; roomId 0 means all my rooms.
     */
    @FormUrlEncoded
    @POST("app-question-room/answered-list")
    Observable<QaInfoBean> getQaAnsweredList(@Field("questionRoomID") int roomId, @Field("page") int page);

    /**
     * Askers with unanswered questions in the room; roomId 0 means all my rooms.
     */
    @FormUrlEncoded
    @POST("app-question-room/not-answer-list")
    Observable<QaInfoBean> getQaNotAnswerList(@Field("questionRoomID") int roomId, @Field("page") int page);

    /**
     * Lists one asker's questions in a room, page by page; questionUserId picks the asker.
     */
    @FormUrlEncoded
    @POST("app-question-room/detail-list")
    Observable<QaDetailBean> getQaDetailList(@Field("questionRoomID") int roomId,
                                             @Field("questionUserID") int questionUserId,
                                             @Field("page") int page);

    /**
     * detailID names the single question being answered; ignoreQa below addresses a question the
     * same way.
     */
    @FormUrlEncoded
    @POST("app-question-room/answer")
    Observable<QaAnswerBean> answerQa(@Field("detailID") int detailId, @Field("content") String content);

    @FormUrlEncoded
    @POST("app-question-room/ignore")
    Observable<BaseBean> ignoreQa(@Field("detailID") int detailId);

    /**
     * The two report calls send the same four fields and differ only in their path.
     */
    @FormUrlEncoded
    @POST("app-question-room/report")
    Observable<BaseBean> reportQa(@Field("reportedUserID") int userId, @Field("reportType") int type,
                                  @Field("detailID") int detailId, @Field("questionRoomID") int roomId);

    @FormUrlEncoded
    @POST("app-question-room/report-user")
    Observable<BaseBean> reportUser(@Field("reportedUserID") int userId, @Field("reportType") int type,
                                    @Field("detailID") int detailId, @Field("questionRoomID") int roomId);

    /**
     * Like whetherCreatedRoom, this call takes no fields and so is not form-encoded.
     */
    @POST("app-question-room/common-answer-list")
    Observable<CommonAnswerBean> getCommonAnswerList();

    /**
     * Saves a question and answer text pair; deleteCommonAnswer removes an entry by its id.
     */
    @FormUrlEncoded
    @POST("app-question-room/add-common-answer")
    Observable<BaseBean> addCommonAnswer(@Field("questionContent") String qaContent,
                                         @Field("answerContent") String answerContent);

    @FormUrlEncoded
    @POST("app-question-room/delete-common-answer")
    Observable<BaseBean> deleteCommonAnswer(@Field("id") int id);
}
