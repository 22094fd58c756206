/*
 * A BaseObserver for the channel-list request that sends the list bean to successCallback and any
 * failure to errorCallback.
 */
package com.ixveno.light.api;

import com.ixveno.light.bean.IntercomChannelListBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class IntercomListSubscriber extends BaseObserver<IntercomChannelListBean> {

    final Function1<? super IntercomChannelListBean, Unit> successCallback;
    final Function1<? super Throwable, Unit> errorCallback;

    IntercomListSubscriber(Function1<? super IntercomChannelListBean, Unit> successCallback, Function1<? super Throwable, Unit> errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override public void onError(Throwable e) {
        // Throws if e is null, before errorCallback runs.
        Intrinsics.checkParameterIsNotNull(e, "e");

        errorCallback.invoke(e);
    }

    @Override
    public void onSuccess(IntercomChannelListBean entity) {
        // A null list bean is dropped without calling either callback, unlike the BaseBean
        // observers, which throw on null.
        if (entity != null) {
            successCallback.invoke(entity);
        }
    }
}
