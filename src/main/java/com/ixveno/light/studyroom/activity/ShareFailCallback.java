package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.ShareLiveRoomBean;
import com.ixveno.lightlibrary.BaseApplication;

/**
 * The host's invite: on success the loading clears and the share goes to the forward page.
 * An error shows the share-failed toast and leaves the loading up: the request's bridge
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
        BaseApplication.app.showToast(owner.activity.getResources().getString(R.string.share_fail), false);
    }
}
