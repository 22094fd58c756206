/*
 * Forwards a MyAlbumRecordBean request to caller-supplied Kotlin lambdas. Success passes the bean
 * to onSuccessCallback and failure passes the Throwable to onErrorCallback; both values are
 * null-checked before forwarding.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.MyAlbumRecordBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MyAlbumRecordObserver extends BaseObserver<MyAlbumRecordBean>
{
    final Function1 onSuccessCallback;
    final Function1 onErrorCallback;

    MyAlbumRecordObserver(Function1 onSuccessCallback,
                          Function1 onErrorCallback)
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
    public void onSuccess(MyAlbumRecordBean bean) {
        // A null response raises NullPointerException instead of reaching onSuccessCallback.
        if (bean == null) {
            Intrinsics.throwNpe();
        }
        onSuccessCallback.invoke(bean);
    }
}
