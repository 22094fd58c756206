/*
 * Back button on the contract creator screen; it delegates to the activity's onBackPressed so any
 * back handling there also runs, with repeated taps filtered.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContractCreatorBackClick extends NoDoubleClickListener {
    final TeamCreatorContractActivity activity;

    ContractCreatorBackClick(TeamCreatorContractActivity teamCreatorContractActivity) {
        this.activity = teamCreatorContractActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.onBackPressed();
    }
}
