/*
 * Back button on the contract invite screen; it delegates to the activity's onBackPressed, with
 * repeated taps filtered.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContractInviteBackClick extends NoDoubleClickListener {
    final TeamContractInviteActivity activity;

    ContractInviteBackClick(TeamContractInviteActivity teamContractInviteActivity) {
        this.activity = teamContractInviteActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.onBackPressed();
    }
}
