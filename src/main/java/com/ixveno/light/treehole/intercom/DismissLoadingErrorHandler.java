/*
 * Error callback that posts the status string dismissLoading to the view model. This differs from
 * the hideLoading string posted by HideLoadingErrorHandler and ChannelsLoadedHandler.
 */
package com.ixveno.light.treehole.intercom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DismissLoadingErrorHandler extends Lambda implements Function1 {
    final InterComChannelViewModel viewModel;

    DismissLoadingErrorHandler(InterComChannelViewModel interComChannelViewModel) {
        super(1);
        this.viewModel = interComChannelViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // Only a null Throwable is rejected; the details of any other error are discarded.
        Intrinsics.checkParameterIsNotNull(th, "it");
        this.viewModel.getStatusLiveData().postValue("dismissLoading");
    }
}
