/*
 * On a successful like call, marks the session's feed item as liked and posts an event carrying
 * the session's list position.
 */
package com.ixveno.light.adapter;

import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.http.BaseObserver;

class ReplyLikeSuccessCallback extends BaseObserver<BaseBean> {
    final LikeSessionCallback session;

    ReplyLikeSuccessCallback(LikeSessionCallback _session) {
        session = _session;
    }

    /**
     * After the base error handling, the stack trace is printed and onComplete runs, so the
     * completion path runs after a failure too.
     */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        throwable.printStackTrace();
        onComplete();
    }

    @Override
    public void onSuccess(BaseBean data) {
        session.bo.getFeed().setLike(true);
        EventBusHelper.post(new EventMessage<>(200001, session.position));
    }
}
