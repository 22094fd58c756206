/*
 * Observes the server reply to quitting or dissolving a team from the detail screen. On success it
 * schedules TeamDismissRunnable 200 ms later through MainThreadUtils; that runnable does the IM
 * and local cleanup and finishes the activity. On error it shows a failure toast that depends on
 * the builder role.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.MainThreadUtils;

public final class TeamQuitObserver extends BaseObserver<BaseBean> {
    final TeamDetailActivity activity;

    TeamQuitObserver(TeamDetailActivity activity) {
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
        // Calling onComplete here also closes the loading dialog after a failure.
        onComplete();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        MainThreadUtils.postDelayed(new TeamDismissRunnable(this), 200L);
    }
}
