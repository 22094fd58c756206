/*
 * Handles the share result on the team data page. Errors toast and dismiss loading, while success
 * stores the outer share image as contractUrl and the inner one as contractName.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamShareSucBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.MainThreadUtils;

class TeamDataShareSucCallback extends BaseObserver<TeamShareSucBO> {

    final TeamDataActivity activity;

    TeamDataShareSucCallback(TeamDataActivity teamDataActivity) {
        this.activity = teamDataActivity;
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
    public void onSuccess(TeamShareSucBO teamShareSucBO) {
        activity.contractUrl = teamShareSucBO.getOutShareImage();
        activity.contractName = teamShareSucBO.getInShareImage();
        // Both fields are already set when TeamDataShareRunnable calls forwardToChat 200 ms later
        // on the main thread.
        MainThreadUtils.postDelayed(new TeamDataShareRunnable(this), 200L);
    }
}
