/*
 * On success, stores getShareImage into miniProgramTitle and the Weixin share image into
 * miniProgramImageUrl, then posts DelayedRefreshRunnable on the main thread after 200 ms. Errors
 * toast and dismiss loading.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamShareBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.MainThreadUtils;

class TeamDataShareCallback extends BaseObserver<TeamShareBO> {

    final TeamDataActivity activity;

    TeamDataShareCallback(TeamDataActivity teamDataActivity) {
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
    public void onSuccess(TeamShareBO teamShareBO) {
        activity.miniProgramTitle = teamShareBO.getShareImage();
        activity.miniProgramImageUrl = teamShareBO.getWeixinShareImage();
        MainThreadUtils.postDelayed(new DelayedRefreshRunnable(this), 200L);
    }
}
