/*
 * Error callback that answers any Throwable by posting "dismissLoading" to the view model's status
 * LiveData.
 */
package com.ixveno.light.treehole.intercom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChannelJoinErrorHandler extends Lambda implements Function1 {
    final InterComChannelViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        // A null argument throws here before anything is posted, so the status LiveData keeps its
        // current value.
        Intrinsics.checkParameterIsNotNull(it, "it");
        viewModel.getStatusLiveData().postValue("dismissLoading");
    }

    ChannelJoinErrorHandler(InterComChannelViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
