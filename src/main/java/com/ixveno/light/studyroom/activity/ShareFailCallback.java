package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.ShareLiveRoomBean;
import com.ixveno.lightlibrary.BaseApplication;

/**
 * The host's invite: on success the loading clears and the share goes to the forward page.
 * An error clears the loading and shows the share-failed toast: the request's bridge
 * (ShareLiveCallback) never calls onComplete.
 */
class ShareFailCallback implements ResultCallback<ShareLiveRoomBean> {
    final LiveRoomPresenter owner;

    ShareFailCallback(LiveRoomPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ShareLiveRoomBean shareLiveRoomBean) {
        owner.activity.dismissLoading();
        owner.activity.shareForwardActivity(shareLiveRoomBean);
    }

    @Override
    public void onComplete() {
        owner.activity.dismissLoading();
    }

    @Override
    public void onError(Throwable error) {
        owner.activity.dismissLoading();
        BaseApplication.app.showToast(owner.activity.getResources().getString(R.string.share_fail), false);
    }
}
