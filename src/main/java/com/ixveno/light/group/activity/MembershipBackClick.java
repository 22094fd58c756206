/*
 * Back button on the member list; it delegates to the activity's onBackPressed, with repeated taps
 * filtered.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class MembershipBackClick extends NoDoubleClickListener {
    final TeamMembershipListActivity activity;

    MembershipBackClick(TeamMembershipListActivity teamMembershipListActivity) {
        this.activity = teamMembershipListActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.onBackPressed();
    }
}
