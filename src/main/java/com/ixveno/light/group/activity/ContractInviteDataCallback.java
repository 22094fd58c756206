/*
 * Handles the group detail request for the contract invite screen. On success it stores the detail
 * and the contract status on the activity and hands the group and contract to
 * ContractInviteRunnable. On error it picks a runnable or a toast according to the error code.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.group.ContractGroupBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.MainThreadUtils;

class ContractInviteDataCallback extends BaseObserver<GroupDetailInfoBean> {
    final TeamContractInviteActivity activity;

    ContractInviteDataCallback(TeamContractInviteActivity teamContractInviteActivity) {
        this.activity = teamContractInviteActivity;
    }

    @Override // com.ixveno.lightlibrary.http.BaseObserver
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override // com.ixveno.lightlibrary.http.BaseObserver
    public void onError(int errorCode, String errorMsg) {
        // Codes 301 and 303 go to InviteTextRunnable and 302 goes to InviteHintRunnable, each
        // posted after 200 ms with the server message. Any other code shows errorMsg, or the
        // generic team-data failure string when errorMsg is empty or null.
        if (errorCode == 301 || errorCode == 303) {
            MainThreadUtils.postDelayed(new InviteTextRunnable(this, errorMsg), 200L);
        } else if (errorCode == 302) {
            MainThreadUtils.postDelayed(new InviteHintRunnable(this, errorMsg), 200L);
        } else if (!TextUtils.isEmpty(errorMsg)) {
            this.activity.showToast(errorMsg, false);
        } else {
            this.activity.showToast(R.string.error_team_data_fail, false);
        }
        onComplete();
    }

    @Override // com.ixveno.lightlibrary.http.BaseObserver
    public void onSuccess(GroupDetailInfoBean data) {
        this.activity.groupDetail = data;
        GroupInfoBO groupInfo = data.getGroupInfo();
        ContractGroupBO contract = data.getContractGroup();
        // contractState is set right away, before the delayed runnable renders the screen, so any
        // code reading it during the 200 ms wait already sees the new status.
        this.activity.contractState = contract.getGroupStatus();
        MainThreadUtils.postDelayed(new ContractInviteRunnable(this, groupInfo, contract), 200L);
    }
}
