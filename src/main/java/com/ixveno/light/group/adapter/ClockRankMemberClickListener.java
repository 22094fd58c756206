/*
 * Opens a ranking member's home page when the row is clicked, through NoDoubleClickListener. It
 * builds an explicit intent to UserHomePageActivity from the adapter's activity. The intent
 * carries the member's user id and a statistics-source tag that marks the visit as coming from a
 * check-in group member list.
 */
package com.ixveno.light.group.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.bean.group.RankListBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

// 成员主页跳转
class ClockRankMemberClickListener extends NoDoubleClickListener {
    final ClockRankAdapter adapter;
    final RankListBO rankBO;

    ClockRankMemberClickListener(ClockRankAdapter adapter, RankListBO rankListBO) {
        this.adapter = adapter;
        this.rankBO = rankListBO;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.activity, UserHomePageActivity.class);
        intent.putExtra("STATISTICS_SOURCE", "from_joined_check_in_group_member");
        // rankBO must have non-null user info here.
        intent.putExtra("USER_ID", this.rankBO.getUserInfo().getId());
        this.adapter.activity.startActivity(intent);
    }
}
