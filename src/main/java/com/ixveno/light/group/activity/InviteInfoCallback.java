/*
 * Observer for the group detail request on the invite screen. Success passes the group info and
 * normal group info to the activity, and completion hides the loading indicator.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.StringUtils;

class InviteInfoCallback extends BaseObserver<GroupDetailInfoBean> {
    final TeamCommonInviteActivity activity;

    InviteInfoCallback(TeamCommonInviteActivity teamCommonInviteActivity) {
        this.activity = teamCommonInviteActivity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Codes 301 and 303 share one delayed notice runnable and 302 uses another; both are
        // posted to the main thread after 200 ms with the server message. Any other code shows the
        // message as a toast, or a fixed string when the message is empty.
        if (errorCode == 301 || errorCode == 303) {
            MainThreadUtils.postDelayed(new TeamCommonInviteNotifyRunnable(this, errorMsg), 200L);
        } else if (errorCode == 302) {
            MainThreadUtils.postDelayed(new TeamCommonInviteNotifyTask(this, errorMsg), 200L);
        } else if (!StringUtils.isEmpty(errorMsg)) {
            this.activity.showToast(errorMsg, false);
        } else {
            this.activity.showToast(R.string.error_team_data_fail, false);
        }
        // Called here so the loading indicator is also dismissed on the error path.
        onComplete();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onSuccess(GroupDetailInfoBean groupDetailInfoBean) {
        this.activity.updateGroupInfo(groupDetailInfoBean.getGroupInfo(), groupDetailInfoBean.getNormalGroupInfo());
    }
}
