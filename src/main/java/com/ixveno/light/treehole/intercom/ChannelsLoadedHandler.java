/*
 * Success callback for a channel-list load. It posts the hideLoading status to the view model and
 * then publishes the loaded channel list to fmList.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.light.bean.IntercomChannelsBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChannelsLoadedHandler extends Lambda implements Function1 {
    final InterComChannelViewModel viewModel;

    ChannelsLoadedHandler(InterComChannelViewModel interComChannelViewModel) {
        super(1);
        this.viewModel = interComChannelViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((IntercomChannelsBean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(IntercomChannelsBean intercomChannelsBean) {
        Intrinsics.checkParameterIsNotNull(intercomChannelsBean, "it");
        // The status is the literal string hideLoading, while DismissLoadingErrorHandler posts
        // dismissLoading. Observers therefore tell the two apart by exact string.
        this.viewModel.getStatusLiveData().postValue("hideLoading");
        this.viewModel.getFmList().postValue(intercomChannelsBean);
    }
}
