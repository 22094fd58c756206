/*
 * Opens UserHomePageActivity for the user in a ranking row. It passes that row's user id and the
 * check-in group member statistics source, the same source ClockRankMemberClickListener sends.
 */
package com.ixveno.light.group.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.group.bean.RankBean;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

// 跳转用户主页
class RankMemberHomeListener extends NoDoubleClickListener {
    final RankAdapter adapter;
    final RankBean.RankListBO rankBO;

    RankMemberHomeListener(RankAdapter adapter, RankBean.RankListBO rankListBO) {
        this.adapter = adapter;
        this.rankBO = rankListBO;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.activity, UserHomePageActivity.class);
        intent.putExtra("USER_ID", this.rankBO.getUserID());
        intent.putExtra("STATISTICS_SOURCE", "from_joined_check_in_group_member");
        this.adapter.activity.startActivity(intent);
    }
}
