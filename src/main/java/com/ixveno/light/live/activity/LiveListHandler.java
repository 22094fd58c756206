/*
 * Callback for a fetched list of the user's Lives. It checks that the result is non-null and
 * passes it to LiveManageActivity's static setList along with the activity.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.bean.MyLiveBean;

final class LiveListHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final LiveManageActivity activity;

    @Override
    public Object invoke(Object obj) {
        // Casts the untyped argument; input that is not a MyLiveBean throws ClassCastException.
        invoke((MyLiveBean) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(MyLiveBean myLiveBean) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(myLiveBean, "it");
        LiveManageActivity.setList(this.activity, myLiveBean);
    }

    LiveListHandler(LiveManageActivity liveManageActivity) {
        super(1);
        this.activity = liveManageActivity;
    }
}
