/*
 * Error callback that never inspects the Throwable and only posts "dismissLoading" to the view
 * model's status LiveData, so whatever watches that status can end its loading state.
 */
package com.ixveno.light.treehole.intercom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChannelDisconnectErrorHandler extends Lambda implements Function1 {
    final InterComChannelViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // postValue may be called off the main thread, and if several values are posted before the
        // main thread runs, only the last one reaches observers.
        viewModel.getStatusLiveData().postValue("dismissLoading");
    }

    ChannelDisconnectErrorHandler(InterComChannelViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
