/*
 * Observes a QaRoomDetailBean response and passes only getInfo's result to the stored one-argument
 * callback, after the Kotlin check rejects a null bean.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.QaRoomDetailBean;

import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QaRoomInfoCallback extends BaseObserver<QaRoomDetailBean> {
    final Function1 callback;

    QaRoomInfoCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(QaRoomDetailBean qaRoomDetailBean) {
        Intrinsics.checkParameterIsNotNull(qaRoomDetailBean, "t");
        this.callback.invoke(qaRoomDetailBean.getInfo());
    }
}
