/*
 * Observer for the invite screen's data request that hands the response's group data to the
 * activity for display. It adds no error or completion handling of its own.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.group.bean.TeamCommonInviteDataBean;
import com.ixveno.lightlibrary.http.BaseObserver;

class InviteDataCallback extends BaseObserver<TeamCommonInviteDataBean> {
    final TeamCommonInviteActivity activity;

    InviteDataCallback(TeamCommonInviteActivity teamCommonInviteActivity) {
        this.activity = teamCommonInviteActivity;
    }

    @Override
    public void onSuccess(TeamCommonInviteDataBean teamCommonInviteDataBean) {
        this.activity.showGroupData(teamCommonInviteDataBean.getGroupData());
    }
}
