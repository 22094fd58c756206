/*
 * Invite button on the contract invite screen, with repeated taps filtered.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.manager.LoginUtils2;

class ContractInviteClick extends NoDoubleClickListener {
    final TeamContractInviteActivity activity;

    ContractInviteClick(TeamContractInviteActivity teamContractInviteActivity) {
        this.activity = teamContractInviteActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Sharing is prepared only when LoginUtils2.login returns false; when it returns true
        // nothing else happens here.
        if (!LoginUtils2.login(this.activity)) {
            this.activity.prepareShare();
        }
    }
}
