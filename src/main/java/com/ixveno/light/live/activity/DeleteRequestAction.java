/*
 * No-argument action bound to one activity and one Live, which hands that Live to the activity's
 * delete request when invoked.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.bean.MyLiveBean;

import kotlin.jvm.functions.Function0;

final class DeleteRequestAction extends kotlin.jvm.internal.Lambda implements Function0 {
    final LiveManageActivity activity;
    final MyLiveBean.MyLiveBO liveBO;

    @Override
    public Object invoke() {
        deleteRequest();
        return kotlin.Unit.INSTANCE;
    }

    public final void deleteRequest() {
        // Calls the activity's static helper and passes the activity in explicitly.
        LiveManageActivity.requestDelete(this.activity, this.liveBO);
    }

    DeleteRequestAction(LiveManageActivity liveManageActivity, MyLiveBean.MyLiveBO myLiveBO) {
        super(0);
        this.activity = liveManageActivity;
        this.liveBO = myLiveBO;
    }
}
