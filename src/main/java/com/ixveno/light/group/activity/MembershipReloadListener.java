/*
 * Reload action for the member list's loading layout; it restarts loading through the activity's
 * autoRefresh.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.widget.LoadingLayout;

class MembershipReloadListener implements LoadingLayout.OnReloadListener {
    final TeamMembershipListActivity activity;

    MembershipReloadListener(TeamMembershipListActivity teamMembershipListActivity) {
        this.activity = teamMembershipListActivity;
    }

    @Override
    public void onReload(View view) {
        this.activity.autoRefresh();
    }
}
