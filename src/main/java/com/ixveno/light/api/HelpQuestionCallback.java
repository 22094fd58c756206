/*
 * Adapts a HelpQuestionListBean request to two Kotlin functions: a non-null reply goes to
 * onSuccessCallback and a failure's Throwable goes to onErrorCallback.
 */
package com.ixveno.light.api;

import com.ixveno.lightlibrary.bean.HelpQuestionListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HelpQuestionCallback extends BaseObserver<HelpQuestionListBean> {

    HelpQuestionCallback(Function1 onSuccessCallback, Function1 onErrorCallback) {
        this.onSuccessCallback = onSuccessCallback;

        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public void onError(Throwable e) {
        // Throws at once if the error itself is null, so onErrorCallback never receives null.
        Intrinsics.checkParameterIsNotNull(e, "e");
        this.onErrorCallback.invoke(e);

    }

    @Override
    public void onSuccess(HelpQuestionListBean t) {
        if (t != null) {
            this.onSuccessCallback.invoke(t);
        } else {
            // A null reply throws a NullPointerException instead of reaching the success function.
            Intrinsics.throwNpe();
        }

    }

    final Function1 onSuccessCallback;
    final Function1 onErrorCallback;

}
