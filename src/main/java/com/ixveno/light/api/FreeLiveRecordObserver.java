/*
 * Adapts a FreeLiveRecordBean request to two Kotlin lambdas. A successful response goes to
 * onSuccessCallback and a Throwable error goes to onErrorCallback, with nulls rejected before
 * either callback runs.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.FreeLiveRecordBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FreeLiveRecordObserver extends BaseObserver<FreeLiveRecordBean>
{
    final Function1 onSuccessCallback;
    final Function1 onErrorCallback;

    FreeLiveRecordObserver(Function1 onSuccessCallback, Function1 onErrorCallback)
    {
        this.onSuccessCallback = onSuccessCallback;
        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public void onError(Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "e");
        onErrorCallback.invoke(t);
    }

    @Override
    public void onSuccess(FreeLiveRecordBean bean) {
        // A null bean throws NullPointerException through Intrinsics.throwNpe, so
        // onSuccessCallback is never given null.
        if (bean == null) {
            Intrinsics.throwNpe();
        }
        onSuccessCallback.invoke(bean);
    }
}
