/*
 * A ResultCallback<BaseBean> that takes no action on success, error or completion, so the outcome
 * is neither shown nor stored.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;

class EmptyBeanCallback implements ResultCallback<BaseBean> {
    final KickMicClickListener outer;

    EmptyBeanCallback(KickMicClickListener kickMicClickListener) {
        this.outer=kickMicClickListener;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
