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

/**
 * Single shared instance. The observer-based calls below run the request on the io scheduler, also
 * dispose on io, and deliver on the Android main thread.
 */
public final class QuestionRoomService extends BaseCall<QuestionRoomApi> {
    public static final QuestionRoomService INSTANCE = new QuestionRoomService();

    @Override
    protected Class<QuestionRoomApi> getApiServiceClass() {
        return QuestionRoomApi.class;
    }

    private QuestionRoomService() {
    }

    /**
     * i is sent as tailID with a fixed limit of 10 per page.
     */
    public final void getAnsweringRoomList(int i, BaseObserver<AnsweringRoomListBean> baseObserver) {
        Intrinsics.checkParameterIsNotNull(baseObserver, "subscriber");
        ((QuestionRoomApi) this.apiService).getAnsweringRoomList(i, 10).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * i is sent as questionRoomID.
     */
    public final void getAnsweringRoomInfo(int i, BaseObserver<AnsweringRoomBean> baseObserver) {
        Intrinsics.checkParameterIsNotNull(baseObserver, "subscriber");
        ((QuestionRoomApi) this.apiService).getAnsweringRoomInfo(i).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * Sends room i, tailID j and the same fixed limit of 10.
     */
    public final void enterRoom(int i, long j, BaseObserver<QuestionDetailsBean> baseObserver) {
        Intrinsics.checkParameterIsNotNull(baseObserver, "subscriber");
        ((QuestionRoomApi) this.apiService).enterRoom(i, j, 10).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * CheckResult is suppressed because the returned Disposable is discarded, so nothing here can
     * cancel the request. Errors reach onFailed only as the throwable's message text.
     */
    @SuppressLint({"CheckResult"})
    public final void getQuestionDetails(int i, int i2, Function1<? super QuestionDetailsBean, Unit> oneArgFunction, Function1<? super String, Unit> oneArgFunction2) {
        Function1<? super QuestionDetailsBean, Unit> oneArgFunction3 = oneArgFunction;
        Intrinsics.checkParameterIsNotNull(oneArgFunction3, "onSuccess");
        Intrinsics.checkParameterIsNotNull(oneArgFunction2, "onFailed");
        ((QuestionRoomApi) this.apiService).getQuestionDetails(i, i2).compose(schedulersTransformer()).subscribe(new QuestionDetailsConsumer<>(oneArgFunction3), new QuestionDetailsErrorConsumer<>(oneArgFunction2));
    }

    /**
     * j is sent as detailID; the reply list comes back as a QuestionDetailsBean.
     */
    public final void getReplyList(long j, BaseObserver<QuestionDetailsBean> baseObserver) {
        Intrinsics.checkParameterIsNotNull(baseObserver, "subscriber");
        ((QuestionRoomApi) this.apiService).getReplyList(j).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * i, i2 and i3 become questionRoomID, tailID and limit, in that order, and the Disposable is
     * again discarded.
     */
    @SuppressLint({"CheckResult"})
    public final void getRelatedQuestion(int i, int i2, int i3, Function1<? super RelatedQuestionBean, Unit> oneArgFunction, Function1<? super String, Unit> oneArgFunction2) {
        Function1<? super RelatedQuestionBean, Unit> oneArgFunction3 = oneArgFunction;
        Intrinsics.checkParameterIsNotNull(oneArgFunction3, "onSuccess");
        Intrinsics.checkParameterIsNotNull(oneArgFunction2, "onFailed");
        ((QuestionRoomApi) this.apiService).getRelatedQuestion(i, i2, i3).compose(schedulersTransformer()).subscribe(new RelatedQuestionConsumer<>(oneArgFunction3), new RelatedQuestionErrorConsumer<>(oneArgFunction2));
    }
}
