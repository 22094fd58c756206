/*
 * Adapts a BaseObserver<BaseBean> request to a ResultCallback. Success and completion are
 * forwarded as they arrive, and an error first runs this observer's own onComplete, so the
 * listener sees onComplete before onError.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class DelegatingCallback extends BaseObserver<BaseBean> {
    final LiveRoomModelImpl view;
    final ResultCallback listener;


    DelegatingCallback(LiveRoomModelImpl liveRoomModelMpl, ResultCallback listener) {
        this.view = liveRoomModelMpl;
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        listener.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        onComplete();
        listener.onError(e);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        listener.onSuccess(baseBean);
    }
}
