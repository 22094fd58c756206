package com.ixveno.light.fragment;

import com.ixveno.light.bean.notice.ChannelBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.EventBusHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelSubscriber extends BaseObserver<ChannelBean> {
    final TodoFragment fragment;

    @Override
    public void onError(int errorCode, String msg) {
        // Base error handling runs first, then loading is hidden so the indicator does not stay up
        // after a failed request.
        super.onError(errorCode, msg);
        this.fragment.dismissLoading();
    }

    @Override
    public void onSuccess(ChannelBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        this.fragment.dismissLoading();
        // The new data is stored before the adapter refresh runs.
        this.fragment.setData(t);
        this.fragment.getMAdapter().refresh();
        // tell subscribers that the channel data was refreshed
        EventBusHelper.post(new EventMessage<>(1000000012));
    }

    ChannelSubscriber(TodoFragment todoFragment) {
        this.fragment = todoFragment;
    }
}
