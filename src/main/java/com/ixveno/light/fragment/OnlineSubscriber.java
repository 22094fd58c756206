package com.ixveno.light.fragment;

import com.ixveno.light.bean.notice.OnlineBean;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineSubscriber extends BaseObserver<OnlineBean> {
    final TodoFragment fragment;

    @Override
    public void onSuccess(OnlineBean t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        // getData() is read once per field, so a null data object throws at the first read.
        this.fragment.mStudyRoomCount = t.getData().getLearning_room();
        this.fragment.mFreeLiveCount = t.getData().getLive();
        this.fragment.mPayLiveCount = t.getData().getPay_live();
        this.fragment.setOnlineData(t.getData());
    }

    OnlineSubscriber(TodoFragment todoFragment) {
        this.fragment = todoFragment;
    }
}
