/*
 * Handles the invite share-data request. Both error paths show a failure toast and call
 * onComplete, which dismisses the loading view.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamShareBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class TeamCommonInviteShareCallback extends BaseObserver<TeamShareBO> {

    final TeamCommonInviteActivity activity;

    TeamCommonInviteShareCallback(TeamCommonInviteActivity teamCommonInviteActivity) {
        this.activity = teamCommonInviteActivity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    @Override
    public void onError(int code, String message) {
        activity.showToast(R.string.error_share_data_fail, false);
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
        activity.showToast(R.string.error_share_data_fail, false);
        onComplete();
    }

    @Override
    public void onSuccess(TeamShareBO teamShareBO) {
        // A result arriving after the activity is destroyed is ignored, and so is a null result.
        // Otherwise the share image URL is stored first, then forwardInviteData runs.
        if (activity.isDestroyed()) {
            return;
        }
        if (teamShareBO != null) {
            activity.miniProgramImageUrl = teamShareBO.getWeixinShareImage();
            activity.forwardInviteData();
        }
    }
}
