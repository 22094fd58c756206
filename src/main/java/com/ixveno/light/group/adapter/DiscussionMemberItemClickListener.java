/*
 * Forwards a member row click to the TeamMemberDiscussionAdapter's addClickListener. It passes the
 * position captured at bind time and the member's type, so the receiver can tell member entries
 * apart by type.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

// 成员条目点击回调
class DiscussionMemberItemClickListener extends NoDoubleClickListener {
    final TeamMemberDiscussionAdapter adapter;
    final ReturnMemberListBO memberBO;
    final int position;

    DiscussionMemberItemClickListener(TeamMemberDiscussionAdapter adapter, int position, ReturnMemberListBO returnMemberListBO) {
        this.adapter = adapter;
        this.position = position;
        this.memberBO = returnMemberListBO;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        // addClickListener must be set on the adapter before the first click, or this call has no
        // target.
        this.adapter.addClickListener.onItemOnClickListener(this.position, this.memberBO.getType());
    }
}
