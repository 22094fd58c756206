/*
 * Adapts a response observer to two Kotlin callbacks. A failure reaching onError(Throwable) is
 * passed to the error callback, and a delivered answer room record goes to the success callback.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.AnswerRoomRecordBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerRoomRecordObserver extends BaseObserver<AnswerRoomRecordBean> {
    final Function1 errorCallback;
    final Function1 successCallback;

    AnswerRoomRecordObserver(Function1 successCallback, Function1 errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.errorCallback.invoke(e);
    }

    @Override
    public void onSuccess(AnswerRoomRecordBean answerRoomRecordBean) {
        // A null record never reaches the callback because throwNpe throws at once. The throw null
        // after it is never reached and only ends the branch.
        Function1 oneArgFunction = this.successCallback;
        if (answerRoomRecordBean != null) {
            oneArgFunction.invoke(answerRoomRecordBean);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
