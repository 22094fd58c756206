/*
 * Error callback that posts the status string hideLoading, the same value ChannelsLoadedHandler
 * posts on success. Observers of the status therefore see the same command whether the load
 * succeeds or fails.
 */
package com.ixveno.light.treehole.intercom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HideLoadingErrorHandler extends Lambda implements Function1 {
    final InterComChannelViewModel viewModel;

    HideLoadingErrorHandler(InterComChannelViewModel interComChannelViewModel) {
        super(1);
        this.viewModel = interComChannelViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // Throws on a null Throwable; a non-null one is not inspected.
        Intrinsics.checkParameterIsNotNull(th, "it");
        this.viewModel.getStatusLiveData().postValue("hideLoading");
    }
}
