/*
 * Moves the host NewTeamActivity's pager to its first page when the view is tapped.
 */
package com.ixveno.light.group.fragment;

import android.view.View;

import com.ixveno.light.group.activity.NewTeamActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SetFirstTabClick extends NoDoubleClickListener {

    private final TeamContractDetailFragment contractDetailFragment;

    SetFirstTabClick(TeamContractDetailFragment contractDetailFragment) {
        this.contractDetailFragment = contractDetailFragment;
    }

    /**
     * Casts the fragment's activity field to NewTeamActivity and calls setVpItem(0); a host of
     * another type throws ClassCastException.
     */
    @Override
    public void onNoDoubleClick(View view) {
        ((NewTeamActivity) contractDetailFragment.activity).setVpItem(0);
    }
}
