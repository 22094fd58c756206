/*
 * Receives the result of a follow request started by FollowClickListener. On success it sets the
 * shared followed[0] flag, so the next click takes the unfollow path, and it updates the card's
 * follow state through the builder. On error it shows a network-unavailable toast.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.BaseBean;

class FollowCallback implements ResultCallback<BaseBean> {
    final FollowClickListener outer;

    FollowCallback(FollowClickListener followClickListener) {
        this.outer=followClickListener;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        outer.followed[0] = true;
        outer.callbackHolder.setFollow(true, outer.follow, outer.outer.presenter.activity);
    }

    @Override
    public void onError(Throwable e) {
        BaseApplication.app.showToast(outer.outer.presenter.activity.getResources().getString(R.string.err_network_not_available), false);

    }

    @Override
    public void onComplete() {

    }
}
