/*
 * Observer for the team share request in TeamContractInviteActivity. On success it stores the two
 * image URLs from TeamShareBO on the activity and passes them to forwardContract. On error it
 * shows a toast and then runs onComplete itself, which hides the loading indicator.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamShareBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class ContractInviteShareCallback extends BaseObserver<TeamShareBO> {
    final TeamContractInviteActivity activity;

    ContractInviteShareCallback(TeamContractInviteActivity activity) {
        this.activity = activity;
    }

    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    public void onError(int code, String msg) {
        // The server message is preferred; a null or empty msg falls back to the generic
        // share-data failure string.
        if (!TextUtils.isEmpty(msg)) {
            activity.showToast(msg, false);
        } else {
            activity.showToast(R.string.error_share_data_fail, false);
        }

        // Called directly so the loading indicator is dismissed on the error path too.
        this.onComplete();
    }

    public void onSuccess(TeamShareBO shareBO) {
        activity.shareTitle = shareBO.getShareImage();
        activity.miniProgramImageUrl = shareBO.getWeixinShareImage();
        this.activity.forwardContract(this.activity.shareTitle, this.activity
                .miniProgramImageUrl);
    }
}
