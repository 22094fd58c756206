/*
 * Forwards a QaCreateRoomBean response unchanged to the stored one-argument callback.
 */
package com.ixveno.light.network;

import com.ixveno.light.qa.bean.QaCreateRoomBean;

import com.ixveno.lightlibrary.http.BaseObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QaCreateRoomCallback extends BaseObserver<QaCreateRoomBean> {
    final Function1 callback;

    QaCreateRoomCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(QaCreateRoomBean qaCreateRoomBean) {
        // A null bean throws before the callback, so the callback never receives null from this
        // path.
        Intrinsics.checkParameterIsNotNull(qaCreateRoomBean, "t");
        this.callback.invoke(qaCreateRoomBean);
    }
}
