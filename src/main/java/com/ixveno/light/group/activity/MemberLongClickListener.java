/*
 * Long-press handler on the member list.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;

class MemberLongClickListener implements OnItemLongClickListener {
    final TeamMembershipListActivity activity;

    MemberLongClickListener(TeamMembershipListActivity teamMembershipListActivity) {
        this.activity = teamMembershipListActivity;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ReturnMemberListBO returnMemberListBO = (ReturnMemberListBO) baseQuickAdapter.getData().get(position);
        // The member menu opens only when the viewer is the builder and the pressed row is not.
        // The row's mute state and position are passed so the menu can act on that member.
        if (this.activity.isBuilder && !returnMemberListBO.isBuilder()) {
            this.activity.memberMenu.showAsDropDown(view, returnMemberListBO.isMute(), position);
        }
        // Returning false reports the long click as not consumed.
        return false;
    }
}
