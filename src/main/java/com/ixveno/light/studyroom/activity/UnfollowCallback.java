/*
 * Result callback for the unfollow request sent from FollowClickListener's confirmation popup;
 * success, error and completion take no action.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.lightlibrary.bean.BaseBean;

class UnfollowCallback implements ResultCallback<BaseBean> {
    final FollowClickListener outer;

    UnfollowCallback(FollowClickListener followClickListener) {
        this.outer=followClickListener;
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
