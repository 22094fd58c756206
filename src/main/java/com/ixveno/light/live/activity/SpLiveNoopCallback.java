/*
 * Server-call observer for SpLiveActivity whose success reply is discarded; only the base
 * observer's other handling applies.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class SpLiveNoopCallback extends BaseObserver<BaseBean> {
    final SpLiveActivity activity;

    SpLiveNoopCallback(SpLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }
}
