/*
 * Singleton client for the question-room endpoints: each method starts one QuestionRoomApi request
 * through the inherited apiService and subscribes to it at once. Methods that take a BaseObserver
 * run the request on the io scheduler and deliver results on the Android main thread. The two
 * methods that take Kotlin lambdas apply the inherited schedulersTransformer() and wrap the
 * lambdas in this package's Consumer classes, giving success the bean and failure the error
 * message text. Where the caller gives no page limit, a fixed 10 is sent.
 */
package com.ixveno.light.network;

import android.annotation.SuppressLint;

import com.ixveno.light.qa.bean.AnsweringRoomBean;
import com.ixveno.light.qa.bean.QuestionDetailsBean;
import com.ixveno.light.qa.bean.RelatedQuestionBean;
import com.ixveno.light.search.bean.AnsweringRoomListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.ixveno.lightlibrary.http.BaseCall;
import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionRoomService extends BaseCall<QuestionRoomApi> {
    /**
     * The only instance; the private constructor prevents others, so every caller shares one
     * apiService.
     */
    public static final QuestionRoomService INSTANCE = new QuestionRoomService();

    @Override
    protected Class<QuestionRoomApi> getApiServiceClass() {
        return QuestionRoomApi.class;
    }

    private QuestionRoomService() {
    }

    /**
     * tailId is sent with a fixed limit of 10 per page.
     */
    public final void getAnsweringRoomList(int tailId, BaseObserver<AnsweringRoomListBean> baseObserver) {
        // The null check comes before subscribing; subscribeOn(io) runs the network call off the
        // main thread, observeOn(mainThread) delivers results where UI can be touched, and
        // unsubscribeOn(io) runs disposal on io as well.
        Intrinsics.checkParameterIsNotNull(baseObserver, "subscriber");
        ((QuestionRoomApi) this.apiService).getAnsweringRoomList(tailId, 10).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * roomId is sent as questionRoomID.
     */
    public final void getAnsweringRoomInfo(int roomId, BaseObserver<AnsweringRoomBean> baseObserver) {
        Intrinsics.checkParameterIsNotNull(baseObserver, "subscriber");
        ((QuestionRoomApi) this.apiService).getAnsweringRoomInfo(roomId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * Sends the room, the tail id and the same fixed limit of 10.
     */
    public final void enterRoom(int questionRoomId, long tailId, BaseObserver<QuestionDetailsBean> baseObserver) {
        // A null observer fails here, before any request is sent.
        Intrinsics.checkParameterIsNotNull(baseObserver, "subscriber");
        ((QuestionRoomApi) this.apiService).enterRoom(questionRoomId, tailId, 10).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * Lint's CheckResult warning is suppressed because the Disposable returned by subscribe is not
     * stored, so the caller cannot cancel this request.
     */
    @SuppressLint({"CheckResult"})
    public final void getQuestionDetails(int replyId, int tailId, Function1<? super QuestionDetailsBean, Unit> onSuccess, Function1<? super String, Unit> onFailed) {
        // Both lambdas are required; success receives the whole bean and failure receives the
        // error's message as text, or "null" when the message is missing.
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        Intrinsics.checkParameterIsNotNull(onFailed, "onFailed");
        ((QuestionRoomApi) this.apiService).getQuestionDetails(replyId, tailId).compose(schedulersTransformer()).subscribe(new QuestionDetailsConsumer<>(onSuccess), new QuestionDetailsErrorConsumer<>(onFailed));
    }

    /**
     * The reply list comes back as a QuestionDetailsBean.
     */
    public final void getReplyList(long detailId, BaseObserver<QuestionDetailsBean> baseObserver) {
        // detailId is a long and is sent as detailID; this request has no paging limit.
        Intrinsics.checkParameterIsNotNull(baseObserver, "subscriber");
        ((QuestionRoomApi) this.apiService).getReplyList(detailId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * The Disposable is again discarded.
     */
    @SuppressLint({"CheckResult"})
    public final void getRelatedQuestion(int questionRoomId, int tailId, int limit, Function1<? super RelatedQuestionBean, Unit> onSuccess, Function1<? super String, Unit> onFailed) {
        // Unlike the other list calls, the limit comes from the caller and is not fixed at 10.
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        Intrinsics.checkParameterIsNotNull(onFailed, "onFailed");
        ((QuestionRoomApi) this.apiService).getRelatedQuestion(questionRoomId, tailId, limit).compose(schedulersTransformer()).subscribe(new RelatedQuestionConsumer<>(onSuccess), new RelatedQuestionErrorConsumer<>(onFailed));
    }
}
