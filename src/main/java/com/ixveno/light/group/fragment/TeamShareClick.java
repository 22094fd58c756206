/*
 * Click listener that forwards each accepted tap to the fragment's teamShare method, leaving all
 * share logic to TeamContractDetailFragment.
 */
package com.ixveno.light.group.fragment;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamShareClick extends NoDoubleClickListener {

    private final TeamContractDetailFragment contractDetailFragment;

    TeamShareClick(TeamContractDetailFragment contractDetailFragment) {
        this.contractDetailFragment = contractDetailFragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        contractDetailFragment.teamShare();
    }
}
