/*
 * Success callback that first posts "dismissLoading" to the status LiveData and then posts the
 * loaded room bean to the intercom LiveData.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RoomInfoLoadedHandler extends Lambda implements Function1 {
    final InterComChannelViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        invoke((IntercomRoomBean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(IntercomRoomBean it) {
        // A null bean throws here, before either post, so in that case the loading state stays as
        // it was.
        Intrinsics.checkParameterIsNotNull(it, "it");
        viewModel.getStatusLiveData().postValue("dismissLoading");
        viewModel.getIntercomLiveData().postValue(it);
    }

    RoomInfoLoadedHandler(InterComChannelViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
