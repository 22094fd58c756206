/*
 * Kotlin one-argument function that takes an auto-search result and posts its channel number into
 * the view model's intercomChannelNo live data. It returns Unit, as Function1 requires.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.lightlibrary.bean.intercom.IntercomAutoSearchBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AutoSearchResultHandler extends Lambda implements Function1 {
    final InterComChannelViewModel viewModel;

    AutoSearchResultHandler(InterComChannelViewModel interComChannelViewModel) {
        super(1);
        this.viewModel = interComChannelViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((IntercomAutoSearchBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(IntercomAutoSearchBean intercomAutoSearchBean) {
        // Throws if the result is null, naming the parameter as it.
        Intrinsics.checkParameterIsNotNull(intercomAutoSearchBean, "it");
        // postValue allows this to run off the main thread. Observers get the value later on the
        // main thread, and if several posts arrive first, only the last is delivered.
        this.viewModel.getIntercomChannelNo().postValue(intercomAutoSearchBean.getChannelNo());
    }
}
