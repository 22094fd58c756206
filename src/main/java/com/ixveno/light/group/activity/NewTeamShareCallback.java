/*
 * Observer that fetches share data on the team chat screen: on success it stores the share link
 * and image URLs and calls shareTeamInvite, and on failure it shows a fixed toast and dismisses
 * loading.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamShareBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class NewTeamShareCallback extends BaseObserver<TeamShareBO> {
    final NewTeamActivity activity;

    NewTeamShareCallback(NewTeamActivity activity) {
	super();
	this.activity = activity;
    }

    @Override
    public void onComplete() {
	super.onComplete();
	activity.dismissLoading();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
	activity.showToast(R.string.error_share_data_fail, false);
	onComplete();
    }

    @Override
    public void onSuccess(TeamShareBO data) {
	// A response that arrives after the activity is destroyed is dropped, so no share starts on a
	// dead screen.
	if (activity.isDestroyed()) {
	    return;
	}
	activity.shareLink = data.getShareImage();
	activity.shareImageUrl = data.getWeixinShareImage();

	// Both urls must be set before shareTeamInvite runs.
	activity.shareTeamInvite();
    }
}
