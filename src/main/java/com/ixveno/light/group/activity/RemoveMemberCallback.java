package com.ixveno.light.group.activity;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.lightlibrary.bean.BaseBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.YunXinUtils;

/**
 * 移出本群: once the server has removed the member, the member leaves the IM team too and the list
 * is loaded again from its first page.
 */
class RemoveMemberCallback extends BaseObserver<BaseBean> {
    final TeamMemberActionListener owner;
    final int uid;
    final int position;

    RemoveMemberCallback(TeamMemberActionListener owner, int uid, int position) {
        this.owner = owner;
        this.uid = uid;
        this.position = position;
    }

    @Override
    public void onSuccess(BaseBean bean) {
        IMUtils.getInstance().removeTeamMember(owner.activity.teamId, YunXinUtils.userId2YunXinUid(uid));
        owner.activity.resetPage(position);
        owner.activity.autoRefresh();
    }
}
