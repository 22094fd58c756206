/*
 * Observes the server reply to dissolving or quitting a team from the detail screen. On success it
 * posts ExitTeamTask with a 200 ms delay. On error it shows the dissolve or the quit failure
 * message, depending on whether the user is the builder.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.MainThreadUtils;

public final class TeamDissolveObserver extends BaseObserver<BaseBean> {
    final TeamDetailActivity activity;

    TeamDissolveObserver(TeamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (activity.isBuilder) {
            activity.showToast(R.string.error_team_dissolve_fail, false);
        } else {
            activity.showToast(R.string.error_team_quit_fail, false);
        }
        // The error path calls onComplete itself, so the loading dialog also closes after a
        // failure.
        onComplete();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        MainThreadUtils.postDelayed(new ExitTeamTask(this), 200L);
    }
}
