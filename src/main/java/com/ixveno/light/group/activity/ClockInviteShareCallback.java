/*
 * Network observer that fetches share data on the clock-in invite screen: on success it stores the
 * mini-program image URL and continues to forwardInviteData, and on failure it shows a toast.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamShareBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class ClockInviteShareCallback extends BaseObserver<TeamShareBO> {
    final TeamClockInviteActivity activity;

    ClockInviteShareCallback(TeamClockInviteActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onComplete() {
	super.onComplete();
	activity.dismissLoading();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
	// Prefers the server message, and falls back to a generic share-failure string when it is
	// empty; onComplete is then called by hand so loading is dismissed.
	if (TextUtils.isEmpty(errorMsg)) {
	    activity.showToast(R.string.error_share_data_fail, false);
	} else {
	    activity.showToast(errorMsg, false);
	}
	onComplete();
    }

    @Override
    public void onSuccess(TeamShareBO data) {
	activity.miniProgramImageUrl = data.getWeixinShareImage();

	activity.forwardInviteData();
    }
}
