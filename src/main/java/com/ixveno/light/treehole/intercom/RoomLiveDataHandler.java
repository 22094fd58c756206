/*
 * Success callback that forwards the room bean to the view model's intercom LiveData and, unlike
 * RoomInfoLoadedHandler, leaves the status LiveData untouched.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RoomLiveDataHandler extends Lambda implements Function1 {
    final InterComChannelViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        invoke((IntercomRoomBean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(IntercomRoomBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // postValue accepts calls from any thread, and observers get the value later on the main
        // thread.
        viewModel.getIntercomLiveData().postValue(it);
    }

    RoomLiveDataHandler(InterComChannelViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
