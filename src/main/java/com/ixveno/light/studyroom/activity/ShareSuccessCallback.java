/*
 * Result callback for fetching share data. Success clears the loading and opens the forward page
 * with the data. An error clears the loading and shows the share-fail toast. Completion also
 * clears the loading.
 */
package com.ixveno.light.studyroom.activity;

import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.ShareLiveRoomBean;

class ShareSuccessCallback implements ResultCallback<ShareLiveRoomBean> {
    final LiveRoomPresenter owner;

    ShareSuccessCallback(LiveRoomPresenter owner) {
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
        owner.activity.showToast(R.string.share_fail_toast, false);
    }
}
