/*
 * Handles the reply to a dissolve or quit request from TeamDataActivity, with isDismiss choosing
 * the failure text. On error it shows that toast and calls onComplete to hide loading. On success
 * it schedules TeamDataExitTask on the main thread after a 200 ms delay.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.MainThreadUtils;

class TeamDataExitObserver extends BaseObserver<BaseBean> {
    final TeamDataActivity activity;

    TeamDataExitObserver(TeamDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // The toast depends only on isDismiss; the error code and server message are not shown.
        if (activity.isDismiss) {
            activity.showToast(R.string.error_team_dissolve_fail, false);
        } else {
            activity.showToast(R.string.error_team_quit_fail, false);
        }
        onComplete();
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        long delay = 200;
        MainThreadUtils.postDelayed(new TeamDataExitTask(this), delay);
    }
}
